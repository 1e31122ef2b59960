/*
 * Helpers that turn text and legacy Date values into java.time types. Results come back as
 * NOptional, so callers can tell a missing value (named empty) from an unparseable one (named
 * error).
 */
package net.obnevex.protos.core.infra.util;

import java.time.Instant;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;

public class DateUtils {
    public static NOptional<Instant> parseInstant(String s) {
        return parseInstant(s, null);
    }

    public static NOptional<LocalDate> parseLocalDate(String s, String name) {
        // "*" and "any" are wildcards treated like a blank field rather than as errors. Any other
        // text must be an ISO local date in year-month-day form.
        if (NBlankable.isBlank(s) || s.equals("*") || s.equals("any")) {
            return NOptional.ofNamedEmpty(name);
        }
        try {
            return NOptional.of(LocalDate.parse(s));
        } catch (Exception e) {
            return NOptional.ofNamedError(name);
        }
    }

    /**
     * Calendar.getInstance uses the default zone and locale, so the year step follows local
     * calendar rules. A negative count moves back.
     */
    public static Instant addYears(Instant date, int years) {
        Calendar c = Calendar.getInstance();
        c.setTime(Date.from(date));
        c.add(Calendar.YEAR, years);
        return c.getTime().toInstant();
    }

    /**
     * Null passes through as null instead of raising an exception.
     */
    public static Instant toInstant(Date date) {
        if (date == null) {
            return null;
        }
        return Instant.ofEpochMilli(date.getTime());
    }

    /**
     * The error result keeps the parse exception, unlike parseLocalDate. Instant.parse expects the
     * ISO-8601 instant format.
     */
    public static NOptional<Instant> parseInstant(String s, String name) {
        if (s == null || NBlankable.isBlank(s)) {
            return NOptional.ofNamedEmpty(name);
        }
        try {
            return NOptional.of(Instant.parse(s));
        } catch (Exception ex) {
            return NOptional.ofNamedError(name, ex);
        }
    }
}
