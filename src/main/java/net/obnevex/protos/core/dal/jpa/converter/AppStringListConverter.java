/*
 * Stores a list of strings in one column joined by U+2E19 through the shared JpaConvertUtils
 * joiner, and splits on the same separator when reading. Null and blank handling is left to those
 * two helpers.
 */
package net.obnevex.protos.core.dal.jpa.converter;

import jakarta.persistence.AttributeConverter;
import jakarta.persistence.Converter;

import java.util.List;

import net.obnevex.nuts.util.NStringUtils;

@Converter(autoApply = false)
public class AppStringListConverter implements AttributeConverter<List<String>, String> {

    @Override
    public String convertToDatabaseColumn(List<String> info) {
        return JpaConvertUtils.convertNonBlankStringCollectionToString(info, "\u2e19");
    }

    @Override
    public List<String> convertToEntityAttribute(String db) {
        return NStringUtils.split(db, "\u2e19", false, true);
    }
}
