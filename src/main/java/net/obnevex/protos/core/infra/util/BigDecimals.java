/*
 * Null-tolerant BigDecimal helpers. add and subtract treat null as 0, while mul and div treat null
 * as 1. The percent helpers build on div, and the of overloads turn null into ZERO.
 */
package net.obnevex.protos.core.infra.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimals {

    public static BigDecimal ZERO = BigDecimal.ZERO;
    public static final BigDecimal ONE = BigDecimal.ONE;
    public static final BigDecimal TWO = BigDecimal.valueOf(2);
    public static BigDecimal _100 = BigDecimal.valueOf(100);
    public static BigDecimal _1000 = BigDecimal.valueOf(1000);

    public static BigDecimal of100() {
        return _100;
    }

    public static BigDecimal of(String s) {
        return new BigDecimal(s);
    }

    /**
     * Forces s to carry signum's sign and leaves zero as it is; (5, -1) gives -5, (-5, -1) stays
     * -5, and signum 0 always gives ZERO.
     */
    public static BigDecimal ensureSign(BigDecimal s, int signum) {
        if (signum < 0) {
            if (s.compareTo(BigDecimal.ZERO) <= 0) {
                return s;
            }
            return s.negate();
        } else if (signum > 0) {
            if (s.compareTo(BigDecimal.ZERO) >= 0) {
                return s;
            }
            return s.negate();
        }
        return BigDecimal.ZERO;
    }

    public static BigDecimal of(BigDecimal s) {
        if (s == null) {
            return BigDecimal.ZERO;
        }
        return s;
    }

    public static BigDecimal subtractPercent(BigDecimal a, BigDecimal percent) {
        // Computes a × (1 − percent/100); 200 with 15 gives 200 × 0.85 = 170. A null percent
        // reaches div as 1 and so subtracts 1%.
        return of(a).multiply(ONE.subtract(div(percent, _100)));
    }

    public static BigDecimal addPercent(BigDecimal a, BigDecimal percent) {
        return of(a).multiply(ONE.add(div(percent, _100)));
    }

    public static BigDecimal of(Long s) {
        if (s == null) {
            return BigDecimal.ZERO;
        }
        if (s == 0) {
            return BigDecimal.ZERO;
        }
        return BigDecimal.valueOf(s);
    }

    public static BigDecimal of(Integer s) {
        if (s == null) {
            return BigDecimal.ZERO;
        }
        if (s == 0) {
            return BigDecimal.ZERO;
        }
        return BigDecimal.valueOf(s);
    }

    /**
     * new BigDecimal(double) keeps the exact binary value of the double rather than its shortest
     * decimal form.
     */
    public static BigDecimal of(Double s) {
        if (s == null) {
            return BigDecimal.ZERO;
        }
        if (s == 0) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(s);
    }

    public static boolean isZero(BigDecimal tv) {
        if (tv == null) {
            return true;
        }
        return tv.signum() == 0;
    }

    public static BigDecimal subtract(BigDecimal a, BigDecimal b) {
        return of(a).subtract(of(b));
    }

    public static BigDecimal add(BigDecimal a, BigDecimal b) {
        return of(a).add(of(b));
    }

    public static BigDecimal mul(BigDecimal a, BigDecimal b) {
        return (a == null ? ONE : a).multiply(b == null ? ONE : b);
    }

    public static BigDecimal div(BigDecimal a, BigDecimal b) {
        // Scale 12, rounded toward positive infinity, so 1/3 gives 0.333333333334; a zero divisor
        // throws ArithmeticException.
        return (a == null ? ONE : a).divide((b == null ? ONE : b), 12, RoundingMode.CEILING);
    }

    public static BigDecimal mulPercent(BigDecimal a, BigDecimal percent) {
        return of(a).multiply(div(percent, _100));
    }

    /**
     * True for null and for zero as well as positive values.
     */
    public static boolean isPositiveOrNull(BigDecimal rem) {
        return rem == null || rem.compareTo(BigDecimal.ZERO) >= 0;
    }

    public static boolean isPositive(BigDecimal rem) {
        return rem != null && rem.compareTo(BigDecimal.ZERO) > 0;
    }

    public static boolean isNegative(BigDecimal rem) {
        return rem != null && rem.compareTo(BigDecimal.ZERO) < 0;
    }

    public static BigDecimal abs(BigDecimal rem) {
        if (rem == null) {
            return ZERO;
        }
        return rem.abs();
    }

    /**
     * Zero is not positive, so ensureSign(0, true) negates it, which still equals zero. (-3, true)
     * gives 3, (3, false) gives -3, and null gives 0.
     */
    public BigDecimal ensureSign(BigDecimal o, boolean positive) {
        o = BigDecimals.of(o);
        if (isPositive(o) == positive) {
            return o;
        }
        return o.negate();
    }
}
