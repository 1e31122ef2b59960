/*
 * Persistent claim item of the module, holding a claim type and an in-use flag, with Lombok-made
 * accessors and an equality that also compares the inherited fields.
 */
package net.obnevex.protos.veoni.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.veoni.infra.VeoModuleId;
import net.obnevex.protos.veoni.infra.model.VeoClaimType;
import net.obnevex.protos.veoni.infra.ref.VeoClaimItemRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = VeoModuleId.NAME)
public class VeoClaimItem extends AppEntity {
    private VeoClaimType type;
    private boolean inUse;

    /**
     * Returns the typed reference built from this item.
     */
    @Override
    public VeoClaimItemRef toRef() {
        return VeoClaimItemRef.of(this);
    }
}
