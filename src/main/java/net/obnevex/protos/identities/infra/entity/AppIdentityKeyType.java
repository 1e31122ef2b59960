/*
 * Persistent named entity for kinds of identity key, shown under the general repository UI path.
 * All its state comes from AppNameEntity, and toRef converts it to its reference type.
 */
package net.obnevex.protos.identities.infra.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppNameEntity;
import net.obnevex.protos.identities.infra.ref.AppIdentityKeyTypeRef;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)

@UIPath("/Repository/General")
@AppPersistentEntity(module = "Identities")
@TypeScriptModel(value = "Identities")
@UniqueName
public class AppIdentityKeyType extends AppNameEntity{

    /**
     * The covariant return gives callers an AppIdentityKeyTypeRef built from this entity.
     */
    @Override
    public AppIdentityKeyTypeRef toRef() {
        return AppIdentityKeyTypeRef.of(this);
    }
}
