/*
 * Domain model of an inventory movement operation, holding one operation type; marked @UniqueName.
 */
package net.obnevex.protos.inventory.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.inventory.infra.InvrInventoryModuleId;
import net.obnevex.protos.inventory.infra.model.InvrMovementOpType;
import net.obnevex.protos.inventory.infra.ref.InvrMovementOpRef;

/**
 * Both annotations take the module name from the InvrInventoryModuleId.NAME constant, so the
 * TypeScript export and the persistence module cannot drift apart.
 */
@TypeScriptModel(InvrInventoryModuleId.NAME)
@AppPersistentEntity(module = InvrInventoryModuleId.NAME)
@UniqueName
@Data @EqualsAndHashCode(callSuper = true)
public class InvrMovementOp extends AppEntity {
    /**
     * JpaInvrMovementOp holds a field of the same enum, which it stores by name.
     */
    private InvrMovementOpType type;

    @Override
    public InvrMovementOpRef toRef() {
        return InvrMovementOpRef.of(this);
    }
}
