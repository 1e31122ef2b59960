/*
 * Persistent entity that links one subscription to one claim, holding both as reference types
 * rather than full entities. Lombok supplies the accessors, and its equality also covers the
 * inherited entity fields.
 */
package net.obnevex.protos.veoni.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.veoni.infra.VeoModuleId;
import net.obnevex.protos.veoni.infra.ref.VeoClaimRef;
import net.obnevex.protos.veoni.infra.ref.VeoClaimSubscriptionRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = VeoModuleId.NAME)
public class VeoClaimSubscription extends AppEntity {


    private VeoSubscriptionRef subscription;
    private VeoClaimRef claim;

    /**
     * Builds this entity's matching reference type through that type's factory.
     */
    @Override
    public VeoClaimSubscriptionRef toRef() {
        return VeoClaimSubscriptionRef.of(this);
    }


}
