/*
 * Keeps one sticky flag that records whether any tracked value has changed. Callers route
 * assignments through set, which compares the old and new values with deepEquals and raises the
 * flag when they differ. changed raises the flag directly and reset clears it, and both return the
 * tracker for chaining. Once raised, the flag stays raised through later equal assignments until
 * reset is called.
 */
package net.obnevex.protos.core.infra.util;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Objects;

import lombok.Getter;

public class ChangeTracker {
    @Getter
    private boolean someChanges;

    /**
     * Always returns newValue so it can be used inline, as in field = tracker.set(field, value);
     * equal values leave the flag as it was rather than clearing it.
     */
    public <T> T set(T oldValue, T newValue) {
        if (!deepEquals(newValue, oldValue)) {
            changed();
        }
        return newValue;
    }

    public ChangeTracker changed() {
        someChanges = true;
        return this;
    }

    public ChangeTracker reset() {
        someChanges = false;
        return this;
    }

    public static boolean deepEquals(Object newValue, Object oldValue) {
        if (newValue == null && oldValue == null) {
            return true;
        }
        if (newValue != null && oldValue != null) {
            if (newValue.getClass().isArray() && oldValue.getClass().isArray()) {
                int nLen = Array.getLength(newValue);
                int oLen = Array.getLength(oldValue);
                if (nLen != oLen) {
                    return false;
                }
                String nvC = newValue.getClass().getComponentType().getName();
                String ovC = oldValue.getClass().getComponentType().getName();
                boolean sameType=nvC.equals(ovC);
                if(sameType && oLen==0){
                    return true;
                }
                // The switch keys on the new array's component type. For the int, long and String
                // cases, a different component type on the old side gives false even when the
                // lengths match, so an empty int[] against an empty long[] is unequal.
                switch (nvC) {
                    case "int": {
                        return sameType && Arrays.equals((int[]) newValue, (int[]) oldValue);
                    }
                    case "long": {
                        return sameType && Arrays.equals((long[]) newValue, (long[]) oldValue);
                    }
                    case "java.lang.String": {
                        return sameType && Arrays.equals((String[]) newValue, (String[]) oldValue);
                    }
                    // Other component types are compared element by element with recursion.
                    // Array.get boxes primitives, so an Integer[] holding 1 and 2 equals an int[]
                    // holding 1 and 2.
                    default: {
                        for (int i = 0; i < oLen; i++) {
                            if (!deepEquals(Array.get(newValue,i), Array.get(oldValue,i))) {
                                return false;
                            }
                        }
                        return true;
                    }
                }
            } else {
                return Objects.deepEquals(newValue, oldValue);
            }
        }
        // Reached only when exactly one side is null.
        return false;
    }
}
