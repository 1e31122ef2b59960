/*
 * Domain entity for an identity contact that points at its contact type by reference; unlike
 * civilities and civil statuses it extends AppEntity rather than AppNameEntity and has no
 * unique-name rule.
 */
package net.obnevex.protos.identities.infra.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.identities.infra.ref.AppIdentityContactRef;
import net.obnevex.protos.identities.infra.ref.AppIdentityContactTypeRef;

/**
 * Identity contact entry of a given contact type; queries filter on the type through whereType().
 */
@AppPersistentEntity(module = "Identities")
@TypeScriptModel("Identities")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class AppIdentityContact extends AppEntity {
    /**
     * Holds a reference, not the contact type entity itself.
     */
    private AppIdentityContactTypeRef type;

    @Override
    public AppIdentityContactRef toRef() {
        return AppIdentityContactRef.of(this);
    }
}
