/*
 * Stores a list of InvrEquipmentTypeProperty as one JSON string column and reads it back with
 * Jackson. Empty and missing values are normalised, so an entity never sees a null list.
 */
package net.obnevex.protos.stock.equipments.dal.jpa.converter;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.CollectionType;

import jakarta.persistence.AttributeConverter;
import jakarta.persistence.Converter;

import java.util.ArrayList;
import java.util.List;

import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentTypeProperty;

@Converter
public class JpaInvrEquipmentTypePropertyListConverter
        implements AttributeConverter<List<InvrEquipmentTypeProperty>, String> {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * A class literal cannot express List<InvrEquipmentTypeProperty>; without this type Jackson
     * would read each entry as a LinkedHashMap instead of the property class.
     */
    private static final CollectionType LIST_TYPE = MAPPER.getTypeFactory()
            .constructCollectionType(List.class, InvrEquipmentTypeProperty.class);

    @Override
    public String convertToDatabaseColumn(List<InvrEquipmentTypeProperty> attribute) {
        // An empty list is stored as null, so [] written and read back returns a new empty list
        // rather than the original instance.
        if (attribute == null || attribute.isEmpty()) {
            return null;
        }
        try {
            return MAPPER.writeValueAsString(attribute);
        } catch (Exception e) {
            // Jackson's checked processing exception is wrapped unchecked, since the converter
            // interface declares no checked exceptions.
            throw new IllegalArgumentException("Error serializing properties", e);
        }
    }

    @Override
    public List<InvrEquipmentTypeProperty> convertToEntityAttribute(String dbData) {
        // Null or whitespace-only column text yields a fresh mutable list that callers can add to.
        if (dbData == null || dbData.isBlank()) {
            return new ArrayList<>();
        }
        try {
            return MAPPER.readValue(dbData, LIST_TYPE);
        } catch (Exception e) {
            throw new IllegalArgumentException("Error deserializing properties", e);
        }
    }
}
