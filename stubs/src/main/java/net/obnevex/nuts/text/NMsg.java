// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.text;

import java.util.Map;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A formatted message, whose text toString() gives: ofC takes C-style (printf) placeholders
 * such as %s, ofV takes $name or ${name} variables from a map (unknown ones stay as written), ofM
 * {{name}} variables from a function,
 * and ofP and ofPlain take the text as it is. A message may carry the log level it is meant for.
 */
public final class NMsg {

    private static final Pattern MUSTACHE = Pattern.compile("\\{\\{\\s*([^{}]*?)\\s*\\}\\}");
    private static final Pattern VAR = Pattern.compile("\\$(?:\\{([^}]*)\\}|([A-Za-z_][A-Za-z0-9_]*))");

    private final String text;
    private final Level level;

    private NMsg(String text) {
        this(text, null);
    }

    private NMsg(String text, Level level) {
        this.text = text;
        this.level = level;
    }

    public static NMsg ofC(String format, Object... args) {
        return new NMsg(String.format(format, args));
    }

    public static NMsg ofV(String format, Map<String, ?> vars) {
        Matcher m = VAR.matcher(format);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String name = m.group(1) != null ? m.group(1) : m.group(2);
            String replacement = vars != null && vars.containsKey(name) ? String.valueOf(vars.get(name)) : m.group();
            m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(sb);
        return new NMsg(sb.toString());
    }

    /**
     * As ofV with a map, the values coming from the function.
     */
    public static NMsg ofV(String format, Function<String, ?> vars) {
        Matcher m = VAR.matcher(format);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String name = m.group(1) != null ? m.group(1) : m.group(2);
            m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(vars.apply(name))));
        }
        m.appendTail(sb);
        return new NMsg(sb.toString());
    }

    /**
     * {{name}} variables, whose values the function gives; one it gives as null stays as written.
     */
    public static NMsg ofM(String format, Function<String, ?> vars) {
        Matcher m = MUSTACHE.matcher(format);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Object value = vars.apply(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(value != null ? String.valueOf(value) : m.group()));
        }
        m.appendTail(sb);
        return new NMsg(sb.toString());
    }

    public static NMsg ofMissingValue(String name) {
        return new NMsg("missing " + name);
    }

    public static NMsg ofP(String message) {
        return ofPlain(message);
    }

    public static NMsg ofPlain(String message) {
        return new NMsg(message);
    }

    public NMsg asInfo() {
        return new NMsg(text, Level.INFO);
    }

    /**
     * The log level given by asInfo(), or null.
     */
    public Level getLevel() {
        return level;
    }

    @Override
    public String toString() {
        return text;
    }
}
