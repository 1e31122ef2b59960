/*
 * Stores an int array in one text column as comma-separated decimal numbers and reads it back,
 * with null kept as null in both directions.
 */
package net.obnevex.protos.core.dal.jpa.converter;

import jakarta.persistence.AttributeConverter;
import jakarta.persistence.Converter;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NLiteral;
import net.obnevex.nuts.util.NStringUtils;

@Converter(autoApply = false)
public class AppIntArrayConverter implements AttributeConverter<int[], String> {
    @Override
    public String convertToDatabaseColumn(int[] info) {
        if (info == null) {
            return null;
        }
        // Example: {3, -1, 42} becomes "3,-1,42", and an empty array becomes the empty string.
        return Arrays.stream(info).mapToObj(x -> String.valueOf(x)).collect(Collectors.joining(","));
    }

    @Override
    public int[] convertToEntityAttribute(String db) {
        if (db == null) {
            return null;
        }
        // A piece for which NLiteral gives no int value is skipped instead of failing the whole
        // read.
        return NStringUtils.split(db,",",false,true).stream().map(x->NLiteral.of(x).asInt().orElse(null)).filter(x -> x != null)
                .mapToInt(x ->x).toArray();
    }
}
