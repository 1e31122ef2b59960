/*
 * Converts between an entity's InvrEquipmentRef array and a List column value, treating null as
 * null in both directions. No JSON text is produced here; only the container shape changes.
 */
package net.obnevex.protos.stock.equipments.dal.jpa.converter;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.persistence.AttributeConverter;
import jakarta.persistence.Converter;

import java.util.Arrays;
import java.util.List;

import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentRef;

@Converter
public class JpaInvrEquipmentRefArrayConverter implements AttributeConverter<InvrEquipmentRef[], List<InvrEquipmentRef>> {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final JavaType ARRAY_TYPE = MAPPER.getTypeFactory()
            .constructArrayType(InvrEquipmentRef.class);

    @Override
    public List<InvrEquipmentRef> convertToDatabaseColumn(InvrEquipmentRef[] attribute) {
        // Arrays.asList returns a fixed-size view backed by the same array, so element writes
        // through the list also change the entity's array.
        return attribute == null ? null : Arrays.asList(attribute);
    }

    @Override
    public InvrEquipmentRef[] convertToEntityAttribute(List<InvrEquipmentRef> dbData) {
        // Passing a zero-length array makes toArray allocate a new array of exactly the list's
        // size, e.g. three refs give a length-3 array.
        return dbData == null ? null : dbData.toArray(new InvrEquipmentRef[0]);
    }
}
