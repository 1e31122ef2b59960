package net.obnevex.protos.core.infra.entity;

import java.util.Objects;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.decorator.WithTenant;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;

/**
 * Root of the persistent entities: an id and the tenant the entity belongs to. Subclasses tell
 * how they are referenced through toRef().
 */
@TypeScriptModel("Core")
public abstract class AppMinimalEntity implements WithId, WithTenant, Cloneable {
    private String id;
    private String tenant;

    public AppMinimalEntity() {
    }

    /**
     * A new reference to this entity, of the ref type that the subclass declares.
     */
    public abstract <R extends AppItemRef> R toRef();

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getTenant() {
        return tenant;
    }

    @Override
    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    /**
     * Shallow copy of every field.
     */
    @Override
    public AppMinimalEntity clone() {
        try {
            return (AppMinimalEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppMinimalEntity that = (AppMinimalEntity) o;
        return Objects.equals(id, that.id) && Objects.equals(tenant, that.tenant);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, tenant);
    }
}
