/*
 * Static helpers that draw random dates, numbers, items, characters and strings from one shared
 * Random seeded with the clock at class load. Most helpers go through randInt(min, max), whose
 * upper bound is exclusive, so callers pass end+1 when the last value must be reachable.
 */
package net.obnevex.protos.core.infra.util;

import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Random;

public class RandomUtils {
    private static final Random r = new Random(System.currentTimeMillis());

    public static LocalDate randomDateByYears(LocalDate now,int yearsFrom,int yearsTo){
        if(yearsFrom>yearsTo){
            int x=yearsFrom;
            yearsFrom=yearsTo;
            yearsTo=x;
        }
        // yearsTo is excluded: bounds -5 and -1 give an offset of -5 to -2 years, then -180 to 179
        // days. Equal bounds make nextInt(0) throw.
        int yearsBack = randInt(yearsFrom,yearsTo);
        now=now.plusYears(yearsBack);
        int days = randInt(-180, 180);
        now=now.plusDays(days);
        return now;
    }

    public static Instant randomDateByYears(Instant now,int yearsFrom,int yearsTo){
        if(yearsFrom>yearsTo){
            int x=yearsFrom;
            yearsFrom=yearsTo;
            yearsTo=x;
        }
        int yearsBack = randInt(yearsFrom,yearsTo);
        // Years are approximated as 365 days each, so leap days are ignored.
        now=now.plus(yearsBack*365, ChronoUnit.DAYS);
        int days = randInt(-180, 180);
        now=now.plus(days, ChronoUnit.DAYS);
        return now;
    }

    public static double randDouble() {
        return r.nextDouble();
    }

    public static boolean randBoolean() {
        return r.nextBoolean();
    }

    public static int randInt() {
        return r.nextInt();
    }

    public static long randLong() {
        return r.nextLong();
    }

    /**
     * Returns a half-open window {from, to} inside 0..max. With max 10, minSize 2 and maxSize 4,
     * size is 2 to 4; for size 4, from is 0 to 5 and to is 4 to 9.
     */
    public static int[] randRange(int max, int minSize, int maxSize) {
        if (maxSize < minSize) {
            throw new RuntimeException("invalid bounds");
        }
        if (minSize > max) {
            throw new RuntimeException("invalid size");
        }
        if (maxSize > max) {
            maxSize = max;
        }
        // The +1 makes maxSize itself a possible size.
        int size = RandomUtils.randInt(minSize, maxSize + 1);
        // When size equals max this is randInt(0), which returns 0, so the window covers 0..max.
        int from = RandomUtils.randInt(max - size);
        int to = from + size;
        return new int[]{from, to};
    }

    public static int randInt(int max) {
        // Random.nextInt rejects a zero bound, so zero returns 0; a negative bound still throws.
        if (max == 0) {
            return 0;
        }
        return r.nextInt(max);
    }

    public static int randInt(int min, int max) {
        // Result lies in [min, max); max must be greater than min.
        return r.nextInt(max - min) + min;
    }

    public static <T> T randItem(List<T> items) {
        return items.get(r.nextInt(items.size()));
    }

    public static <T> T randItem(T[] items) {
        return items[r.nextInt(items.length)];
    }

    public static int randItem(int[] items) {
        return items[r.nextInt(items.length)];
    }

    public static char randChar(char from, char to) {
        // to is exclusive, which is why the callers below pass '9'+1, 'z'+1 and 'Z'+1.
        return (char) (from + randInt(to - from));
    }

    public static char randChar(String s) {
        return s.charAt(randInt(s.length()));
    }

    public static String randString(String s, int min, int max) {
        StringBuilder sb = new StringBuilder();
        // The length is in [min, max), and an empty s throws once a character is drawn.
        int x = randInt(min, max);
        for (int i = 0; i < x; i++) {
            sb.append(randChar(s));
        }
        return sb.toString();
    }

    public enum CharType {
        UPPER,
        LOWER,
        DIGIT
    }

    public static String randString(int min, CharType... charTypes) {
        // min+1 as the exclusive bound gives exactly min characters.
        return randString(min, min + 1, charTypes);
    }

    public static String randString(int min, int max, CharType... charTypes) {
        // No types given means all three kinds are mixed.
        if (charTypes.length == 0) {
            charTypes = CharType.values();
        }
        StringBuilder sb = new StringBuilder();
        int x = randInt(min, max);
        for (int i = 0; i < x; i++) {
            switch (randItem(charTypes)) {
                case DIGIT: {
                    sb.append(randChar('0', (char) ('9' + 1)));
                    break;
                }
                case LOWER: {
                    sb.append(randChar('a', (char) ('z' + 1)));
                    break;
                }
                case UPPER: {
                    sb.append(randChar('A', (char) ('Z' + 1)));
                    break;
                }
            }
        }
        return sb.toString();
    }
}
