/*
 * Integer counterparts of the decimal helpers, so results are whole numbers and any percentage
 * step truncates. Null operands usually become zero through of(BigInteger), but mul treats null as
 * one.
 */
package net.obnevex.protos.core.infra.util;

import java.math.BigInteger;

/**
 * BigInteger versions of the BigDecimals helpers. of, add and subtract treat null as zero.
 */
public class BigIntegers {

    public static BigInteger ZERO = BigInteger.ZERO;
    public static final BigInteger ONE = BigInteger.ONE;
    public static final BigInteger TWO = BigInteger.valueOf(2);
    public static BigInteger _100 = BigInteger.valueOf(100);
    public static BigInteger _1000 = BigInteger.valueOf(1000);

    public static BigInteger of100() {
        return _100;
    }

    /**
     * Unlike the other of overloads, a null string is not mapped to zero; BigInteger's constructor
     * throws for null or non-numeric text.
     */
    public static BigInteger of(String s) {
        return new BigInteger(s);
    }

    public static BigInteger of(BigInteger s) {
        if (s == null) {
            return BigInteger.ZERO;
        }
        return s;
    }

    public static BigInteger subtractPercent(BigInteger a, BigInteger percent) {
        // Multiplies before dividing, so only the final division truncates toward zero. For
        // example, (250, 15) gives 250 × 85 = 21250, then 212. A null percent counts as zero, so
        // the amount comes back unchanged.
        return of(a).multiply(_100.subtract(of(percent))).divide(_100);
    }

    public static BigInteger addPercent(BigInteger a, BigInteger percent) {
        // For example, (250, 15) gives 250 × 115 = 28750, then 287.
        return of(a).multiply(_100.add(of(percent))).divide(_100);
    }

    public static BigInteger of(Long s) {
        if (s == null) {
            return BigInteger.ZERO;
        }
        if (s == 0) {
            return BigInteger.ZERO;
        }
        return BigInteger.valueOf(s);
    }

    public static BigInteger of(Integer s) {
        if (s == null) {
            return BigInteger.ZERO;
        }
        if (s == 0) {
            return BigInteger.ZERO;
        }
        return BigInteger.valueOf(s);
    }

    /**
     * Null counts as zero.
     */
    public static boolean isZero(BigInteger tv) {
        if (tv == null) {
            return true;
        }
        return tv.equals(BigInteger.ZERO);
    }

    public static BigInteger subtract(BigInteger a, BigInteger b) {
        return of(a).subtract(of(b));
    }

    public static BigInteger add(BigInteger a, BigInteger b) {
        return of(a).add(of(b));
    }

    /**
     * Null operands count as one, not zero.
     */
    public static BigInteger mul(BigInteger a, BigInteger b) {
        return (a == null ? ONE : a).multiply((b == null ? ONE : b));
    }

    public static BigInteger mulPercent(BigInteger a, BigInteger percent) {
        // Truncates toward zero, so (7, 50) gives 3 and (-7, 50) gives -3.
        return of(a).multiply(of(percent)).divide(_100);
    }
}
