/*
 * Stores a list of option name/value pairs in one string column and reads it back. Writing starts
 * with an entry marker, then for each non-blank option appends the stripped and validated name, a
 * pair marker, the stripped and validated value, and another entry marker. Reading reverses this:
 * it strips the text, splits it into entries and each entry into parts. Only entries with at least
 * two parts that give a non-blank option are kept.
 */
package net.obnevex.protos.drivers.dashboard.dal.jpa.converter;

import jakarta.persistence.AttributeConverter;
import jakarta.persistence.Converter;

import java.util.ArrayList;
import java.util.List;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.dal.jpa.converter.JpaConvertUtils;
import net.obnevex.protos.drivers.dashboard.dal.jpa.model.JpaAppDashboardItemOptionValue;

@Converter(autoApply = false)
public class JpaAppDashboardItemOptionValueConverter implements AttributeConverter<List<JpaAppDashboardItemOptionValue>, String> {
    @Override
    public String convertToDatabaseColumn(List<JpaAppDashboardItemOptionValue> attribute) {
        StringBuilder sb = new StringBuilder();
        // The output always opens with the entry marker, so a null or empty list is stored as that
        // single marker.
        sb.append("\u2e19");
        if (attribute != null) {
            for (JpaAppDashboardItemOptionValue option : attribute) {
                if (!NBlankable.isBlank(option)) {
                    sb.append(JpaConvertUtils.validate(NStringUtils.strip(option.getName())));
                    sb.append("\u232c");
                    sb.append(JpaConvertUtils.validate(NStringUtils.strip(option.getValue())));
                    sb.append("\u2e19");
                }
            }
        }
        return sb.toString();
    }

    @Override
    public List<JpaAppDashboardItemOptionValue> convertToEntityAttribute(String dbData) {
        List<JpaAppDashboardItemOptionValue> ret = new ArrayList<>();
        dbData = NStringUtils.strip(dbData);
        // Text with nothing left after stripping yields an empty list.
        if (dbData.length() > 0) {
            for (String entry : NStringUtils.split(dbData, "\u2e19", true, true)) {
                List<String> parts = NStringUtils.split(entry, "\u232c", true, false);
                // An entry with no pair marker is skipped, and parts after the second are ignored.
                if (parts.size() >= 2) {
                    JpaAppDashboardItemOptionValue option = new JpaAppDashboardItemOptionValue(
                            parts.get(0),
                            parts.get(1));
                    if (!NBlankable.isBlank(option)) {
                        ret.add(option);
                    }
                }
            }
        }
        return ret;
    }
}
