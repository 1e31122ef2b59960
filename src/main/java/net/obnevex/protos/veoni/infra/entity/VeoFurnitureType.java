/*
 * Declares a furniture type as a persistent tree entity that adds no fields of its own, so all its
 * state is inherited from AppTreeEntity; Lombok's equals/hashCode call the superclass, and toRef
 * wraps the instance in a VeoFurnitureTypeRef.
 */
package net.obnevex.protos.veoni.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.veoni.infra.ref.VeoFurnitureTypeRef;

@AppPersistentEntity(module = "FleetViewManager")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@UniqueName
public class VeoFurnitureType extends AppTreeEntity {

    @Override
    public VeoFurnitureTypeRef toRef() {
        return VeoFurnitureTypeRef.of(this);
    }
}
