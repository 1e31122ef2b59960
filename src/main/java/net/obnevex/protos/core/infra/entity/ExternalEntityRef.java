/*
 * Reference to an entity that adds a tenant to the id, name and type held by AppEntityRef. Two
 * references match on id and tenant.
 */
package net.obnevex.protos.core.infra.entity;

import java.util.Objects;

import lombok.Getter;

import net.obnevex.protos.core.infra.decorator.GeneratorForce;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

@TypeScriptModel("Core")
@GeneratorForce
public class ExternalEntityRef extends AppEntityRef {
    @Getter
    private String tenant;

    /**
     * Leaves tenant null; with no setter declared, the four-argument constructor is where the
     * tenant gets set.
     */
    protected ExternalEntityRef() {

    }

    public ExternalEntityRef(String id, String name, String refType, String tenant) {
        super(id, name, refType);
        this.tenant = tenant;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExternalEntityRef that = (ExternalEntityRef) o;
        // Name and refType are ignored: ("1","A","T","t1") equals ("1","B","X","t1"), but not the
        // same id with tenant "t2".
        return Objects.equals(getId(), that.getId()) && Objects.equals(tenant, that.tenant);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId(), getTenant());
    }

    @Override
    public String toString() {
        // The tenant is not printed, even though it takes part in equality.
        return getClass().getSimpleName() + "{" +
                "id='" + getId() + '\'' +
                ", name='" + getName() + '\'' +
                ", refType='" + getRefType() + '\'' +
                '}';
    }
}
