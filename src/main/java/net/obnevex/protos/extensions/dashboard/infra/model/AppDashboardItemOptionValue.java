/*
 * Models one option as a name/value pair, with static helpers that look up an option array by name
 * and read the match as an enum, a string or a boolean. Each lookup returns an NOptional that is
 * empty when no entry has the name, and only the first matching entry is used. The pair counts as
 * blank only when both its name and its value are blank.
 */
package net.obnevex.protos.extensions.dashboard.infra.model;

import java.util.Objects;

import lombok.Data;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NLiteral;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;

@Data
public class AppDashboardItemOptionValue implements NBlankable {
    private String name;
    private String value;

    /**
     * With no name given, searchEnum uses the enum's simple name as the option name.
     */
    public static <T extends Enum<T>> NOptional<T> searchEnum(Class<T> enumType, AppDashboardItemOptionValue[] options) {
        return searchEnum(null, enumType, options);
    }

    /**
     * Names are compared exactly. The value is stripped, and a blank value or "*" gives an empty
     * result. The value must then equal a constant name exactly, because Enum.valueOf is
     * case-sensitive. For example, "CHART" with AppDashboardItemType gives CHART, while " chart "
     * strips to "chart", fails, and gives an empty result instead of an exception.
     */
    public static <T extends Enum<T>> NOptional<T> searchEnum(String name, Class<T> enumType, AppDashboardItemOptionValue[] options) {
        if (NBlankable.isBlank(name)) {
            name = enumType.getSimpleName();
        }
        if (options != null) {
            for (AppDashboardItemOptionValue filter : options) {
                String v = NStringUtils.strip(filter.getValue());
                if (name.equals(filter.getName())) {
                    if (NBlankable.isBlank(v) || "*".equals(v)) {
                        return NOptional.ofNamedEmpty(name);
                    }
                    try {
                        return NOptional.of(Enum.valueOf(enumType, v));
                    } catch (Exception ex) {
                        return NOptional.ofNamedEmpty(name);
                    }
                }
            }
        }
        return NOptional.ofNamedEmpty(name);
    }

    public static NOptional<String> searchValueByName(String name, AppDashboardItemOptionValue[] arr) {
        return searchByName(name, arr).map(AppDashboardItemOptionValue::getValue);
    }

    /**
     * Null elements are skipped. Objects.equals lets a null name match an item whose name is null.
     */
    public static NOptional<AppDashboardItemOptionValue> searchByName(String name, AppDashboardItemOptionValue[] arr) {
        if (arr != null) {
            for (AppDashboardItemOptionValue item : arr) {
                if (item != null && Objects.equals(item.getName(), name)) {
                    return NOptional.of(item);
                }
            }
        }
        return NOptional.ofNamedEmpty(name);
    }

    public AppDashboardItemOptionValue() {
    }

    /**
     * A null source leaves both name and value null.
     */
    public AppDashboardItemOptionValue(AppDashboardItemOptionValue other) {
        if (other != null) {
            this.name = other.name;
            this.value = other.value;
        }
    }

    public AppDashboardItemOptionValue copy() {
        return new AppDashboardItemOptionValue(this);
    }

    public AppDashboardItemOptionValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * A missing option passes null to NLiteral, and a present value is stripped before being read
     * as a boolean.
     */
    public static NOptional<Boolean> searchBoolean(String name, AppDashboardItemOptionValue[] options) {
        String n = NStringUtils.strip(searchValueByName(name, options).orElse(null));
        return NLiteral.of(n).asBoolean();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppDashboardItemOptionValue that = (AppDashboardItemOptionValue) o;
        return Objects.equals(name, that.name) && Objects.equals(value, that.value);
    }

    @Override
    public boolean isBlank() {
        if (!NBlankable.isBlank(name)) {
            return false;
        }
        if (!NBlankable.isBlank(value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }
}
