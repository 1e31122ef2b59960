/*
 * Stores a list of strings in one column after trimming each entry and dropping null and blank
 * entries, with a U+2E19 before the first entry and after every entry. Reading splits on the same
 * separator.
 */
package net.obnevex.protos.core.dal.jpa.converter;

import jakarta.persistence.AttributeConverter;
import jakarta.persistence.Converter;

import java.util.List;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;

@Converter(autoApply = false)
public class AppTrimmedStringListConverter implements AttributeConverter<List<String>, String> {

    @Override
    public String convertToDatabaseColumn(List<String> info) {
        if (info == null) {
            return null;
        }
        // Example: [" a ", null, "", "b"] becomes U+2E19, a, U+2E19, b, U+2E19. If nothing
        // survives, the result is the empty string rather than null, so a null list and an empty
        // list stay distinct in the column.
        info = info.stream().map(x -> x == null ? null : x.trim()).filter(NBlankable::isNonBlank).toList();
        if (info.isEmpty()) {
            return "";
        }
        StringBuilder sb=new StringBuilder();
        sb.append("\u2e19");
        for (String name : info) {
            // Each entry passes JpaConvertUtils.validate first, and its return value is what gets
            // written.
            sb.append(JpaConvertUtils.validate(name));
            sb.append("\u2e19");
        }
        return (sb.toString());
    }

    @Override
    public List<String> convertToEntityAttribute(String db) {
        return NStringUtils.split(db,"\u2e19",false,true);
    }
}
