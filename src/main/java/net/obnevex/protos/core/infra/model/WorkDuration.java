/*
 * Represents a span of time in one unit, either a calendar unit (millisecond up to year) or a work
 * unit sized from a config of hours per day, days per week, days per month and months per year.
 * The amount is held either as a double or a long, and the floating flag says which one is
 * authoritative. The constructor and factories store the amount and call rebuild, which derives
 * the millisecond length and the other numeric field from the authoritative one. toType converts
 * through that millisecond length, and add and sum combine two values by moving both to a shared
 * unit chosen by resolveTypeUp. Setters can change fields without recomputing them, so rebuild
 * must run again before equivMillis is read.
 */
package net.obnevex.protos.core.infra.model;

import java.io.Serializable;
import java.util.Objects;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Core")
public class WorkDuration implements Serializable, Cloneable{
    /**
     * Supplies the work-unit sizes for the WORK_* conversions. The full constructor always stores
     * a non-null normalized config, while the no-argument constructor leaves it null until rebuild
     * fills in a default.
     */
    private WorkDurationConfig config;
    /**
     * Unit of both amounts; rebuild and toString treat a null type as MILLISECOND.
     */
    private WorkDurationType type;
    /**
     * Authoritative amount when floating is true; otherwise rebuild sets it to longValue as a
     * double.
     */
    private double doubleValue;
    /**
     * Authoritative amount when floating is false; when floating, rebuild sets it to doubleValue
     * truncated toward zero, e.g. 1.9 HOUR gives 1.
     */
    private long longValue;
    private boolean floating;
    /**
     * Derived length in milliseconds, truncated to a long; only rebuild writes it, and toType and
     * equals read it.
     */
    private long equivMillis;

    /**
     * Leaves every field at its default (null config and type, zero amounts, integer form) until
     * setters or rebuild fill them in.
     */
    public WorkDuration() {
    }

    /**
     * Returns the argument itself rather than a copy when it is non-null, so changes made through
     * the result reach the caller's object.
     */
    public static WorkDuration orZeroMillis(WorkDuration duration) {
        if(duration==null){
            return WorkDuration.ofZeroMillis();
        }
        return duration;
    }

    /**
     * The 0L literal selects the long overload, so the result is an integer value with a
     * normalized default config.
     */
    public static WorkDuration ofZeroMillis() {
        return of(WorkDurationType.MILLISECOND, 0L, null);
    }

    /**
     * Java picks this overload only for a double argument, so of(HOUR, 2, cfg) builds an integer
     * value and of(HOUR, 2.0, cfg) a floating one.
     */
    public static WorkDuration of(WorkDurationType type, double d, WorkDurationConfig config) {
        return new WorkDuration(type, d, 0, true, config);
    }

    public static WorkDuration of(WorkDurationType type, long l, WorkDurationConfig config) {
        return new WorkDuration(type, 0, l, false, config);
    }

    /**
     * Integer milliseconds, so rebuild copies the amount into equivMillis unchanged.
     */
    public static WorkDuration ofMillis(long l, WorkDurationConfig config) {
        return of(WorkDurationType.MILLISECOND, l, config);
    }

    /**
     * Substitutes a fresh config when none is given, stores the result of normalize(), then calls
     * rebuild. This keeps equivMillis and the amount not chosen by floating consistent with the
     * inputs. That other amount argument is overwritten.
     */
    public WorkDuration(WorkDurationType type, double doubleValue, long longValue, boolean floating, WorkDurationConfig config) {
        this.config = (config == null ? new WorkDurationConfig() : config).normalize();
        this.type = type;
        this.doubleValue = doubleValue;
        this.longValue = longValue;
        this.floating = floating;
        rebuild();
    }

    /**
     * Truncates toward zero, e.g. 90,000 ms becomes 1 MINUTE.
     */
    public WorkDuration toLongType(WorkDurationType type) {
        return toType(type, false);
    }

    /**
     * Keeps fractions, e.g. 90,000 ms becomes 1.5 MINUTE.
     */
    public WorkDuration toFloatType(WorkDurationType type) {
        return toType(type, true);
    }

    /**
     * Converts through equivMillis, so this value's stored fields must already be consistent. A
     * null type keeps the current unit. Integer results use long division, while floating ones
     * multiply by 1.0 first so the double overload of 'of' is chosen. The result always carries
     * this config.
     */
    public WorkDuration toType(WorkDurationType type, boolean floating) {
        if (type == null) {
            type = this.type;
        }
        // Returns an unchanged unit and form as a shallow copy without recomputing, so any stale
        // derived fields carry over.
        if (type == this.type && floating == this.floating) {
            return this.copy();
        }
        switch (type) {
            case MILLISECOND: {
                if (floating) {
                    return of(type, (double) equivMillis, config);
                }
                return of(type, equivMillis, config);
            }
            case SECOND: {
                if (floating) {
                    return of(type, equivMillis * 1.0 / 1000, config);
                }
                // equivMillis / 1000 is long arithmetic and selects the integer overload; 2,999 ms
                // gives 2 SECOND.
                return of(type, equivMillis / 1000, config);
            }
            case MINUTE: {
                if (floating) {
                    return of(type, equivMillis * 1.0 / 1000 / 60, config);
                }
                return of(type, equivMillis / 1000 / 60, config);
            }
            case HOUR: {
                if (floating) {
                    return of(type, equivMillis * 1.0 / 1000 / 3600, config);
                }
                return of(type, equivMillis / 1000 / 3600, config);
            }
            case DAY: {
                if (floating) {
                    return of(type, equivMillis * 1.0 / 1000 / 3600 / 24, config);
                }
                return of(type, equivMillis / 1000 / 3600 / 24, config);
            }
            case WEEK: {
                if (floating) {
                    return of(type, equivMillis * 1.0 / 1000 / 3600 / 24 / 7, config);
                }
                return of(type, equivMillis / 1000 / 3600 / 24 / 7, config);
            }
            // A calendar month is fixed at 30 days, 2,592,000,000 ms.
            case MONTH: {
                if (floating) {
                    return of(type, equivMillis * 1.0 / 1000 / 3600 / 24 / 30, config);
                }
                return of(type, equivMillis / 1000 / 3600 / 24 / 30, config);
            }
            // A calendar year is fixed at 365 days, 31,536,000,000 ms.
            case YEAR: {
                if (floating) {
                    return of(type, equivMillis * 1.0 / 1000 / 3600 / 24 / 365, config);
                }
                return of(type, equivMillis / 1000 / 3600 / 24 / 365, config);
            }
            // Work units divide by hours per day times 3,600,000 ms, falling back to 8 hours when
            // the config value is not positive; at 8 hours, 57,600,000 ms gives 2 WORK_DAY.
            case WORK_DAY: {
                double d = config.getHoursPerDay();
                if (d <= 0) {
                    d = 8.0;
                }
                double v = (1000 * 60 * 60) * d;
                if (floating) {
                    return of(type, (equivMillis) * 1.0 / v, config);
                }
                // The divisor is a double, so the quotient is cast back to long to keep the
                // integer overload; 43,200,000 ms over 28,800,000 is 1.5, truncated to 1.
                return of(type, (long) (equivMillis / v), config);
            }
            // A work week is hours per day times days per week, with fallbacks of 8 and 5; at 8 ×
            // 5 that is 144,000,000 ms.
            case WORK_WEEK: {
                double d = config.getHoursPerDay();
                if (d <= 0) {
                    d = 8.0;
                }
                double dw = config.getDaysPerWeek();
                if (dw <= 0) {
                    dw = 5.0;
                }
                double v = (1000 * 60 * 60) * d * dw;
                if (floating) {
                    return of(type, (equivMillis) * 1.0 / v, config);
                }
                return of(type, (long) (equivMillis / v), config);
            }
            // A work month is hours per day times days per month.
            case WORK_MONTH: {
                double d = config.getHoursPerDay();
                if (d <= 0) {
                    d = 8.0;
                }
                double dm = config.getDaysPerMonth();
                if (dm <= 0) {
                    dm = 5.0;
                }
                double v = (1000 * 60 * 60) * d * dm;
                if (floating) {
                    return of(type, (equivMillis) * 1.0 / v, config);
                }
                return of(type, (long) (equivMillis / v), config);
            }
            // A work year multiplies hours per day, days per month and months per year, and each
            // one is replaced by its fallback when it is not positive.
            case WORK_YEAR: {
                double d = config.getHoursPerDay();
                if (d <= 0) {
                    d = 8.0;
                }
                double dm = config.getDaysPerMonth();
                if (dm <= 0) {
                    dm = 5.0;
                }
                double my = config.getMonthsPerYear();
                if (my <= 0) {
                    my = 12.0;
                }
                double v = (1000 * 60 * 60) * d * dm * my;
                if (floating) {
                    return of(type, (equivMillis) * 1.0 / v, config);
                }
                return of(type, (long) (equivMillis / v), config);
            }
        }
        // Reached for any enum constant the cases above do not handle.
        throw new IllegalArgumentException("unsupported " + type);
    }

    public WorkDuration copy() {
        return clone();
    }

    @Override
    protected WorkDuration clone() {
        try {
            // Object.clone copies every field as is, including the config reference and the
            // derived fields, so the copy is only as consistent as the original.
            return (WorkDuration) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);//will never happen
        }
    }

    /**
     * Recomputes equivMillis and the non-authoritative amount in place from the authoritative one
     * and returns this for chaining. Call it after any setter changes type, floating, an amount or
     * config. Work units read their sizes from config, with the same fallbacks as toType.
     */
    public WorkDuration rebuild() {
        // Covers instances from the no-argument constructor or setConfig(null); this default is
        // built directly and does not go through normalize.
        if (config == null) {
            config = new WorkDurationConfig(8.0, 5.0, 22.0, 11.0);
        }
        if (type == null) {
            type = WorkDurationType.MILLISECOND;
        }
        double d;
        double v;
        // doubleValue leads here: equivMillis is the product cast to long and longValue the
        // truncated amount, e.g. 1.5 SECOND gives 1,500 ms and longValue 1.
        if (floating) {
            switch (type) {
                case MILLISECOND: {
                    // Fractional milliseconds are dropped, so 2.7 ms gives equivMillis 2.
                    equivMillis = (long) (doubleValue);
                    longValue = equivMillis;
                    break;
                }
                case SECOND: {
                    equivMillis = (long) (doubleValue * 1000);
                    longValue = (long) (doubleValue);
                    break;
                }
                case MINUTE: {
                    equivMillis = (long) (doubleValue * 1000 * 60);
                    longValue = (long) (doubleValue);
                    break;
                }
                case HOUR: {
                    equivMillis = (long) (doubleValue * 1000 * 60 * 60);
                    longValue = (long) (doubleValue);
                    break;
                }
                case DAY: {
                    equivMillis = (long) (doubleValue * 1000 * 3600 * 24);
                    longValue = (long) (doubleValue);
                    break;
                }
                case WEEK: {
                    equivMillis = (long) (doubleValue * 1000 * 3600 * 24 * 7);
                    longValue = (long) (doubleValue);
                    break;
                }
                case MONTH: {
                    equivMillis = (long) (doubleValue * 1000 * 3600 * 24 * 30);
                    longValue = (long) (doubleValue);
                    break;
                }
                case YEAR: {
                    equivMillis = (long) (doubleValue * 1000 * 3600 * 24 * 365);
                    longValue = (long) (doubleValue);
                    break;
                }
                case WORK_DAY: {
                    d = config.getHoursPerDay();
                    if (d <= 0) {
                        d = 8.0;
                    }
                    v = (1000 * 60 * 60) * d;
                    // At 8 hours, v is 28,800,000, so 1.5 WORK_DAY gives 43,200,000 ms.
                    equivMillis = (long) (doubleValue * v);
                    longValue = (long) (doubleValue);
                    break;
                }
                case WORK_WEEK: {
                    d = config.getHoursPerDay();
                    if (d <= 0) {
                        d = 8.0;
                    }
                    double dw = config.getDaysPerWeek();
                    if (dw <= 0) {
                        dw = 5.0;
                    }
                    v = (1000 * 60 * 60) * d * dw;
                    equivMillis = (long) (doubleValue * v);
                    longValue = (long) (doubleValue);
                    break;
                }
                case WORK_MONTH: {
                    d = config.getHoursPerDay();
                    if (d <= 0) {
                        d = 8.0;
                    }
                    double dm = config.getDaysPerMonth();
                    if (dm <= 0) {
                        dm = 5.0;
                    }
                    v = (1000 * 60 * 60) * d * dm;
                    equivMillis = (long) (doubleValue * v);
                    longValue = (long) (doubleValue);
                    break;
                }
                case WORK_YEAR: {
                    d = config.getHoursPerDay();
                    if (d <= 0) {
                        d = 8.0;
                    }
                    double dm = config.getDaysPerMonth();
                    if (dm <= 0) {
                        dm = 5.0;
                    }
                    double my = config.getMonthsPerYear();
                    if (my <= 0) {
                        my = 12.0;
                    }
                    v = (1000 * 60 * 60) * d * dm * my;
                    equivMillis = (long) (doubleValue * v);
                    longValue = (long) (doubleValue);
                    break;
                }
                default:
                    throw new IllegalArgumentException("unsupported " + type);
            }
        } else {
            switch (type) {
                case MILLISECOND: {
                    equivMillis = longValue;
                    doubleValue = (double) longValue;
                    break;
                }
                case SECOND: {
                    equivMillis = longValue * 1000;
                    doubleValue = (double) longValue;
                    break;
                }
                case MINUTE: {
                    equivMillis = longValue * 1000 * 60;
                    doubleValue = (double) longValue;
                    break;
                }
                case HOUR: {
                    equivMillis = longValue * 1000 * 3600;
                    doubleValue = (double) longValue;
                    break;
                }
                case DAY: {
                    equivMillis = longValue * 1000 * 3600 * 24;
                    doubleValue = (double) longValue;
                    break;
                }
                case WEEK: {
                    equivMillis = longValue * 1000 * 3600 * 24 * 7;
                    doubleValue = (double) longValue;
                    break;
                }
                case MONTH: {
                    equivMillis = longValue * 1000 * 3600 * 24 * 30;
                    doubleValue = (double) longValue;
                    break;
                }
                case YEAR: {
                    equivMillis = longValue * 1000 * 3600 * 24 * 365;
                    doubleValue = (double) longValue;
                    break;
                }
                case WORK_DAY: {
                    d = config.getHoursPerDay();
                    if (d <= 0) {
                        d = 8.0;
                    }
                    v = (1000 * 60 * 60) * d;
                    // Here a double product is cast, so a result beyond the long range clamps to
                    // Long.MAX_VALUE instead of wrapping.
                    equivMillis = (long) (longValue * v);
                    doubleValue = (double) longValue;
                    break;
                }
                case WORK_WEEK: {
                    d = config.getHoursPerDay();
                    if (d <= 0) {
                        d = 8.0;
                    }
                    double dw = config.getDaysPerWeek();
                    if (dw <= 0) {
                        dw = 5.0;
                    }
                    v = (1000 * 60 * 60) * d * dw;
                    equivMillis = (long) (longValue * v);
                    doubleValue = (double) longValue;
                    break;
                }
                case WORK_MONTH: {
                    d = config.getHoursPerDay();
                    if (d <= 0) {
                        d = 8.0;
                    }
                    double dm = config.getDaysPerMonth();
                    if (dm <= 0) {
                        dm = 5.0;
                    }
                    v = (1000 * 60 * 60) * d * dm;
                    equivMillis = (long) (longValue * v);
                    doubleValue = (double) longValue;
                    break;
                }
                case WORK_YEAR: {
                    d = config.getHoursPerDay();
                    if (d <= 0) {
                        d = 8.0;
                    }
                    double dm = config.getDaysPerMonth();
                    if (dm <= 0) {
                        dm = 5.0;
                    }
                    double my = config.getMonthsPerYear();
                    if (my <= 0) {
                        my = 12.0;
                    }
                    v = (1000 * 60 * 60) * d * dm * my;
                    equivMillis = (long) (longValue * v);
                    doubleValue = (double) longValue;
                    break;
                }
                default:
                    throw new IllegalArgumentException("unsupported " + type);
            }
        }
        return this;
    }

    /**
     * Prints the authoritative amount followed by the unit, with a null type shown as MILLISECOND;
     * equivMillis is not printed.
     */
    @Override
    public String toString() {
        if (floating) {
            return doubleValue + " " + (type == null ? WorkDurationType.MILLISECOND : type);
        }
        return longValue + " " + (type == null ? WorkDurationType.MILLISECOND : type);
    }

    private WorkDurationTypeAndFloat resolveTypeDown(WorkDurationTypeAndFloat a, WorkDurationTypeAndFloat b) {
        if (a.type == WorkDurationType.MILLISECOND || b.type == WorkDurationType.MILLISECOND) {
            return new WorkDurationTypeAndFloat(WorkDurationType.MILLISECOND, false);
        }
        if (a.type == WorkDurationType.SECOND || b.type == WorkDurationType.SECOND) {
            return new WorkDurationTypeAndFloat(WorkDurationType.SECOND, a.floating || b.floating);
        }
        if (a.type == WorkDurationType.MINUTE || b.type == WorkDurationType.MINUTE) {
            return new WorkDurationTypeAndFloat(WorkDurationType.MINUTE, a.floating || b.floating);
        }
        if (a.type == WorkDurationType.HOUR || b.type == WorkDurationType.HOUR) {
            return new WorkDurationTypeAndFloat(WorkDurationType.HOUR, a.floating || b.floating);
        }
        if (a.type == WorkDurationType.DAY || b.type == WorkDurationType.DAY) {
            return new WorkDurationTypeAndFloat(WorkDurationType.DAY, a.floating || b.floating);
        }
        if (a.type == WorkDurationType.WORK_DAY || b.type == WorkDurationType.WORK_DAY) {
            return new WorkDurationTypeAndFloat(WorkDurationType.WORK_DAY, a.floating || b.floating);
        }
        if (a.type == WorkDurationType.WEEK || b.type == WorkDurationType.WEEK) {
            return new WorkDurationTypeAndFloat(WorkDurationType.WEEK, a.floating || b.floating);
        }
        if (a.type == WorkDurationType.WORK_WEEK || b.type == WorkDurationType.WORK_WEEK) {
            return new WorkDurationTypeAndFloat(WorkDurationType.WORK_WEEK, a.floating || b.floating);
        }
        if (a.type == WorkDurationType.MONTH || b.type == WorkDurationType.MONTH) {
            return new WorkDurationTypeAndFloat(WorkDurationType.MONTH, a.floating || b.floating);
        }
        if (a.type == WorkDurationType.WORK_MONTH || b.type == WorkDurationType.WORK_MONTH) {
            return new WorkDurationTypeAndFloat(WorkDurationType.WORK_MONTH, a.floating || b.floating);
        }
        if (a.type == WorkDurationType.YEAR || b.type == WorkDurationType.YEAR) {
            return new WorkDurationTypeAndFloat(WorkDurationType.YEAR, a.floating || b.floating);
        }
        if (a.type == WorkDurationType.WORK_YEAR || b.type == WorkDurationType.WORK_YEAR) {
            return new WorkDurationTypeAndFloat(WorkDurationType.WORK_YEAR, a.floating || b.floating);
        }
        throw new IllegalArgumentException("unsupported");
    }

    /**
     * Picks the coarser unit for add. Equal units keep that unit and float if either side floats.
     * Otherwise the first unit found in the order WORK_YEAR, YEAR, WORK_MONTH, MONTH, WORK_WEEK,
     * WEEK, WORK_DAY, DAY, HOUR, MINUTE, SECOND wins, and the result is floating, so the fraction
     * left by converting the finer side is kept. For example, SECOND and MINUTE give a floating
     * MINUTE.
     */
    private WorkDurationTypeAndFloat resolveTypeUp(WorkDurationTypeAndFloat a, WorkDurationTypeAndFloat b) {
        if (a.type == b.type) {
            return new WorkDurationTypeAndFloat(a.type, a.floating || b.floating);
        }
        if (a.type == WorkDurationType.WORK_YEAR || b.type == WorkDurationType.WORK_YEAR) {
            return new WorkDurationTypeAndFloat(WorkDurationType.WORK_YEAR, true);
        }
        if (a.type == WorkDurationType.YEAR || b.type == WorkDurationType.YEAR) {
            return new WorkDurationTypeAndFloat(WorkDurationType.YEAR, true);
        }
        if (a.type == WorkDurationType.WORK_MONTH || b.type == WorkDurationType.WORK_MONTH) {
            return new WorkDurationTypeAndFloat(WorkDurationType.WORK_MONTH, true);
        }
        if (a.type == WorkDurationType.MONTH || b.type == WorkDurationType.MONTH) {
            return new WorkDurationTypeAndFloat(WorkDurationType.MONTH, true);
        }
        if (a.type == WorkDurationType.WORK_WEEK || b.type == WorkDurationType.WORK_WEEK) {
            return new WorkDurationTypeAndFloat(WorkDurationType.WORK_WEEK, true);
        }
        if (a.type == WorkDurationType.WEEK || b.type == WorkDurationType.WEEK) {
            return new WorkDurationTypeAndFloat(WorkDurationType.WEEK, true);
        }
        if (a.type == WorkDurationType.WORK_DAY || b.type == WorkDurationType.WORK_DAY) {
            return new WorkDurationTypeAndFloat(WorkDurationType.WORK_DAY, true);
        }
        if (a.type == WorkDurationType.DAY || b.type == WorkDurationType.DAY) {
            return new WorkDurationTypeAndFloat(WorkDurationType.DAY, true);
        }
        if (a.type == WorkDurationType.HOUR || b.type == WorkDurationType.HOUR) {
            return new WorkDurationTypeAndFloat(WorkDurationType.HOUR, true);
        }
        if (a.type == WorkDurationType.MINUTE || b.type == WorkDurationType.MINUTE) {
            return new WorkDurationTypeAndFloat(WorkDurationType.MINUTE, true);
        }
        if (a.type == WorkDurationType.SECOND || b.type == WorkDurationType.SECOND) {
            return new WorkDurationTypeAndFloat(WorkDurationType.SECOND, true);
        }
        // Reached only when one type is null and the other is MILLISECOND; milliseconds stay
        // integer.
        if (a.type == WorkDurationType.MILLISECOND || b.type == WorkDurationType.MILLISECOND) {
            return new WorkDurationTypeAndFloat(WorkDurationType.MILLISECOND, false);
        }
        throw new IllegalArgumentException("unsupported");
    }

    /**
     * A null array, an empty array or only null elements give 0 integer milliseconds rather than
     * null.
     */
    public static WorkDuration sum(WorkDuration... all) {
        WorkDuration s = sumOrNull(all);
        if (s == null) {
            return WorkDuration.ofZeroMillis();
        }
        return s;
    }

    /**
     * Null elements are skipped. The first non-null element is cloned before rebuild, so the adds
     * leave it untouched, while each later element is rebuilt in place before add reads it. The
     * adds are strict, so differing configs throw IllegalArgumentException, and the sum keeps the
     * first element's config.
     */
    public static WorkDuration sumOrNull(WorkDuration... all) {
        WorkDuration result = null;
        if (all != null) {
            for (WorkDuration workDuration : all) {
                if (workDuration != null) {
                    if (result == null) {
                        result = workDuration.clone().rebuild();
                    } else {
                        result = result.add(workDuration.rebuild());
                    }
                }
            }
        }
        return result;
    }

    /**
     * Same as add but tolerates differing configs; each side converts with its own config and the
     * result takes this one's.
     */
    public WorkDuration addLenient(WorkDuration v) {
        return add(v, true);
    }

    public WorkDuration add(WorkDuration v) {
        return add(v, false);
    }

    /**
     * Returns a new value. This value is rebuilt in place first, but td's fields are read as
     * stored, so td must already be consistent. A null td yields a copy of this value.
     */
    public WorkDuration add(WorkDuration td, boolean lenient) {
        rebuild();
        if (td == null) {
            return copy();
        }
        // Null configs compare as a default-constructed one; when the configs differ, only the
        // lenient path goes on.
        WorkDurationConfig emptyWDC = new WorkDurationConfig();
        if (!Objects.equals(td.config == null ? emptyWDC : td.config, config == null ? emptyWDC : config)) {
            if (!lenient) {
                throw new IllegalArgumentException("config mismatch");
            }
        }
        // Same unit: the amounts add directly, as floating if either side floats, e.g. 2 MINUTE
        // plus 1.5 MINUTE gives 3.5 MINUTE.
        if (td.type == type) {
            boolean useFloat = td.floating || floating;
            if (useFloat) {
                return WorkDuration.of(type, td.doubleValue + doubleValue, config);
            }
            return WorkDuration.of(type, td.longValue + longValue, config);
        }
        // Different units: both sides move to the unit from resolveTypeUp, e.g. 30 SECOND plus 2
        // MINUTE becomes 0.5 + 2.0 = 2.5 MINUTE.
        WorkDurationTypeAndFloat resolved = resolveTypeUp(new WorkDurationTypeAndFloat(type, floating), new WorkDurationTypeAndFloat(td.type, td.floating));
        WorkDuration left = this.toType(resolved.type, resolved.floating);
        WorkDuration right = td.toType(resolved.type, resolved.floating);
        if (resolved.floating) {
            // The result takes this config even when lenient and td's config differed.
            return WorkDuration.of(resolved.type, left.doubleValue + right.doubleValue, this.config);
        }
        return WorkDuration.of(resolved.type, left.longValue + right.longValue, this.config);
    }

    /**
     * Immutable pair of unit and floating flag returned by the resolve methods; equality covers
     * both parts.
     */
    private static class WorkDurationTypeAndFloat {

        private final WorkDurationType type;
        private final boolean floating;

        public WorkDurationTypeAndFloat(WorkDurationType type, boolean floating) {
            this.type = type;
            this.floating = floating;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            WorkDurationTypeAndFloat that = (WorkDurationTypeAndFloat) o;
            return floating == that.floating && type == that.type;
        }

        @Override
        public int hashCode() {
            return Objects.hash(type, floating);
        }
    }

    /**
     * Compares all six fields, including the derived ones, so the same length in another unit or
     * form is unequal: 60 SECOND differs from 1 MINUTE, and integer 2 HOUR differs from floating
     * 2.0 HOUR. Double.compare treats NaN as equal to itself and 0.0 as different from -0.0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WorkDuration that = (WorkDuration) o;
        return Double.compare(doubleValue, that.doubleValue) == 0 && longValue == that.longValue && floating == that.floating && equivMillis == that.equivMillis && Objects.equals(config, that.config) && type == that.type;
    }

    /**
     * Hashes the same fields equals compares, so changing a value through setters or rebuild
     * changes its hash while it sits in a hash-based collection.
     */
    @Override
    public int hashCode() {
        return Objects.hash(config, type, doubleValue, longValue, floating, equivMillis);
    }
}
