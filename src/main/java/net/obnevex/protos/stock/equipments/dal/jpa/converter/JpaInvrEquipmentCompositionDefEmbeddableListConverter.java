/*
 * Binds JsonListAttributeConverter to JpaInvrEquipmentCompositionDefEmbeddable elements; unlike
 * its sibling converters it carries no @Converter annotation.
 */
package net.obnevex.protos.stock.equipments.dal.jpa.converter;

import net.obnevex.protos.core.dal.jpa.converter.JsonListAttributeConverter;
import net.obnevex.protos.stock.equipments.dal.jpa.entity.JpaInvrEquipmentCompositionDefEmbeddable;

public class JpaInvrEquipmentCompositionDefEmbeddableListConverter
        extends JsonListAttributeConverter<JpaInvrEquipmentCompositionDefEmbeddable> {

    public JpaInvrEquipmentCompositionDefEmbeddableListConverter() {
        // The class object stands in for the element type that erasure removes from the generic
        // parameter.
        super(JpaInvrEquipmentCompositionDefEmbeddable.class);
    }
}
