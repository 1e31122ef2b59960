/*
 * Stores a JpaAppNamesInfo in one text column by delegating both directions to
 * JpaAppNamesInfoHelper, whose format and parse define the column layout and the null cases.
 */
package net.obnevex.protos.core.dal.jpa.converter;

import jakarta.persistence.AttributeConverter;
import jakarta.persistence.Converter;

import net.obnevex.protos.core.dal.jpa.common.JpaAppNamesInfo;

@Converter(autoApply = false)
public class JpaAppNamesInfoConverter implements AttributeConverter<JpaAppNamesInfo, String> {
    @Override
    public String convertToDatabaseColumn(JpaAppNamesInfo info) {
        return JpaAppNamesInfoHelper.format(info);
    }

    @Override
    public JpaAppNamesInfo convertToEntityAttribute(String db) {
        return JpaAppNamesInfoHelper.parse(db);
    }

}
