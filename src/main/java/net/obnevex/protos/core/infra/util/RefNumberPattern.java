/*
 * Turns a reference-number pattern such as {y}/{#:3} into a list of processors once, then renders
 * that list for a given instant and counter into a reference number plus a group name. The
 * constructor splits the text into literal pieces and {key:format} placeholders. For each
 * placeholder it asks the optional resolver first and falls back to the built-in counter and date
 * items. format walks the processors in order and appends each result's number part and group part
 * separately. generateNext builds on format: it derives the group for the current instant, asks a
 * GenerateNext store for the highest counter used there, and steps upward until the store reports
 * the number as unused.
 */
package net.obnevex.protos.core.infra.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.LongSupplier;
import java.util.function.Supplier;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NLiteral;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;

public class RefNumberPattern {

    /**
     * Used when neither the caller's pattern nor its supplier gives any text; it renders the year,
     * a slash and a counter padded to three digits, so counter 7 prints as year/007.
     */
    public static final String DEFAULT_PATTERN = "{y}/{#:3}";
    /**
     * Trimmed source text, copied into every RefNumberInfo that format returns.
     */
    private String pattern;
    private RefNumberResolver varResolver;
    /**
     * Processors in pattern order; only the constructor fills this list and only format reads it.
     */
    private List<RefNumberProcessor> all = new ArrayList<>();

    public static RefNumberPattern of(String pattern) {
        return of(pattern, null);
    }

    /**
     * Blank input falls back to the supplier and then to DEFAULT_PATTERN, and a counter
     * placeholder is appended when none is present so that numbers within one group can differ;
     * for example INV-{y} becomes INV-{y}{#:3}.
     */
    public static String validatePattern(String pattern, Supplier<String> defaultPattern){
        pattern = NStringUtils.stripToNull(pattern);
        if (pattern == null) {
            if(defaultPattern!=null) {
                pattern = NStringUtils.stripToNull(defaultPattern.get());
            }
            if (pattern == null) {
                pattern = DEFAULT_PATTERN;
            }
        }
        // Only the opening {# is checked, so a counter placeholder with or without a format both
        // count.
        if (!pattern.contains("{#")) {
            pattern += "{#:3}";
        }
        return pattern;
    }

    /**
     * A non-positive counter is replaced by the supplier's value, or by 1 when there is no
     * supplier, and a result that is still non-positive becomes 1; for example 0 with a supplier
     * returning -3 gives 1, while 0 with a supplier returning 40 gives 40.
     */
    public static long validateCounter(final long counter, LongSupplier defaultCounter){
        long _counter=counter;
        if (_counter <= 0) {
            _counter = defaultCounter==null?1:defaultCounter.getAsLong();
        }
        if (_counter <= 0) {
            _counter = 1L;
        }
        return _counter;
    }
    public static RefNumberPattern of(String pattern, RefNumberResolver varResolver) {
        return new RefNumberPattern(pattern, varResolver);
    }

    /**
     * Parses the pattern in a single left-to-right pass; a null pattern is treated as empty,
     * yields no processors, and format then returns empty strings.
     */
    public RefNumberPattern(String patternText, RefNumberResolver varResolver) {
        if (patternText == null) {
            patternText = "";
        }
        patternText = patternText.trim();
        this.pattern = patternText;
        char[] chars = patternText.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            // Pending literal text is flushed before the placeholder starts, so items keep their
            // pattern order.
            if (chars[i] == '{') {
                if (sb.length() > 0) {
                    all.add(new PlainItem(sb.toString()));
                    sb.setLength(0);
                }
                i++;
                // Collects text up to the closing brace; with no closing brace the rest of the
                // pattern becomes the placeholder, and a nested { is kept as an ordinary
                // character.
                for (; i < chars.length; i++) {
                    if (chars[i] == '}') {
                        break;
                    } else {
                        sb.append(chars[i]);
                    }
                }
                // Empty braces {} produce no item at all.
                if (sb.length() > 0) {
                    String s = sb.toString();
                    String f = "";
                    String ff = "";
                    // Only the first colon splits key from format, so {date:HH:mm} keeps HH:mm as
                    // the format; without a colon the format stays empty rather than null, which
                    // DateItem relies on when it calls isEmpty.
                    int j = s.indexOf(':');
                    if (j >= 0) {
                        f = s.substring(0, j).trim();
                        ff = s.substring(j + 1).trim();
                    } else {
                        f = s.trim();
                    }
                    RefNumberProcessor u = null;
                    RefNumberPart theRefPart = new RefNumberPart(sb.toString(), f, ff);
                    // A custom resolver may claim any key, including # and the date keys;
                    // returning null hands the part to the built-in defaults.
                    if (varResolver != null) {
                        u = varResolver.resolve(theRefPart);
                    }
                    if (u == null) {
                        u = resolveDefault(theRefPart);
                    }
                    all.add(u);
                }
                sb.setLength(0);
            } else {
                sb.append(chars[i]);
            }
        }
        // Literal text after the last placeholder.
        if (sb.length() > 0) {
            all.add(new PlainItem(sb.toString()));
            sb.setLength(0);
        }
    }

    /**
     * Any key that is not built in becomes a literal of the inner text without its braces, so
     * {foo} renders as foo.
     */
    private RefNumberProcessor resolveDefault(RefNumberPart refPart) {
        String raw = refPart.getRaw();
        String ff = refPart.getFormat();
        switch (refPart.getKey()) {
            case "#": {
                return new CounterItem(raw, ff);
            }
            case "y":
            // The format is passed through unchanged, so {y} prints the full year and {y:2} prints
            // the last two digits.
            case "Y": {
                return new DateItem(raw, DateItemType.YEAR, ff);
            }
            case "yy":
            case "YY":
            case "M":
            case "MM":
            case "MMM":
            case "MMMM":
            case "d":
            case "D":
            case "dd":
            case "DD":
            case "E":
            case "EE":
            case "EEE":
            case "date": {
                // The key constructor fills in a default format for each key when none was given.
                return new DateItem(raw, refPart.getKey(), ff);
            }
        }
        return new PlainItem(raw);
    }

    /**
     * A null result or a null part is skipped. The counter item writes # into the group while date
     * items write the same text into both parts, so with the built-in items two numbers that
     * differ only in their counter share one group name.
     */
    public RefNumberInfo format(Instant instant, long counter) {
        StringBuilder sbp = new StringBuilder();
        StringBuilder sbv = new StringBuilder();
        RefNumberContext ctx = new RefNumberContext(instant, counter);
        for (RefNumberProcessor item : all) {
            RefNumberAndGroup r = item.process(ctx);
            if (r != null) {
                if (r.getGroupName() != null) {
                    sbp.append(r.getGroupName());
                }
                if (r.getRefNumber() != null) {
                    sbv.append(r.getRefNumber());
                }
            }
        }
        return new RefNumberInfo()
                .setPattern(pattern)
                .setRefNumber(sbv.toString())
                .setGroupName(sbp.toString())
                .setGroupCounter(counter);
    }

    /**
     * The first candidate is one above the store's maximum, or 1 when the store reports zero or
     * less, raised to startCounter if it is lower; it is then incremented until existsRefNumber
     * returns false. For example, a maximum of 12 with startCounter 5 tries 13 first, and a
     * maximum of 0 with startCounter 100 tries 100. The loop ends only when the store reports a
     * free number.
     */
    public RefNumberInfo generateNext(long startCounter, GenerateNext gn) {
        // One instant is reused for every attempt so date parts cannot change between the group
        // lookup and the returned number.
        Instant now = Instant.now();
        // Counter 1 is arbitrary here: it only fills the masked counter slot, so the group name is
        // the same for any counter.
        String groupName = format(now, 1).getGroupName();
        //find last max index
        long m = gn.findMaxGroupCounterByGroupName(groupName, startCounter);
        if (m <= 0) {
            m = 1;
        } else {
            m += 1;
        }
        if (m < startCounter) {
            m = startCounter;
        }
        while (true) {
            RefNumberInfo rr = format(now, m);
            if (!gn.existsRefNumber(rr.getRefNumber())) {
                return rr;
            }
            m++;
        }
    }

    /**
     * Blank or non-integer formats print the plain decimal; an integer n pads with zeros to at
     * least n digits, so 7 with format 3 gives 007 and 1234 with format 3 stays 1234.
     */
    private static String formatLong(long counter, String formatCount) {
        if (NBlankable.isBlank(formatCount)) {
            return String.valueOf(counter);
        } else {
            NLiteral f = NLiteral.of(formatCount);
            if (f.isInt()) {
                return new DecimalFormat(NStringUtils.repeat('0', f.asInt().get())).format(counter);
            } else {
                return String.valueOf(counter);
            }
        }
    }

    /**
     * Storage callbacks for generateNext; a maximum of zero or less is treated as an empty group.
     */
    public interface GenerateNext {

        long findMaxGroupCounterByGroupName(String groupName, long currentCounter);

        boolean existsRefNumber(String refNumber);
    }

    /**
     * Emits its fixed text whatever the context.
     */
    private static class PlainItem implements RefNumberProcessor {

        private String value;

        public PlainItem(String value) {
            this.value = value;
        }

        @Override
        public RefNumberAndGroup process(RefNumberContext context) {
            return new RefNumberAndGroup(value);
        }
    }

    /**
     * Puts the formatted counter into the number part and always writes # into the group part.
     */
    private static class CounterItem implements RefNumberProcessor {

        private String value;
        private String format;

        public CounterItem(String value, String format) {
            this.value = value;
            this.format = format;
        }

        @Override
        public RefNumberAndGroup process(RefNumberContext context) {
            StringBuilder sbv = new StringBuilder();
            StringBuilder sbp = new StringBuilder();
            // Long.MIN_VALUE is a marker that prints # in the number part instead of digits.
            if (context.getCounter() == Long.MIN_VALUE) {
                sbv.append("#");
            } else {
                sbv.append(formatLong(context.getCounter(), format));
            }
            sbp.append("#");
            return new RefNumberAndGroup(sbv.toString(), sbp.toString());
        }
    }

    /**
     * Selects which calendar field a DateItem renders; CUSTOM means a SimpleDateFormat pattern.
     */
    private static enum DateItemType {
        YEAR, MONTH,
        DAY, DAY_OF_WEEK, CUSTOM
    }

    private static class DateItem implements RefNumberProcessor {

        private String value;
        private DateItemType type;
        private String format;

        public DateItem(String value, DateItemType type, String format) {
            this.value = value;
            this.type = type;
            this.format = format;
        }

        /**
         * Sets the type from the key and, for the longer keys, a default width or style when
         * format is empty: for example MM defaults to 2, MMM to 3 and date to yyyy-MM-dd.
         */
        public DateItem(String raw, String key, String format) {
            this.value = raw;
            this.format = format;
            switch (key) {
                case "y":
                case "Y": {
                    type = DateItemType.YEAR;
                    break;
                }
                case "yy":
                case "YY": {
                    type = DateItemType.YEAR;
                    this.format = format.isEmpty() ? "2" : format;
                    break;
                }
                case "M": {
                    // An empty format falls to the default branch in process, so {M} prints two
                    // digits just like {MM}.
                    type = DateItemType.MONTH;
                    break;
                }
                case "MM": {
                    type = DateItemType.MONTH;
                    this.format = format.isEmpty() ? "2" : format;
                    break;
                }
                case "MMM": {
                    type = DateItemType.MONTH;
                    this.format = format.isEmpty() ? "3" : format;
                    break;
                }
                case "MMMM": {
                    type = DateItemType.MONTH;
                    this.format = format.isEmpty() ? "4" : format;
                    break;
                }
                case "d":
                case "D": {
                    // D is treated like d, the day of month; an empty format prints it without
                    // padding.
                    type = DateItemType.DAY;
                    break;
                }
                case "dd":
                case "DD": {
                    type = DateItemType.DAY;
                    this.format = format.isEmpty() ? "2" : format;
                    break;
                }
                case "E": {
                    type = DateItemType.DAY_OF_WEEK;
                    this.format = format.isEmpty() ? "1" : format;
                    break;
                }
                case "EE": {
                    type = DateItemType.DAY_OF_WEEK;
                    this.format = format.isEmpty() ? "2" : format;
                    break;
                }
                case "EEE": {
                    type = DateItemType.DAY_OF_WEEK;
                    this.format = format.isEmpty() ? "3" : format;
                    break;
                }
                case "date": {
                    type = DateItemType.CUSTOM;
                    this.format = format.isEmpty() ? "yyyy-MM-dd" : format;
                    break;
                }
                default: {
                    // Reached only for keys outside the list that resolveDefault routes to this
                    // constructor.
                    throw new IllegalArgumentException("Unknown dateItem key: " + key);
                }
            }
        }

        public String getValue() {
            return value;
        }

        public DateItemType getType() {
            return type;
        }

        public String getFormat() {
            return format;
        }

        @Override
        public RefNumberAndGroup process(RefNumberContext context) {
            StringBuilder sbv = new StringBuilder();
            StringBuilder sbp = new StringBuilder();
            LocalDateTime dt = context.getLocalDateTime();
            Date dd = context.getDate();
            switch (getType()) {
                case CUSTOM: {
                    // The format is a SimpleDateFormat pattern built on each call, so
                    // {date:yyyyMM} prints year and month together.
                    String e = new SimpleDateFormat(getFormat()).format(dd);
                    sbv.append(e);
                    sbp.append(e);
                    break;
                }
                case DAY: {
                    String e = formatLong(dt.getDayOfMonth(), getFormat());
                    sbv.append(e);
                    sbp.append(e);
                    break;
                }
                case YEAR: {
                    long val = dt.getYear();
                    // Two-digit mode keeps the last two digits and pads them, so a year ending in
                    // 05 prints 05; other integer formats pad the full year.
                    if ("2".equals(getFormat())) {
                        val = val % 100;
                    }
                    String e = formatLong(val, getFormat());
                    sbv.append(e);
                    sbp.append(e);
                    break;
                }
                case MONTH: {
                    // Formats 1 and 2 are padding widths for the month number; 3 gives the
                    // abbreviated month name and 4 or 5 the full name; anything else, including
                    // the empty format of {M}, prints a two-digit number.
                    switch (getFormat()) {
                        case "1":
                        case "2": {
                            String e = formatLong(dt.getMonth().getValue(), getFormat());
                            sbv.append(e);
                            sbp.append(e);
                            break;
                        }
                        case "3": {
                            String e = new SimpleDateFormat("MMM").format(dd);
                            sbv.append(e);
                            sbp.append(e);
                            break;
                        }
                        case "4":
                        case "5": {
                            String e = new SimpleDateFormat("MMMMM").format(dd);
                            sbv.append(e);
                            sbp.append(e);
                            break;
                        }
                        default: {
                            String e = formatLong(dt.getMonth().getValue(), "2");
                            sbv.append(e);
                            sbp.append(e);
                            break;
                        }
                    }
                    break;
                }
                case DAY_OF_WEEK: {
                    // Format n prints the ISO day number with Monday as 1; 1, 2 and 3 to 5 choose
                    // the narrow, short and full names in the default locale; any other format
                    // pads the ISO number to two digits, so Wednesday gives 03.
                    switch (getFormat()) {
                        case "n": {
                            int e = dt.getDayOfWeek().getValue();
                            sbv.append(e);
                            sbp.append(e);
                            break;
                        }
                        case "1": {
                            String e = dt.getDayOfWeek().getDisplayName(TextStyle.NARROW, Locale.getDefault());
                            sbv.append(e);
                            sbp.append(e);
                            break;
                        }
                        case "2": {
                            String e = dt.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault());
                            sbv.append(e);
                            sbp.append(e);
                            break;
                        }
                        case "3":
                        case "4":
                        case "5": {
                            String e = dt.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault());
                            sbv.append(e);
                            sbp.append(e);
                            break;
                        }
                        default: {
                            String e = formatLong(dt.getDayOfWeek().getValue(), "2");
                            sbv.append(e);
                            sbp.append(e);
                            break;
                        }
                    }
                    break;
                }
            }

            return new RefNumberAndGroup(sbv.toString(), sbp.toString());
        }
    }
}
