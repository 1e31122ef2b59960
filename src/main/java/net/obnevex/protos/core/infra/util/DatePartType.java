/*
 * Names the granularities used to bucket instants into periods. parse maps text to a constant,
 * suffix and suffix(Locale) give French labels, and datePartString renders an instant as a period
 * key. dateStart, dateTimeEnd and dateEnd find the period that contains an instant and return its
 * bounds. Each of them converts the instant to a LocalDate in the given zone, using the system
 * default when the zone is null, then rebuilds the first or last day of the period. Every method
 * that works with quarters or semesters derives them from the month number with the same integer
 * division.
 */
package net.obnevex.protos.core.infra.util;

import java.text.DecimalFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.Month;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.ForModule;

@ForModule("Core")
public enum DatePartType {
    DEFAULT,
    DATE,
    YEAR_MONTH,
    YEAR_QUARTER,
    YEAR_SEMESTER,
    YEAR,
    ETERNITY,
    ;

    /**
     * Label placed after a period name: DEFAULT reads as a generic period and ETERNITY as
     * everything. The throwing default is reached only by a constant that has no branch here.
     */
    public String suffix() {
        String s;
        switch (this) {
            case DATE:
                s = "par Jour";
                break;
            case YEAR_MONTH:
                s = "par Mois";
                break;
            case YEAR_QUARTER:
                s = "par Trimestre";
                break;
            case YEAR_SEMESTER:
                s = "par Semestre";
                break;
            case YEAR:
                s = "par Année";
                break;
            case DEFAULT:
                s = "par Période";
                break;
            case ETERNITY:
                s = "Tout";
                break;
            default:
                throw new IllegalArgumentException("unsupported " + this);
        }
        return s;
    }

    /**
     * Returns a named empty optional for null, and for any text that matches no constant after it
     * is trimmed and passed through NNameFormat.CONST_NAME. The empty's name includes the raw
     * input.
     */
    public static NOptional<DatePartType> parse(String s) {
        if (s != null) {
            switch (NNameFormat.CONST_NAME.format(s.trim())) {
                case "DEFAULT":
                // Text that formats to an empty string selects DEFAULT, just as the word DEFAULT
                // does.
                case "": {
                    return NOptional.of(DEFAULT);
                }
                case "YEAR_QUARTER":
                    return NOptional.of(YEAR_QUARTER);
                case "YEAR_MONTH":
                    return NOptional.of(YEAR_MONTH);
                case "YEAR_SEMESTER":
                    return NOptional.of(YEAR_SEMESTER);
                case "YEAR": {
                    return NOptional.of(YEAR);
                }
                case "DATE": {
                    return NOptional.of(DATE);
                }
                case "ETERNITY": {
                    return NOptional.of(ETERNITY);
                }
            }
        }
        return NOptional.ofNamedEmpty("DatePartType " + s);
    }

    /**
     * A null type falls back to DATE, so an unspecified bucket renders as a day key.
     */
    public static String datePartString(DatePartType t, Instant i) {
        if (t == null) {
            t = DATE;
        }
        return t.datePartString(i);
    }

    public static String datePartString(DatePartType t, Instant i, ZoneId zoneId) {
        if (t == null) {
            t = DATE;
        }
        return t.datePartString(i, zoneId);
    }

    /**
     * Delegates with a null zone, which the two-argument form replaces with the system default
     * zone.
     */
    public String datePartString(Instant i) {
        return datePartString(i, null);
    }

    /**
     * Unlike suffix(), each non-empty label here starts with a space so it can be appended
     * directly. DATE, DEFAULT and ETERNITY give an empty string.
     */
    public String suffix(Locale locale) {
        String s;
        switch (this) {
            case DATE:
                s = "";
                break;
            case YEAR_MONTH:
                s = " par Mois";
                break;
            case YEAR_QUARTER:
                s = " par Trimestre";
                break;
            case YEAR_SEMESTER:
                s = " par Semestre";
                break;
            case YEAR:
                s = " par Année";
                break;
            case DEFAULT:
                s = "";
                break;
            case ETERNITY:
                s = "";
                break;
            default:
                throw new IllegalArgumentException("unsupported " + this);
        }
        return s;
    }

    public Instant dateStart(Instant i) {
        return dateStart(i, null);
    }

    /**
     * ETERNITY has no branch here and reaches the default, which throws IllegalArgumentException.
     */
    public Instant dateStart(Instant i, ZoneId zoneId) {
        if (zoneId == null) {
            zoneId = ZoneId.systemDefault();
        }
        // The calendar day is taken in the target zone, so the same instant can fall on a
        // different day, month or year depending on zoneId.
        LocalDate s = LocalDate.ofInstant(i, zoneId);
        switch (this) {
            case DATE: {
                return s.atStartOfDay(zoneId).toInstant();
            }
            case YEAR_MONTH: {
                return LocalDate.of(s.getYear(), s.getMonth(), 1).atStartOfDay(zoneId).toInstant();
            }
            case YEAR_QUARTER: {
                // Months 1 to 3 give quarter 1, months 4 to 6 give quarter 2, and so on. May is
                // month 5: (5 - 1) / 3 + 1 = 2, so the start is the first of April.
                int q = ((s.getMonth().getValue() - 1) / 3) + 1;
                switch (q) {
                    case 1:
                        return LocalDate.of(s.getYear(), Month.JANUARY, 1).atStartOfDay(zoneId).toInstant();
                    case 2:
                        return LocalDate.of(s.getYear(), Month.APRIL, 1).atStartOfDay(zoneId).toInstant();
                    case 3:
                        return LocalDate.of(s.getYear(), Month.JULY, 1).atStartOfDay(zoneId).toInstant();
                    case 4:
                        return LocalDate.of(s.getYear(), Month.OCTOBER, 1).atStartOfDay(zoneId).toInstant();
                    default: {
                        throw new IllegalArgumentException("unsupported " + this);
                    }
                }
            }
            case YEAR_SEMESTER: {
                // Months 1 to 6 give semester 1. July is month 7: (7 - 1) / 6 + 1 = 2, so the
                // start is the first of July.
                int q = ((s.getMonth().getValue() - 1) / 6) + 1;
                switch (q) {
                    case 1:
                        return LocalDate.of(s.getYear(), Month.JANUARY, 1).atStartOfDay(zoneId).toInstant();
                    case 2:
                        return LocalDate.of(s.getYear(), Month.JULY, 1).atStartOfDay(zoneId).toInstant();
                    default: {
                        throw new IllegalArgumentException("unsupported " + this);
                    }
                }
            }
            case YEAR: {
                return LocalDate.of(s.getYear(), Month.JANUARY, 1).atStartOfDay(zoneId).toInstant();
            }
            case DEFAULT: {
                return s.atStartOfDay(zoneId).toInstant();
            }
            default: {
                throw new IllegalArgumentException("unsupported " + this);
            }
        }
    }

    /**
     * Takes the first of the given month, adds one month and subtracts one day to reach that
     * month's last day, whether the month has 28, 29, 30 or 31 days. It then returns the last
     * nanosecond of that day in the zone.
     */
    private Instant _endOfTheMonthDateTime(LocalDate s, ZoneId zoneId) {
        LocalDate.of(s.getYear(), s.getMonth(), 1).plus(1, ChronoUnit.MONTHS).minus(1, ChronoUnit.DAYS);
        return LocalDate.of(s.getYear(), s.getMonth(), 1).plus(1, ChronoUnit.MONTHS).minus(1, ChronoUnit.DAYS)
                .atTime(LocalTime.MAX).atZone(zoneId).toInstant();
    }

    /**
     * Inclusive end of the period, taken as the last nanosecond of its final day through
     * LocalTime.MAX. DEFAULT returns the start of the day instead, and ETERNITY throws as it does
     * in dateStart.
     */
    public Instant dateTimeEnd(Instant i, ZoneId zoneId) {
        if (zoneId == null) {
            zoneId = ZoneId.systemDefault();
        }
        LocalDate s = LocalDate.ofInstant(i, zoneId);
        switch (this) {
            case DATE: {
                return s.atTime(LocalTime.MAX).atZone(zoneId).toInstant();
            }
            case YEAR_MONTH: {
                // The first of the current month is passed in, and the helper moves to that
                // month's last day itself.
                return _endOfTheMonthDateTime(LocalDate.of(s.getYear(), s.getMonth(), 1), zoneId);
            }
            case YEAR_QUARTER: {
                int q = ((s.getMonth().getValue() - 1) / 3) + 1;
                switch (q) {
                    case 1:
                        // Each quarter ends on the last day of its third month: March, June,
                        // September or December.
                        return _endOfTheMonthDateTime(LocalDate.of(s.getYear(), Month.MARCH, 1), zoneId);
                    case 2:
                        return _endOfTheMonthDateTime(LocalDate.of(s.getYear(), Month.JUNE, 1), zoneId);
                    case 3:
                        return _endOfTheMonthDateTime(LocalDate.of(s.getYear(), Month.SEPTEMBER, 1), zoneId);
                    case 4:
                        return _endOfTheMonthDateTime(LocalDate.of(s.getYear(), Month.DECEMBER, 1), zoneId);
                    default: {
                        throw new IllegalArgumentException("unsupported " + this);
                    }
                }
            }
            case YEAR_SEMESTER: {
                int q = ((s.getMonth().getValue() - 1) / 6) + 1;
                switch (q) {
                    case 1:
                        return _endOfTheMonthDateTime(LocalDate.of(s.getYear(), Month.JUNE, 1), zoneId);
                    case 2:
                        return _endOfTheMonthDateTime(LocalDate.of(s.getYear(), Month.DECEMBER, 1), zoneId);
                    default: {
                        throw new IllegalArgumentException("unsupported " + this);
                    }
                }
            }
            case YEAR: {
                // The year always ends on the 31st of December, so no month arithmetic is needed
                // here.
                return LocalDate.of(s.getYear(), Month.DECEMBER, 31).atTime(LocalTime.MAX).atZone(zoneId).toInstant();
            }
            case DEFAULT: {
                return s.atStartOfDay(zoneId).toInstant();
            }
            default: {
                throw new IllegalArgumentException("unsupported " + this);
            }
        }
    }

    /**
     * Last day of the given month at the start of that day in the zone. It reaches that day with
     * the same month arithmetic as _endOfTheMonthDateTime.
     */
    private Instant _endOfTheMonthDate(LocalDate s, ZoneId zoneId) {
        return LocalDate.of(s.getYear(), s.getMonth(), 1).plus(1, ChronoUnit.MONTHS).minus(1, ChronoUnit.DAYS)
                .atStartOfDay(zoneId).toInstant();
    }

    /**
     * Differs from dateTimeEnd only for DATE, which gives the start of the day here. The month,
     * quarter, semester, year and DEFAULT branches return the same instants as dateTimeEnd.
     */
    public Instant dateEnd(Instant i, ZoneId zoneId) {
        if (zoneId == null) {
            zoneId = ZoneId.systemDefault();
        }
        LocalDate s = LocalDate.ofInstant(i, zoneId);
        switch (this) {
            case DATE: {
                return s.atStartOfDay(zoneId).toInstant();
            }
            case YEAR_MONTH: {
                return _endOfTheMonthDateTime(LocalDate.of(s.getYear(), s.getMonth(), 1), zoneId);
            }
            case YEAR_QUARTER: {
                int q = ((s.getMonth().getValue() - 1) / 3) + 1;
                switch (q) {
                    case 1:
                        return _endOfTheMonthDateTime(LocalDate.of(s.getYear(), Month.MARCH, 1), zoneId);
                    case 2:
                        return _endOfTheMonthDateTime(LocalDate.of(s.getYear(), Month.JUNE, 1), zoneId);
                    case 3:
                        return _endOfTheMonthDateTime(LocalDate.of(s.getYear(), Month.SEPTEMBER, 1), zoneId);
                    case 4:
                        return _endOfTheMonthDateTime(LocalDate.of(s.getYear(), Month.DECEMBER, 1), zoneId);
                    default: {
                        throw new IllegalArgumentException("unsupported " + this);
                    }
                }
            }
            case YEAR_SEMESTER: {
                int q = ((s.getMonth().getValue() - 1) / 6) + 1;
                switch (q) {
                    case 1:
                        return _endOfTheMonthDateTime(LocalDate.of(s.getYear(), Month.JUNE, 1), zoneId);
                    case 2:
                        return _endOfTheMonthDateTime(LocalDate.of(s.getYear(), Month.DECEMBER, 1), zoneId);
                    default: {
                        throw new IllegalArgumentException("unsupported " + this);
                    }
                }
            }
            case YEAR: {
                return LocalDate.of(s.getYear(), Month.DECEMBER, 31).atTime(LocalTime.MAX).atZone(zoneId).toInstant();
            }
            case DEFAULT: {
                return s.atStartOfDay(zoneId).toInstant();
            }
            default: {
                throw new IllegalArgumentException("unsupported " + this);
            }
        }
    }

    /**
     * Builds a period key that sorts in time order within one type. The null check runs before the
     * switch, so a null instant yields an empty string for every type.
     */
    public String datePartString(Instant i, ZoneId zoneId) {
        if (zoneId == null) {
            zoneId = ZoneId.systemDefault();
        }
        if (i == null) {
            return "";
        }
        LocalDate s = LocalDate.ofInstant(i, zoneId);
        switch (this) {
            case DATE: {
                // DecimalFormat("00") zero-pads the month and the day, so the third day of March
                // renders as the year followed by -03-03.
                return String.valueOf(s.getYear()) + "-" + new DecimalFormat("00").format(s.getMonth().getValue()) + "-" + new DecimalFormat("00").format(s.getDayOfMonth());
            }
            case YEAR_MONTH: {
                return String.valueOf(s.getYear()) + "-" + new DecimalFormat("00").format(s.getMonth().getValue());
            }
            case YEAR_QUARTER: {
                int q = ((s.getMonth().getValue() - 1) / 3) + 1;
                // Keys are the year followed by -Q1 to -Q4, using the same month-to-quarter
                // formula as dateStart.
                return String.valueOf(s.getYear()) + "-Q" + q;
            }
            case YEAR_SEMESTER: {
                int q = ((s.getMonth().getValue() - 1) / 6) + 1;
                // Keys are the year followed by -S1 or -S2.
                return String.valueOf(s.getYear()) + "-S" + q;
            }
            case YEAR: {
                return String.valueOf(s.getYear());
            }
            case DEFAULT: {
                // DEFAULT ignores the zone and prints the instant itself in ISO-8601 form.
                return i.toString();
            }
            case ETERNITY: {
                // ETERNITY covers all time, so there is no key to show.
                return "";
            }
            default: {
                throw new IllegalArgumentException("unsupported " + this);
            }
        }
    }


}
