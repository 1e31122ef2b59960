/*
 * Persistent quantity of one product held in one store, kept as a double so fractional amounts are
 * possible.
 */
package net.obnevex.protos.inventory.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.inventory.infra.InvrInventoryModuleId;
import net.obnevex.protos.inventory.infra.ref.InvrProductStoreRef;

@TypeScriptModel(InvrInventoryModuleId.NAME)
@AppPersistentEntity(module = InvrInventoryModuleId.NAME)
@UniqueName
@Data @EqualsAndHashCode(callSuper = true)
public class InvrProductStore extends AppHomeEntity {
    /**
     * Store and product are untyped AppEntityRef here, unlike the InvrStoreRef and InvrProductRef
     * used by InvrMovement.
     */
    private AppEntityRef store;
    private AppEntityRef product;
    private double quantity;


    /**
     * Wraps this record in its typed reference.
     */
    @Override
    public InvrProductStoreRef toRef() {
        return InvrProductStoreRef.of(this);
    }
}
