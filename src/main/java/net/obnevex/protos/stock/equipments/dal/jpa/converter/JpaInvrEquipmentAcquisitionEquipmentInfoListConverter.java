/*
 * Declares a JPA converter for lists of InvrEquipmentAcquisitionEquipmentInfo, taking all of its
 * conversion behaviour from JsonListAttributeConverter.
 */
package net.obnevex.protos.stock.equipments.dal.jpa.converter;

import jakarta.persistence.Converter;

import net.obnevex.protos.core.dal.jpa.converter.JsonListAttributeConverter;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentAcquisitionEquipmentInfo;

@Converter
public class JpaInvrEquipmentAcquisitionEquipmentInfoListConverter
        extends JsonListAttributeConverter<InvrEquipmentAcquisitionEquipmentInfo> {

    public JpaInvrEquipmentAcquisitionEquipmentInfoListConverter() {
        // Generic types are erased at runtime, so the element class is handed to the base
        // constructor explicitly.
        super(InvrEquipmentAcquisitionEquipmentInfo.class);
    }
}
