// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

import java.math.BigDecimal;
import java.util.function.Function;

import net.obnevex.nuts.text.NMsg;

/**
 * A value read as text, number, boolean or char. Null or blank gives an empty result, a value
 * that does not convert gives an error result.
 */
public class NLiteral {

    private final Object value;

    private NLiteral(Object value) {
        this.value = value;
    }

    public static NLiteral of(Object value) {
        return new NLiteral(value);
    }

    public boolean isBlank() {
        return NBlankable.isBlank(value);
    }

    public boolean isBoolean() {
        return asBoolean().isPresent();
    }

    public boolean isInt() {
        return asInt().isPresent();
    }

    public NOptional<String> asString() {
        return value == null ? NOptional.ofEmpty() : NOptional.of(value.toString());
    }

    /**
     * true, yes, y, on, enabled and non-zero numbers give true; false, no, n, off, disabled and 0
     * give false, case ignored.
     */
    public NOptional<Boolean> asBoolean() {
        if (value instanceof Boolean) {
            return NOptional.of((Boolean) value);
        }
        if (value instanceof Number) {
            return NOptional.of(((Number) value).doubleValue() != 0);
        }
        if (isBlank()) {
            return NOptional.ofEmpty();
        }
        switch (value.toString().trim().toLowerCase()) {
            case "true":
            case "yes":
            case "y":
            case "on":
            case "enabled":
            case "1":
                return NOptional.of(true);
            case "false":
            case "no":
            case "n":
            case "off":
            case "disabled":
            case "0":
                return NOptional.of(false);
        }
        return error("boolean");
    }

    public NOptional<Character> asChar() {
        if (value instanceof Character) {
            return NOptional.of((Character) value);
        }
        if (value == null || value.toString().isEmpty()) {
            return NOptional.ofEmpty();
        }
        String s = value.toString();
        return s.length() == 1 ? NOptional.of(s.charAt(0)) : error("char");
    }

    public NOptional<Byte> asByte() {
        return asExact("byte", BigDecimal::byteValueExact);
    }

    public NOptional<Short> asShort() {
        return asExact("short", BigDecimal::shortValueExact);
    }

    public NOptional<Integer> asInt() {
        return asExact("int", BigDecimal::intValueExact);
    }

    public NOptional<Long> asLong() {
        return asExact("long", BigDecimal::longValueExact);
    }

    public NOptional<Float> asFloat() {
        return asDouble().map(Double::floatValue);
    }

    public NOptional<Double> asDouble() {
        if (value instanceof Number) {
            return NOptional.of(((Number) value).doubleValue());
        }
        if (isBlank()) {
            return NOptional.ofEmpty();
        }
        try {
            return NOptional.of(Double.parseDouble(value.toString().trim()));
        } catch (NumberFormatException ex) {
            return error("double");
        }
    }

    public NOptional<BigDecimal> asBigDecimal() {
        if (value instanceof BigDecimal) {
            return NOptional.of((BigDecimal) value);
        }
        if (isBlank()) {
            return NOptional.ofEmpty();
        }
        try {
            return NOptional.of(new BigDecimal(value.toString().trim()));
        } catch (NumberFormatException ex) {
            return error("decimal");
        }
    }

    /**
     * Whole numbers in range only: "12" and 12.0 give 12, "1.5" or an overflow give an error.
     */
    private <T> NOptional<T> asExact(String type, Function<BigDecimal, T> exact) {
        NOptional<BigDecimal> d = asBigDecimal();
        if (!d.isPresent()) {
            return isBlank() ? NOptional.ofEmpty() : error(type);
        }
        try {
            return NOptional.of(exact.apply(d.get()));
        } catch (ArithmeticException ex) {
            return error(type);
        }
    }

    private <T> NOptional<T> error(String type) {
        return NOptional.ofError(NMsg.ofC("not a valid %s : %s", type, value));
    }
}
