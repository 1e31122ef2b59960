/*
 * Persistent furniture record whose only own field is a double price, with a Lombok equality that
 * includes the inherited fields.
 */
package net.obnevex.protos.veoni.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.veoni.infra.VeoModuleId;
import net.obnevex.protos.veoni.infra.ref.VeoFurnitureRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = VeoModuleId.NAME)
public class VeoFurniture extends AppEntity {
    private double price;

    /**
     * Gives the furniture's typed reference.
     */
    @Override
    public VeoFurnitureRef toRef() {
        return VeoFurnitureRef.of(this);
    }
}
