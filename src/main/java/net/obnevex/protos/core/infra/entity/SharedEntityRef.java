/*
 * Reference to an entity carrying a tenant and a current flag besides the base id, name and type.
 * Equality uses the id, the tenant and the flag.
 */
package net.obnevex.protos.core.infra.entity;

import java.util.Objects;

import lombok.Getter;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@TypeScriptModel("Core")
public class SharedEntityRef extends AppEntityRef {

    @Getter
    private String tenant;
    @Getter
    private boolean current;

    /**
     * Leaves tenant null and current false.
     */
    protected SharedEntityRef() {
    }

    public SharedEntityRef(String id, String name, String refType, String tenant, boolean current) {
        super(id, name, refType);
        this.tenant = tenant;
        this.current = current;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SharedEntityRef that = (SharedEntityRef) o;
        // Name and refType are ignored, but the flag counts: the same id and tenant with current
        // true and with current false are unequal.
        return
                Objects.equals(getId(), that.getId())
                        && Objects.equals(getTenant(), that.getTenant())
                        && Objects.equals(isCurrent(), that.isCurrent());
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equality compares, boxing current.
        return Objects.hash(getId(), tenant, current);
    }

    @Override
    public String toString() {
        return "SharedEntityRef{" +
                "id='" + getId() + '\'' +
                ", name='" + getName() + '\'' +
                ", refType='" + getRefType() + '\'' +
                ", tenant='" + tenant + '\'' +
                ", current=" + current +
                '}';
    }
}
