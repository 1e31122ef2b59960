/*
 * Stores a map of JpaAppPropertyValue entries in one text column by handing both directions to
 * JpaAppPropertyValueMapUtils: formatMap when writing and parseToMap when reading. The column
 * layout and null handling are defined there.
 */
package net.obnevex.protos.core.dal.jpa.converter;

import jakarta.persistence.AttributeConverter;
import jakarta.persistence.Converter;

import java.util.Map;

import net.obnevex.protos.core.dal.jpa.common.JpaAppPropertyValue;

@Converter(autoApply = false)
public class JpaAppPropertyValueConverter implements AttributeConverter<Map<String, JpaAppPropertyValue>, String> {

    @Override
    public String convertToDatabaseColumn(Map<String, JpaAppPropertyValue> attribute) {
        return JpaAppPropertyValueMapUtils.formatMap(attribute);
    }


    @Override
    public Map<String, JpaAppPropertyValue> convertToEntityAttribute(String dbData) {
        return JpaAppPropertyValueMapUtils.parseToMap(dbData);
    }
}
