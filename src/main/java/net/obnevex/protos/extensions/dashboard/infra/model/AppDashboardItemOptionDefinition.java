/*
 * Describes a configurable dashboard option: a translatable name plus a list of allowed values,
 * each an I18nName. Static factories build definitions from enums, entity lists, booleans, integer
 * lists and a fixed list of 1 to 12 columns. For enums the module is detected from the class;
 * otherwise the caller passes it in. The values list is a resizable ArrayList, so addValues can
 * extend a definition after it is built, and because it returns this, the calls can be chained.
 */
package net.obnevex.protos.extensions.dashboard.infra.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.IntStream;

import lombok.Data;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.core.infra.util.AppModuleUtils;
import net.obnevex.protos.core.infra.util.I18nName;

@Data
public class AppDashboardItemOptionDefinition {
    private I18nName name;
    private List<I18nName> values;

    public AppDashboardItemOptionDefinition() {
    }

    public static AppDashboardItemOptionDefinition ofNullableEnum(Class<? extends Enum<?>> enumType) {
        return ofNullableEnum(enumType, null);
    }

    /**
     * A null or whitespace-only name falls back to the enum's simple name. Unlike ofEnum, this
     * puts an extra first value built from "*" ahead of the enum values. searchEnum in
     * AppDashboardItemOptionValue returns empty for a "*" value.
     */
    public static AppDashboardItemOptionDefinition ofNullableEnum(Class<? extends Enum<?>> enumType, String name) {
        name = NStringUtils.stripToNull(name);
        if (name == null) {
            name = enumType.getSimpleName();
        }
        String module = AppModuleUtils.detectClassModuleName(enumType).get();
        List<I18nName> list =new ArrayList<>();
        list.add(I18nName.ofPrefixed("*",module+"."+enumType.getSimpleName()));
        list.addAll(Arrays.asList(I18nName.ofDashboardEnumValues(enumType, module)));
        return new AppDashboardItemOptionDefinition(
                I18nName.ofDashboardOption(name, module),
                list.toArray(new I18nName[0])
        );
    }

    public static AppDashboardItemOptionDefinition ofEnum(Class<? extends Enum<?>> enumType) {
        return ofEnum(enumType, null);
    }

    /**
     * Same naming and module rules as ofNullableEnum, but the values are only the enum's own.
     */
    public static AppDashboardItemOptionDefinition ofEnum(Class<? extends Enum<?>> type, String name) {
        name = NStringUtils.stripToNull(name);
        if (name == null) {
            name = type.getSimpleName();
        }
        String module = AppModuleUtils.detectClassModuleName(type).get();
        return new AppDashboardItemOptionDefinition(
                I18nName.ofDashboardOption(name, module),
                I18nName.ofDashboardEnumValues(type, module)
        );
    }

    /**
     * Calls the varargs constructor with no values, which gives an empty list. It then adds a
     * single value built by ofNamed under the option's key path module.Dashboard.Option.name.
     */
    public static AppDashboardItemOptionDefinition ofNullable(String name, String module) {
        return new AppDashboardItemOptionDefinition(I18nName.ofPrefixed(name, module + ".Dashboard.Option"))
                .addValues(I18nName.ofNamed("", module + ".Dashboard.Option." + name));
    }

    /**
     * The name and module must not be blank and the list must not be null. Each entity becomes one
     * value from its id and name, in list order.
     */
    public static <T extends AppEntity> AppDashboardItemOptionDefinition ofEntityList(String name, String module, List<T> list) {
        NAssert.requireNamedNonBlank(name, "name");
        NAssert.requireNamedNonBlank(module, "module");
        NAssert.requireNamedNonNull(list, "list");
        return new AppDashboardItemOptionDefinition(
                I18nName.ofDashboardOption(name, module),
                list.stream().map(x -> I18nName.ofCustom(x.getId(), x.getName())).toArray(I18nName[]::new)
        );
    }

    /**
     * The varargs array is copied into a new ArrayList. A plain Arrays.asList would be fixed-size,
     * and addValues would then fail.
     */
    public AppDashboardItemOptionDefinition(I18nName name, I18nName... values) {
        this.name = name;
        this.values = new ArrayList<>(Arrays.asList(values));
    }

    /**
     * The value ids are the strings "true" and "false", with fixed labels instead of translation
     * keys.
     */
    public static AppDashboardItemOptionDefinition ofBoolean(String name, String module) {
        return new AppDashboardItemOptionDefinition(I18nName.ofDashboardOption(name, module),
                I18nName.ofCustom("true", "Oui"),
                I18nName.ofCustom("false", "Non")
        );
    }

    /**
     * The module is fixed to "Dashboard". The ids are the strings "1" to "12", and each label
     * gives the share of twelve with a percentage.
     */
    public static AppDashboardItemOptionDefinition ofColumns() {
        return new AppDashboardItemOptionDefinition(I18nName.ofDashboardOption("Columns", "Dashboard"),
                I18nName.ofCustom("1", "1/12 (8%)"),
                I18nName.ofCustom("2", "2/12 (16%)"),
                I18nName.ofCustom("3", "3/12 (25%)"),
                I18nName.ofCustom("4", "4/12 (33%)"),
                I18nName.ofCustom("5", "5/12 (42%)"),
                I18nName.ofCustom("6", "6/12 (50%)"),
                I18nName.ofCustom("7", "7/12 (59%)"),
                I18nName.ofCustom("8", "8/12 (67%)"),
                I18nName.ofCustom("9", "9/12 (75%)"),
                I18nName.ofCustom("10", "10/12 (83%)"),
                I18nName.ofCustom("11", "11/12 (92%)"),
                I18nName.ofCustom("12", "12/12 (100%)")
        );
    }

    /**
     * Each int is both the id and the label of its value, in the given order. No ints gives a
     * definition with an empty values list.
     */
    public static AppDashboardItemOptionDefinition ofInts(String name, String module, int... values) {
        return new AppDashboardItemOptionDefinition(I18nName.ofDashboardOption(name, module),
                IntStream.of(values).mapToObj(x -> I18nName.ofCustom(String.valueOf(x), String.valueOf(x))).toArray(I18nName[]::new)
        );
    }

    /**
     * A null collection is ignored. Duplicates are not checked, so repeated values are added
     * again.
     */
    public AppDashboardItemOptionDefinition addValues(Collection<I18nName> values) {
        if (values != null) {
            this.values.addAll(values);
        }
        return this;
    }

    /**
     * Same rules as the collection overload, for a varargs array.
     */
    public AppDashboardItemOptionDefinition addValues(I18nName... values) {
        if (values != null) {
            this.values.addAll(Arrays.asList(values));
        }
        return this;
    }
}
