/*
 * Persistent inventory entity holding the shared details of a movement: effective date,
 * responsible user, source and target stores and movement type. InvrMovement refers to it through
 * its piece field, while the piece keeps no list of its movements.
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
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.inventory.infra.InvrInventoryModuleId;
import net.obnevex.protos.inventory.infra.model.InvrMovementOpType;
import net.obnevex.protos.inventory.infra.ref.InvrMovementOpRef;
import net.obnevex.protos.inventory.infra.ref.InvrMovementPieceRef;
import net.obnevex.protos.stores.infra.ref.InvrStoreRef;

@TypeScriptModel(InvrInventoryModuleId.NAME)
@AppPersistentEntity(module = InvrInventoryModuleId.NAME)
@UniqueName
@Data @EqualsAndHashCode(callSuper = true)
public class InvrMovementPiece extends AppHomeEntity {
    private Instant effectiveDate;
    private AppUserRef responsible;
    private InvrStoreRef fromStore;
    private InvrStoreRef toStore;
    private InvrMovementOpRef movementType;

    @CalculatedField
    private InvrMovementOpType movementTypeEnum;

    /**
     * An untyped AppEntityRef, unlike the typed store and type refs, so it can refer to an entity
     * of any kind.
     */
    private AppEntityRef associatedPiece;

    /**
     * Returns the same ref type that InvrMovement stores in its piece field.
     */
    @Override
    public InvrMovementPieceRef toRef() {
        return InvrMovementPieceRef.of(this);
    }
}
