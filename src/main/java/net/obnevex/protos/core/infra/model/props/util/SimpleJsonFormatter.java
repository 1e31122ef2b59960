/*
 * Renders a tree of nulls, booleans, strings, numbers, instants, enums, lists and maps as indented
 * JSON text by calling format recursively. Each element of a list or map is formatted first, and
 * the result is then passed through indent, so every level of nesting shifts its lines two more
 * spaces right. Map entries become a quoted key, " : " and the formatted value. Any other type
 * ends in IllegalArgumentException.
 */
package net.obnevex.protos.core.infra.model.props.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class SimpleJsonFormatter {
    public static String format(Object o) {
        if (o == null) {
            return "null";
        } else if (o instanceof Boolean) {
            return o.toString();
        } else if (o instanceof String) {
            // Only backspace, form feed, newline, carriage return, double quote and backslash are
            // escaped; every other character is copied as is, so a"b becomes "a\"b" in quotes.
            StringBuilder sb = new StringBuilder("\"");
            for (char c : ((String) o).toCharArray()) {
                switch (c) {
                    case '\b':
                        sb.append("\\b");
                        break;
                    case '\f':
                        sb.append("\\f");
                        break;
                    case '\n':
                        sb.append("\\n");
                        break;
                    case '\r':
                        sb.append("\\r");
                        break;
                    case '"':
                    case '\\':
                        sb.append("\\").append(c);
                        break;
                    default:
                        sb.append(c);
                }
            }
            sb.append("\"");
            return sb.toString();
        } else if (o instanceof Number) {
            // Numbers are written unquoted using their own toString, while instants and enums go
            // through the string branch and come out quoted.
            return String.valueOf(o);
        } else if (o instanceof Instant) {
            return format(String.valueOf(o));
        } else if (o instanceof List) {
            StringBuilder sb = new StringBuilder("[");
            boolean first = true;
            for (Object e : ((List) o)) {
                String sv = format(e);
                if (first) {
                    first = false;
                    // The first element gets two spaces and later ones a leading ", ", then indent
                    // adds two more; the list of 1 and 2 gives "[\n    1\n  , 2\n]".
                    sb.append("\n").append(indent("  " + sv));
                } else {
                    sb.append("\n").append(indent(", " + sv));
                }
            }
            // An empty list produces "[]" on one line, with no newline inside.
            if (first) {
                sb.append("]");
            } else {
                sb.append("\n]");
            }
            return sb.toString();
        } else if (o instanceof Map.Entry) {
            Map.Entry<?, ?> e = (Map.Entry) o;
            Object k = e.getKey();
            Object v = e.getValue();
            // Keys are always turned into quoted strings via String.valueOf, so a number key 5
            // becomes "5" and a null key becomes the quoted text null.
            return format(String.valueOf(k))
                    + " : "
                    + format(v);
        } else if (o instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            boolean first = true;
            // Entries come out in the map's own iteration order, and each one passes through the
            // Map.Entry branch above.
            for (Object e : ((Map) o).entrySet()) {
                String sv = format(e);
                if (first) {
                    first = false;
                    sb.append("\n").append(indent("  " + sv));
                } else {
                    sb.append("\n").append(indent(", " + sv));
                }
            }
            if (first) {
                sb.append("}");
            } else {
                sb.append("\n}");
            }
            return sb.toString();
        } else if (o instanceof Enum) {
            return format(o.toString());
        }
        throw new IllegalArgumentException("unsupported type " + o.getClass() + " as " + o);
    }
    private static String indent(String content) {
        return indent(content, 2);
    }

    /**
     * Splits content with BufferedReader.readLine, so \n, \r and \r\n all end a line, then rejoins
     * the lines with \n, each one prefixed by countBlank spaces; a trailing line break is dropped
     * and empty content yields an empty string.
     */
    private static String indent(String content, int countBlank) {
        BufferedReader br = new BufferedReader(new StringReader(content));
        StringBuilder sb = new StringBuilder();
        String line;
        char[] chars = new char[countBlank];
        Arrays.fill(chars, ' ');
        String prefix = new String(chars);
        boolean first = true;
        try {
            while ((line = br.readLine()) != null) {
                if (first) {
                    first = false;
                } else {
                    sb.append("\n");
                }
                sb.append(prefix).append(line);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return sb.toString();
    }

}
