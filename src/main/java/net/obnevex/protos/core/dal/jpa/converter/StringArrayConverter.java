/*
 * Stores a String[] attribute in one text column: the entries are joined with a separator on write
 * and split back on that separator on read. It is not auto-applied, so each field must name it in
 * @Convert.
 */
package net.obnevex.protos.core.dal.jpa.converter;

import jakarta.persistence.AttributeConverter;
import jakarta.persistence.Converter;

import java.util.Arrays;
import java.util.List;

import net.obnevex.nuts.util.NStringUtils;

/**
 * A String[] in one column, with the separator of AppStringListConverter.
 */
@Converter(autoApply = false)
public class StringArrayConverter implements AttributeConverter<String[], String> {

    @Override
    public String convertToDatabaseColumn(String[] info) {
        // A null array is written as a null column instead of being joined.
        return info == null ? null : JpaConvertUtils.convertNonBlankStringCollectionToString(Arrays.asList(info), "\u2e19");
    }

    @Override
    public String[] convertToEntityAttribute(String db) {
        List<String> list = NStringUtils.split(db, "\u2e19", false, true);
        // Passing a zero-length array lets toArray size the result itself, so an empty list gives
        // an empty array.
        return list.toArray(new String[0]);
    }
}
