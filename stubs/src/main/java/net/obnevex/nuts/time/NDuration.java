// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.time;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.format.DateTimeParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NOptional;

/**
 * A duration read from text: a plain number of milliseconds, an ISO-8601 duration (PT10S) or a
 * sequence of amounts with units ns, us, ms, s, m, h and d, e.g. "10s", "1m30s" or "1.5h".
 */
public final class NDuration {
    private static final Pattern PART = Pattern.compile("\\s*(\\d+(?:\\.\\d+)?)\\s*(ns|us|ms|s|m|h|d)");
    private final Duration duration;

    private NDuration(Duration duration) {
        this.duration = duration;
    }

    static NDuration of(Duration duration) {
        return new NDuration(duration);
    }

    public static NOptional<NDuration> of(String text) {
        String s = text == null ? "" : text.trim();
        if (s.isEmpty()) {
            return NOptional.ofNamedEmpty("duration");
        }
        if (s.matches("\\d+")) {
            return NOptional.of(new NDuration(Duration.ofMillis(Long.parseLong(s))));
        }
        if (s.startsWith("P") || s.startsWith("p")) {
            try {
                return NOptional.of(new NDuration(Duration.parse(s)));
            } catch (DateTimeParseException ex) {
                return NOptional.ofError(() -> NMsg.ofC("invalid duration %s", text));
            }
        }
        Matcher m = PART.matcher(s);
        long nanos = 0;
        int end = 0;
        while (m.lookingAt()) {
            nanos += new BigDecimal(m.group(1)).multiply(BigDecimal.valueOf(unitNanos(m.group(2)))).longValue();
            end = m.end();
            m.region(end, s.length());
        }
        if (end == 0 || end != s.length()) {
            return NOptional.ofError(() -> NMsg.ofC("invalid duration %s", text));
        }
        return NOptional.of(new NDuration(Duration.ofNanos(nanos)));
    }

    private static long unitNanos(String unit) {
        switch (unit) {
            case "ns":
                return 1L;
            case "us":
                return 1_000L;
            case "ms":
                return 1_000_000L;
            case "s":
                return 1_000_000_000L;
            case "m":
                return 60_000_000_000L;
            case "h":
                return 3_600_000_000_000L;
            default:
                return 86_400_000_000_000L;
        }
    }

    public static NDuration between(java.time.temporal.Temporal start, java.time.temporal.Temporal end) {
        return new NDuration(Duration.between(start, end));
    }

    public long toMinutes() {
        return duration.toMinutes();
    }

    public Duration toDuration() {
        return duration;
    }

    /**
     * Written in the units that of(String) reads, largest first, e.g. "1m30s250ms".
     */
    @Override
    public String toString() {
        long rest = duration.toNanos();
        if (rest == 0) {
            return "0ms";
        }
        StringBuilder sb = new StringBuilder();
        for (String unit : new String[]{"d", "h", "m", "s", "ms", "us", "ns"}) {
            long n = unitNanos(unit);
            if (rest >= n) {
                sb.append(rest / n).append(unit);
                rest %= n;
            }
            // Units below milliseconds are shown only for durations under one millisecond.
            if (unit.equals("ms") && sb.length() > 0) {
                break;
            }
        }
        return sb.toString();
    }
}
