// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

public final class NEnumUtils {

    private NEnumUtils() {
    }

    /**
     * Matches the trimmed value against each constant's id (for an NEnum) and its name, ignoring
     * case and naming style, so "fixed-delay", "fixedDelay" and "FIXED_DELAY" give FIXED_DELAY.
     * Blank or unmatched values give an empty result.
     */
    public static <T extends Enum<T>> NOptional<T> parseEnum(String value, Class<T> enumType) {
        if (value == null || value.trim().isEmpty()) {
            return NOptional.ofNamedEmpty(enumType.getSimpleName());
        }
        String v = value.trim();
        String constName = NNameFormat.CONST_NAME.format(v);
        for (T t : enumType.getEnumConstants()) {
            if (t.name().equals(constName)
                    || (t instanceof NEnum && v.equalsIgnoreCase(((NEnum) t).id()))) {
                return NOptional.of(t);
            }
        }
        return NOptional.ofNamedEmpty(enumType.getSimpleName() + " " + value);
    }
}
