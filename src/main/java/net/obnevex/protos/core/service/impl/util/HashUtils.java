/*
 * Maps an object to an index in [min, max) from Objects.hash, and picks an array element at such
 * an index.
 */
package net.obnevex.protos.core.service.impl.util;

import java.util.Objects;

public class HashUtils {

    public static <T> T hashItem(Object o, T[] arr) {
        return arr[hash(o, 0, arr.length)];
    }

    public static int hash(Object o, int min, int max) {
        if (min >= max) {
            throw new IllegalArgumentException("invalid bound " + min + "<=" + max);
        }
        // Example: a hash of 37 with min 0 and max 10 gives 37 % 10 + 0 = 7.
        return Math.abs(Objects.hash(o)) % (max - min) + min;
    }
}
