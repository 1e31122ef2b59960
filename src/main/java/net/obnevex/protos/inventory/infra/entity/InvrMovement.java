/*
 * Persistent inventory entity recording a quantity of one product moved from one store to another,
 * with a reference to an InvrMovementPiece, a responsible user and a movement-type reference.
 * Lombok @Data supplies the accessors. Equality also compares the inherited AppHomeEntity fields,
 * so two movements with matching fields here can still differ.
 */
package net.obnevex.protos.inventory.infra.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.CalculatedField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.inventory.infra.InvrInventoryModuleId;
import net.obnevex.protos.inventory.infra.model.InvrMovementOpType;
import net.obnevex.protos.inventory.infra.ref.InvrMovementOpRef;
import net.obnevex.protos.inventory.infra.ref.InvrMovementPieceRef;
import net.obnevex.protos.inventory.infra.ref.InvrMovementRef;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.stores.infra.ref.InvrStoreRef;

@TypeScriptModel(InvrInventoryModuleId.NAME)
@AppPersistentEntity(module = InvrInventoryModuleId.NAME)
@UniqueName
@Data @EqualsAndHashCode(callSuper = true)
public class InvrMovement extends AppHomeEntity {
    /**
     * Points to the InvrMovementPiece, which holds its own date, user, store and type fields
     * alongside these.
     */
    private InvrMovementPieceRef piece;
    private Instant effectiveDate;
    private AppUserRef responsible;
    private InvrProductRef product;
    private InvrStoreRef fromStore;
    private InvrStoreRef toStore;
    private InvrMovementOpRef movementType;

    @CalculatedField
    private InvrMovementOpType movementTypeEnum;

    private double quantity;

    @CalculatedField
    private double inQuantity;

    @CalculatedField
    private double outQuantity;

    /**
     * Builds this movement's typed reference from the instance itself.
     */
    @Override
    public InvrMovementRef toRef() {
        return InvrMovementRef.of(this);
    }
}
