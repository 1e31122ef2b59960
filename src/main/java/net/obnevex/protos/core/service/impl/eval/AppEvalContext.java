/*
 * Evaluates small expressions and ${...} text templates against one mutable expression context.
 * The constructor adds a member-access operator, an index operator and a null-coalescing operator
 * to the library builtins. The two access operators read map entries or reflected object
 * properties through the shared repository. It also adds helper functions for parts of an Instant,
 * for file extensions and for string case. evalString scans the text with a four-state character
 * parser, passes the inner text of each block to evalExpression, and turns each value into text
 * through the optional stringifier. Every evaluation runs against that same context, so callers
 * may add their own declarations through getDeclarations before evaluating.
 */
package net.obnevex.protos.core.service.impl.eval;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import lombok.Getter;

import net.obnevex.nuts.expr.NExprCallContext;
import net.obnevex.nuts.expr.NExprCallHandler;
import net.obnevex.nuts.expr.NExprContext;
import net.obnevex.nuts.expr.NExprContextBuilder;
import net.obnevex.nuts.expr.NExprMutableContext;
import net.obnevex.nuts.expr.NExprNode;
import net.obnevex.nuts.expr.NExprNodeType;
import net.obnevex.nuts.expr.NExprNodeValue;
import net.obnevex.nuts.reflect.NReflectProperty;
import net.obnevex.nuts.reflect.NReflectRepository;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.util.AppAbsolutePath;

public class AppEvalContext {
    /**
     * Reflection lookup that the . and [] operators use to read a named property from any value
     * that is not a Map; lombok exposes it through a getter.
     */
    @Getter
    private final NReflectRepository repository = NReflectRepository.of();
    /**
     * Holds the builtins plus every operator and function declared in the constructor. It serves
     * both as the parser and as the evaluation context, so anything declared on it later is
     * visible to all following evaluations.
     */
    private final NExprMutableContext exprDeclarations = NExprContextBuilder.of().declareBuiltins().buildMutable();
    /**
     * Optional conversion of evaluated values into template text. While it is null, evalString
     * falls back to String.valueOf, so a null value prints as the text null.
     */
    @Getter
    private Function<Object, String> stringifier;

    public AppEvalContext() {
        // Member access a.b: the right operand is taken by its name and never evaluated, so it
        // must be a bare word. A null left side yields null instead of failing, so a.b.c with a
        // missing b is simply null. Maps are read by key and other objects through a reflected
        // property of that name; an unknown property also yields null.
        exprDeclarations.declareOperator(".", new NExprCallHandler() {
            @Override
            public Object eval(NExprCallContext callContext) {
                String name = callContext.name();
                List<NExprNodeValue> args = callContext.args();
                NExprContext context = callContext.context();
                NExprNode a1 = args.get(1);
                if (a1.nodeType() != NExprNodeType.WORD) {
                    throw new IllegalArgumentException("expected name");
                }
                // The word check comes first, so a.1 is rejected before a is evaluated.
                Object s2 = args.get(0).eval(context).orNull();
                if (s2 == null) {
                    return null;
                }
                String i = a1.name();
                if (s2 instanceof Map) {
                    return ((Map) s2).get(i);
                } else {
                    NReflectProperty property = repository.getType(s2.getClass()).getProperty(i).orNull();
                    if (property != null) {
                        return property.read(s2);
                    }
                }
                return null;
            }
        });
        // Index access a[i]: unlike the dot operator, the index is evaluated, so a[k] uses the
        // value of k as the key. When that value is null and the index is a bare word, the word
        // itself becomes the key, so a[title] still works when no title variable exists.
        exprDeclarations.declareOperator("[]", new NExprCallHandler() {
            @Override
            public Object eval(NExprCallContext callContext) {
                String name = callContext.name();
                List<NExprNodeValue> args = callContext.args();
                NExprContext context = callContext.context();
                // Exactly a target and an index are expected; any other count is rejected before
                // anything is evaluated.
                if (args.size() != 2) {
                    throw new IllegalArgumentException("invalid arr");
                }
                NExprNode a0 = args.get(0);
                NExprNode a1 = args.get(1);
                Object s2 = a0.eval(context).orNull();
                if (s2 == null) {
                    return null;
                }
                Object i = a1.eval(context).orNull();
                if (i == null && a1.nodeType() == NExprNodeType.WORD) {
                    i = a1.name();
                }
                // Maps receive the key as its evaluated object, so a number stays a number. For
                // reflection the key becomes a property name through String.valueOf, so an index
                // of 3 looks up a property called 3.
                if (s2 instanceof Map) {
                    return ((Map) s2).get(i);
                } else {
                    NReflectProperty property = repository.getType(s2.getClass()).getProperty(String.valueOf(i)).orNull();
                    if (property != null) {
                        return property.read(s2);
                    }
                }
                return null;
            }
        });
        // Null coalescing a ?? b: the right operand is evaluated only when the left one evaluates
        // to null, so it runs only as a fallback.
        exprDeclarations.declareOperator("??", new NExprCallHandler() {
            @Override
            public Object eval(NExprCallContext callContext) {
                String name = callContext.name();
                List<NExprNodeValue> args = callContext.args();
                NExprContext context = callContext.context();
                Object x = args.get(0).eval(context).orNull();
                if (x != null) {
                    return x;
                }
                x = args.get(1).eval(context).orNull();
                return x;
            }
        });
        // Several names share one handler: month and monthShort, day and dayOfMonth, dayOfWeek and
        // dayOfWeekShort, ext and extShort, and dayOfWeeLong and dayOfWeekLong. The static handler
        // fields are set during class initialisation, before any constructor runs, so they are
        // already assigned here.
        exprDeclarations.declareFunction("year", YEAR_FCT);
        exprDeclarations.declareFunction("month", MONTH_SHORT_FCT);
        exprDeclarations.declareFunction("monthShort", MONTH_SHORT_FCT);
        exprDeclarations.declareFunction("monthNarrow", MONTH_NARROW_FCT);
        exprDeclarations.declareFunction("monthLong", MONTH_LONG_FCT);
        exprDeclarations.declareFunction("day", DAY_OF_MONTH_FCT);
        exprDeclarations.declareFunction("dayOfMonth", DAY_OF_MONTH_FCT);
        exprDeclarations.declareFunction("dayOfWeek", DAY_OF_WEEK_SHORT_FCT);
        exprDeclarations.declareFunction("dayOfWeekShort", DAY_OF_WEEK_SHORT_FCT);
        exprDeclarations.declareFunction("dayOfWeekNarrow", DAY_OF_WEEK_NARROW_FCT);
        exprDeclarations.declareFunction("dayOfWeeLong", DAY_OF_WEEK_LONG_FCT);
        exprDeclarations.declareFunction("dayOfWeekLong", DAY_OF_WEEK_LONG_FCT);
        exprDeclarations.declareFunction("ext", FILE_EXT_SHORT_FCT);
        exprDeclarations.declareFunction("extShort", FILE_EXT_SHORT_FCT);
        exprDeclarations.declareFunction("extLong", FILE_EXT_LONG_FCT);
        exprDeclarations.declareFunction("lower", LOWER_FCT);
        exprDeclarations.declareFunction("upper", UPPER_FCT);
        exprDeclarations.declareFunction("upperCamel", UPPER_CAMEL_FCT);
        exprDeclarations.declareFunction("lowerCamel", LOWER_CAMEL_FCT);
        exprDeclarations.declareFunction("upperKebab", UPPER_KEBAB_FCT);
        exprDeclarations.declareFunction("lowerKebab", LOWER_KEBAB_FCT);
        exprDeclarations.declareFunction("trim", TRIM_FCT);
    }


    /**
     * Returns the live context rather than a copy, so variables and functions declared through it
     * are seen by evalExpression and evalString.
     */
    public NExprMutableContext getDeclarations() {
        return exprDeclarations;
    }

    /**
     * Parses and evaluates against the same context. get() is called on the parse result with no
     * fallback, and a null evaluation result comes back as Java null through orNull.
     */
    public Object evalExpression(String expr) {
        NOptional<NExprNode> x = exprDeclarations.parse(expr);
        return x.get().eval(exprDeclarations).orNull();
    }

    /**
     * Each ${...} block is replaced by its evaluated value and text outside blocks is copied
     * unchanged. For example, with a variable name bound to the string doc,
     * file-${upper(name)}.txt becomes file-DOC.txt.
     */
    public String evalString(String text) {
        return replaceDollarString(text, new Function<String, String>() {
            @Override
            public String apply(String s1) {
                Object value = evalExpression(s1);
                // The replacement handed back is never null, because replaceDollarString throws on
                // a null replacement; a null from the stringifier therefore becomes the text null
                // here.
                if (stringifier != null) {
                    String x = stringifier.apply(value);
                    if (x == null) {
                        x = String.valueOf(x);
                    }
                    return x;
                }
                return String.valueOf(value);
            }
        });
    }

    /**
     * Replaces every ${...} block in text with the result of m applied to its content,
     * keeping quoted strings and nested braces inside the block.
     */
    private static String replaceDollarString(String text, Function<String, String> m) {
        // Reading goes through BufferedReader, whose read is declared to throw IOException; every
        // such failure is rethrown unchecked.
        BufferedReader reader = new BufferedReader(new StringReader(text));
        int ch;
        // all collects the output; expr collects the inner text of the block being read, without
        // the opening ${ and the closing brace.
        StringBuilder all = new StringBuilder();
        StringBuilder expr = new StringBuilder();
        ParserState st = ParserState.TXT;
        // k counts braces opened inside the current block and not yet closed, so the block ends at
        // the closing brace met while k is zero.
        int k = 0;
        while (true) {
            try {
                // read returns -1 at end of input, which ends the scan.
                if (!((ch = reader.read()) != -1)) break;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // Each state branch sets stop after handling the character, so the inner loop handles
            // one character per pass.
            boolean stop = false;
            while (!stop) {
                switch (st) {
                    // Inside a double-quoted string every character, braces included, is copied to
                    // the expression, so ${"}"} is one block whose text is "}". A backslash copies
                    // itself and the next character, so an escaped quote does not end the string;
                    // a backslash at the end of input throws.
                    case DQUOTE: {
                        switch (ch) {
                            case '"': {
                                stop = true;
                                expr.append((char) ch);
                                st = ParserState.EXPR;
                                break;
                            }
                            case '\\': {
                                expr.append((char) ch);
                                try {
                                    ch = reader.read();
                                } catch (IOException e) {
                                    throw new RuntimeException(e);
                                }
                                if (ch < 0) {
                                    throw new IllegalArgumentException("expected \"");
                                }
                                expr.append((char) ch);
                                stop = true;
                                break;
                            }
                            default:
                                expr.append((char) ch);
                                stop = true;
                                break;
                        }
                        break;
                    }
                    // Same rules as the double-quoted state, for single quotes; only an unescaped
                    // single quote returns to the expression state.
                    case SQUOTE: {
                        switch (ch) {
                            case '\'': {
                                stop = true;
                                expr.append((char) ch);
                                st = ParserState.EXPR;
                                break;
                            }
                            case '\\': {
                                expr.append((char) ch);
                                try {
                                    ch = reader.read();
                                } catch (IOException e) {
                                    throw new RuntimeException(e);
                                }
                                if (ch < 0) {
                                    throw new IllegalArgumentException("expected '");
                                }
                                expr.append((char) ch);
                                stop = true;
                                break;
                            }
                            default:
                                expr.append((char) ch);
                                stop = true;
                                break;
                        }
                        break;
                    }
                    case EXPR: {
                        switch (ch) {
                            // Nested braces stay in the expression text, so ${f({a})} passes
                            // f({a}) to the callback: the inner { raises k to 1 and its } lowers
                            // it back to 0.
                            case '{': {
                                expr.append((char) ch);
                                k++;
                                stop = true;
                                break;
                            }
                            case '}': {
                                if (k > 0) {
                                    k--;
                                    expr.append('}');
                                    stop = true;
                                    break;
                                }
                                // The unmatched brace ends the block. The expression text is
                                // taken, the buffer is cleared for the next block and the state is
                                // reset before m is called. A null from m aborts with the block
                                // text in the message.
                                stop = true;
                                String sExpr = expr.toString();
                                expr.delete(0, sExpr.length());
                                st = ParserState.TXT;
                                String replace = m.apply(sExpr);
                                if (replace == null) {
                                    throw new IllegalArgumentException("invalid expr " + sExpr);
                                } else {
                                    all.append(replace);
                                }
                                break;
                            }
                            case '\'': {
                                expr.append((char) ch);
                                st = ParserState.SQUOTE;
                                stop = true;
                                break;
                            }
                            case '"': {
                                expr.append((char) ch);
                                st = ParserState.DQUOTE;
                                stop = true;
                                break;
                            }
                            default: {
                                expr.append((char) ch);
                                stop = true;
                            }
                        }
                        break;
                    }
                    case TXT: {
                        switch (ch) {
                            // A dollar sign starts a block only when the very next character is an
                            // opening brace. Otherwise the dollar and that next character are both
                            // copied, and the next character is consumed here. In $${x}, the
                            // second dollar is copied together with the first and {x} then passes
                            // through as plain text; a dollar at the end of input is copied alone.
                            case '$': {
                                try {
                                    reader.mark(1);
                                    int c2 = reader.read();
                                    if (c2 == '{') {
                                        expr.delete(0, expr.length());
                                        st = ParserState.EXPR;
                                        k = 0;
                                    } else {
                                        all.append('$');
                                        if (c2 != -1) {
                                            all.append((char) c2);
                                        }
                                    }
                                } catch (IOException e) {
                                    throw new RuntimeException(e);
                                }
                                break;
                            }
                            // Any other character, including a closing brace, is copied as it is.
                            default: {
                                all.append((char) ch);
                            }
                        }
                        stop = true;
                        break;
                    }
                }
            }
        }
        // Input that ends inside a block or inside a quoted string throws, so ${abc with no
        // closing brace is rejected rather than dropped.
        if (st != ParserState.TXT) {
            throw new IllegalArgumentException("end of text");
        }
        return all.toString();
    }

    /**
     * Returns this so the call can be chained after construction; passing null restores the
     * String.valueOf fallback.
     */
    public AppEvalContext setStringifier(Function<Object, String> stringifier) {
        this.stringifier = stringifier;
        return this;
    }


    /**
     * Shared base for the date functions. Only an Instant argument is handled, converted to the
     * JVM default time zone, so the same instant can give a different day, month or year on
     * machines set to different zones. No argument, a null argument or any other type, such as a
     * string, gives null. The argument is read with value() rather than evaluated against the
     * context.
     */
    private static abstract class AbstractInstantFct implements NExprCallHandler {

        protected abstract Object evalZonedDateTime(ZonedDateTime z);

        @Override
        public Object eval(NExprCallContext callContext) {
            String name = callContext.name();
            List<NExprNodeValue> args = callContext.args();
            NExprContext context = callContext.context();
            Object value = args.isEmpty() ? null : args.get(0).value();
            if (value == null) {
                return null;
            } else if (value instanceof Instant) {
                ZonedDateTime z = ((Instant) value).atZone(ZoneId.systemDefault());
                return evalZonedDateTime(z);
            } else {
                return null;
            }
        }
    }

    /**
     * Returns the extension that AppAbsolutePath computes from the argument's toString; a null or
     * missing argument gives null. It differs from FileExtLongFct only in the second argument
     * passed there.
     */
    private static class FileExtShortFct implements NExprCallHandler {

        @Override
        public Object eval(NExprCallContext callContext) {
            String name = callContext.name();
            List<NExprNodeValue> args = callContext.args();
            NExprContext context = callContext.context();
            Object value = args.isEmpty() ? null : args.get(0).value();
            if (value == null) {
                return null;
            } else {
                String s = value.toString();
                return AppAbsolutePath.getFileExtension(s, false, false);
            }
        }
    }

    /**
     * Same as FileExtShortFct except that true is passed as the second argument of
     * getFileExtension.
     */
    private static class FileExtLongFct implements NExprCallHandler {

        @Override
        public Object eval(NExprCallContext callContext) {
            String name = callContext.name();
            List<NExprNodeValue> args = callContext.args();
            NExprContext context = callContext.context();
            Object value = args.isEmpty() ? null : args.get(0).value();
            if (value == null) {
                return null;
            } else {
                String s = value.toString();
                return AppAbsolutePath.getFileExtension(s, true, false);
            }
        }
    }

    /**
     * Lower-cases the argument's toString; toLowerCase without a locale uses the default locale,
     * so results can vary with it. A null or missing argument gives null.
     */
    private static class StringLowerFct implements NExprCallHandler {

        @Override
        public Object eval(NExprCallContext callContext) {
            String name = callContext.name();
            List<NExprNodeValue> args = callContext.args();
            NExprContext context = callContext.context();
            Object value = args.isEmpty() ? null : args.get(0).value();
            if (value == null) {
                return null;
            } else {
                String s = value.toString();
                return s.toLowerCase();
            }
        }
    }

    /**
     * Upper-cases with the default locale, like StringLowerFct; a null or missing argument gives
     * null.
     */
    private static class StringUpperFct implements NExprCallHandler {

        @Override
        public Object eval(NExprCallContext callContext) {
            String name = callContext.name();
            List<NExprNodeValue> args = callContext.args();
            NExprContext context = callContext.context();
            Object value = args.isEmpty() ? null : args.get(0).value();
            if (value == null) {
                return null;
            } else {
                String s = value.toString();
                return s.toUpperCase();
            }
        }
    }

    /**
     * Reformats the argument's text through NNameFormat UPPER_CAMEL_CASE; as with the other string
     * functions, a null or missing input gives null instead of an error.
     */
    private static class StringUpperCamelFct implements NExprCallHandler {

        @Override
        public Object eval(NExprCallContext callContext) {
            String name = callContext.name();
            List<NExprNodeValue> args = callContext.args();
            NExprContext context = callContext.context();
            Object value = args.isEmpty() ? null : args.get(0).value();
            if (value == null) {
                return null;
            } else {
                String s = value.toString();
                return NNameFormat.UPPER_CAMEL_CASE.format(s);
            }
        }
    }

    /**
     * Same as StringUpperCamelFct, using LOWER_CAMEL_CASE.
     */
    private static class StringLowerCamelFct implements NExprCallHandler {

        @Override
        public Object eval(NExprCallContext callContext) {
            String name = callContext.name();
            List<NExprNodeValue> args = callContext.args();
            NExprContext context = callContext.context();
            Object value = args.isEmpty() ? null : args.get(0).value();
            if (value == null) {
                return null;
            } else {
                String s = value.toString();
                return NNameFormat.LOWER_CAMEL_CASE.format(s);
            }
        }
    }

    /**
     * Same pattern, using UPPER_KEBAB_CASE.
     */
    private static class StringUpperKebabFct implements NExprCallHandler {

        @Override
        public Object eval(NExprCallContext callContext) {
            String name = callContext.name();
            List<NExprNodeValue> args = callContext.args();
            NExprContext context = callContext.context();
            Object value = args.isEmpty() ? null : args.get(0).value();
            if (value == null) {
                return null;
            } else {
                String s = value.toString();
                return NNameFormat.UPPER_KEBAB_CASE.format(s);
            }
        }
    }

    /**
     * Same pattern, using LOWER_KEBAB_CASE.
     */
    private static class StringLowerKebabFct implements NExprCallHandler {

        @Override
        public Object eval(NExprCallContext callContext) {
            String name = callContext.name();
            List<NExprNodeValue> args = callContext.args();
            NExprContext context = callContext.context();
            Object value = args.isEmpty() ? null : args.get(0).value();
            if (value == null) {
                return null;
            } else {
                String s = value.toString();
                return NNameFormat.LOWER_KEBAB_CASE.format(s);
            }
        }
    }

    /**
     * Removes leading and trailing characters at or below the space character from the argument's
     * text; a null or missing input gives null.
     */
    private static class StringTrimFct implements NExprCallHandler {

        @Override
        public Object eval(NExprCallContext callContext) {
            String name = callContext.name();
            List<NExprNodeValue> args = callContext.args();
            NExprContext context = callContext.context();
            Object value = args.isEmpty() ? null : args.get(0).value();
            if (value == null) {
                return null;
            } else {
                String s = value.toString();
                return s.trim();
            }
        }
    }


    /**
     * One instance of each handler is shared by every context. None of these handlers has fields,
     * so sharing them carries no state from one call to the next.
     */
    public static final NExprCallHandler YEAR_FCT = new AppEvalContext.YearFct();
    public static final NExprCallHandler MONTH_SHORT_FCT = new AppEvalContext.MonthShortFct();
    public static final NExprCallHandler MONTH_NARROW_FCT = new AppEvalContext.MonthNarrowFct();
    public static final NExprCallHandler MONTH_LONG_FCT = new AppEvalContext.MonthLongFct();

    public static final NExprCallHandler DAY_OF_WEEK_SHORT_FCT = new AppEvalContext.DayOfWeekShortFct();
    public static final NExprCallHandler DAY_OF_WEEK_NARROW_FCT = new AppEvalContext.DayOfWeekNarrowFct();
    public static final NExprCallHandler DAY_OF_WEEK_LONG_FCT = new AppEvalContext.DayOfWeekLongFct();
    public static final NExprCallHandler DAY_OF_MONTH_FCT = new AppEvalContext.DayOfMonthFct();
    public static final NExprCallHandler FILE_EXT_SHORT_FCT = new AppEvalContext.FileExtShortFct();
    public static final NExprCallHandler FILE_EXT_LONG_FCT = new AppEvalContext.FileExtLongFct();
    public static final NExprCallHandler LOWER_FCT = new AppEvalContext.StringLowerFct();
    public static final NExprCallHandler UPPER_FCT = new AppEvalContext.StringUpperFct();
    public static final NExprCallHandler UPPER_CAMEL_FCT = new AppEvalContext.StringUpperCamelFct();
    public static final NExprCallHandler LOWER_CAMEL_FCT = new AppEvalContext.StringLowerCamelFct();
    public static final NExprCallHandler UPPER_KEBAB_FCT = new AppEvalContext.StringUpperKebabFct();
    public static final NExprCallHandler LOWER_KEBAB_FCT = new AppEvalContext.StringLowerKebabFct();
    public static final NExprCallHandler TRIM_FCT = new AppEvalContext.StringTrimFct();

    /**
     * Day-of-week name in the default locale; SHORT gives abbreviations such as Mon in an English
     * locale.
     */
    private static class DayOfWeekShortFct extends AppEvalContext.AbstractInstantFct {

        protected Object evalZonedDateTime(ZonedDateTime z) {
            return z.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault());
        }
    }

    /**
     * NARROW gives a single letter such as M in an English locale, so Tuesday and Thursday both
     * print as T.
     */
    private static class DayOfWeekNarrowFct extends AppEvalContext.AbstractInstantFct {

        protected Object evalZonedDateTime(ZonedDateTime z) {
            return z.getDayOfWeek().getDisplayName(TextStyle.NARROW, Locale.getDefault());
        }
    }

    /**
     * FULL gives the whole name, such as Monday in an English locale.
     */
    private static class DayOfWeekLongFct extends AppEvalContext.AbstractInstantFct {

        protected Object evalZonedDateTime(ZonedDateTime z) {
            return z.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault());
        }
    }

    /**
     * Returns the day of month as an Integer from 1 to 31 rather than as text, so templates print
     * it without padding, for example 5 and not 05.
     */
    private static class DayOfMonthFct extends AppEvalContext.AbstractInstantFct {

        protected Object evalZonedDateTime(ZonedDateTime z) {
            return z.getDayOfMonth();
        }
    }

    /**
     * Short month name in the default locale, such as Jan in an English locale; the month function
     * also maps here.
     */
    private static class MonthShortFct extends AppEvalContext.AbstractInstantFct {

        protected Object evalZonedDateTime(ZonedDateTime z) {
            return z.getMonth().getDisplayName(TextStyle.SHORT, Locale.getDefault());
        }
    }

    /**
     * NARROW month names are single letters in an English locale, so several months share a name,
     * such as J for three of them.
     */
    private static class MonthNarrowFct extends AppEvalContext.AbstractInstantFct {

        protected Object evalZonedDateTime(ZonedDateTime z) {
            return z.getMonth().getDisplayName(TextStyle.NARROW, Locale.getDefault());
        }
    }

    /**
     * Full month name in the default locale, such as January in an English locale.
     */
    private static class MonthLongFct extends AppEvalContext.AbstractInstantFct {

        protected Object evalZonedDateTime(ZonedDateTime z) {
            return z.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault());
        }
    }

    /**
     * Year as an Integer in the default time zone; near New Year the result can differ between
     * zones.
     */
    private static class YearFct extends AppEvalContext.AbstractInstantFct {

        protected Object evalZonedDateTime(ZonedDateTime z) {
            return z.getYear();
        }
    }

    /**
     * States of the template scanner: TXT copies plain text, EXPR collects the expression of a
     * block, and SQUOTE and DQUOTE collect quoted strings inside a block, where braces do not
     * count.
     */
    private enum ParserState {
        TXT,
        EXPR,
        SQUOTE,
        DQUOTE
    }

}
