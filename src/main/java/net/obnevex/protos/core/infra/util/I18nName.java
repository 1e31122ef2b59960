package net.obnevex.protos.core.infra.util;

import java.util.Arrays;

import lombok.Data;

/**
 * A key with its translatable label, such as one choice of a dashboard option.
 */
@Data
public class I18nName {
    private String name;
    private I18nMsg msg;

    private I18nName(String name, I18nMsg msg) {
        this.name = name;
        this.msg = msg;
    }

    /**
     * The label is the message id given as is.
     */
    public static I18nName ofNamed(String name, String msgId) {
        return new I18nName(name, I18nMsg.of(msgId));
    }

    /**
     * The label is the message id prefix + "." + name.
     */
    public static I18nName ofPrefixed(String name, String prefix) {
        return ofNamed(name, prefix + "." + name);
    }

    /**
     * The label is free text, not translated.
     */
    public static I18nName ofCustom(String name, String text) {
        return new I18nName(name, I18nMsg.ofCustom(text));
    }

    public static I18nName ofCustom(String name) {
        return ofCustom(name, name);
    }

    public static I18nName ofDashboardOption(String name, String module) {
        return ofPrefixed(name, module + ".Dashboard.Option");
    }

    /**
     * One entry per constant, labelled module.EnumName.CONSTANT.
     */
    public static I18nName[] ofDashboardEnumValues(Class<? extends Enum<?>> type, String module) {
        return Arrays.stream(type.getEnumConstants())
                .map(x -> ofPrefixed(x.name(), module + "." + type.getSimpleName()))
                .toArray(I18nName[]::new);
    }
}
