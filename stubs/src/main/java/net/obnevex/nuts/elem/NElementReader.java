// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.elem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the text form of elements, a superset of JSON: strings in double or single quotes, bare
 * names and words (10s, a-b), uplets (a, b) and named uplets name(a, b), commas between children
 * optional, and line or block comments as in Java. A text holding one element gives that element, several
 * give an object of them, and an empty text gives null.
 */
public final class NElementReader {

    private NElementReader() {
    }

    public static NElementReader ofTson() {
        return new NElementReader();
    }

    public NElement read(URL url) {
        try (InputStream in = url.openStream()) {
            return read(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public NElement read(String text) {
        Parser p = new Parser(text);
        List<NElement> all = p.children(-1);
        if (all.isEmpty()) {
            return null;
        }
        return all.size() == 1 ? all.get(0) : new NObjectElement(all);
    }

    private static final class Parser {
        private final String s;
        private int pos;

        Parser(String s) {
            this.s = s;
        }

        /**
         * Children up to the closing char (consumed), or up to the end of text when close is -1.
         */
        List<NElement> children(int close) {
            List<NElement> all = new ArrayList<>();
            while (true) {
                skipBlanks();
                if (pos >= s.length()) {
                    if (close != -1) {
                        throw error("expected '" + (char) close + "'");
                    }
                    return all;
                }
                char c = s.charAt(pos);
                if (c == close) {
                    pos++;
                    return all;
                }
                if (c == ',') {
                    pos++;
                    continue;
                }
                all.add(element());
            }
        }

        NElement element() {
            NElement key = value();
            skipBlanks();
            if (pos < s.length() && s.charAt(pos) == ':') {
                pos++;
                skipBlanks();
                return new NPairElement(key, value());
            }
            return key;
        }

        NElement value() {
            if (pos >= s.length()) {
                throw error("expected value");
            }
            char c = s.charAt(pos);
            switch (c) {
                case '{':
                    pos++;
                    return new NObjectElement(children('}'));
                case '[':
                    pos++;
                    return new NArrayElement(children(']'));
                case '(':
                    pos++;
                    return new NUpletElement(null, children(')'));
                case '"':
                case '\'':
                    return new NStringElement(NElementType.STRING, string(c));
            }
            int start = pos;
            while (pos < s.length() && isWordChar(s.charAt(pos))) {
                pos++;
            }
            if (start == pos) {
                throw error("unexpected '" + c + "'");
            }
            String w = s.substring(start, pos);
            if (pos < s.length() && s.charAt(pos) == '(') {
                pos++;
                return new NUpletElement(w, children(')'));
            }
            return word(w);
        }

        NElement word(String w) {
            switch (w) {
                case "null":
                    return NPrimitiveElement.NULL;
                case "true":
                    return NPrimitiveElement.TRUE;
                case "false":
                    return NPrimitiveElement.FALSE;
            }
            if (w.matches("[-+]?\\d+")) {
                BigInteger b = new BigInteger(w);
                if (b.bitLength() < 32) {
                    return new NNumberElement(b.intValue());
                }
                return new NNumberElement(b.bitLength() < 64 ? (Number) b.longValue() : b);
            }
            if (w.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?")) {
                return new NNumberElement(Double.parseDouble(w));
            }
            return new NStringElement(NElementType.NAME, w);
        }

        String string(char quote) {
            StringBuilder sb = new StringBuilder();
            pos++;
            while (pos < s.length()) {
                char c = s.charAt(pos++);
                if (c == quote) {
                    return sb.toString();
                }
                if (c == '\\' && pos < s.length()) {
                    char e = s.charAt(pos++);
                    switch (e) {
                        case 'n':
                            sb.append('\n');
                            break;
                        case 't':
                            sb.append('\t');
                            break;
                        case 'r':
                            sb.append('\r');
                            break;
                        case 'b':
                            sb.append('\b');
                            break;
                        case 'f':
                            sb.append('\f');
                            break;
                        case 'u':
                            if (pos + 4 > s.length()) {
                                throw error("bad unicode escape");
                            }
                            sb.append((char) Integer.parseInt(s.substring(pos, pos + 4), 16));
                            pos += 4;
                            break;
                        default:
                            sb.append(e);
                    }
                } else {
                    sb.append(c);
                }
            }
            throw error("unterminated string");
        }

        void skipBlanks() {
            while (pos < s.length()) {
                char c = s.charAt(pos);
                if (Character.isWhitespace(c)) {
                    pos++;
                } else if (s.startsWith("//", pos)) {
                    int e = s.indexOf('\n', pos);
                    pos = e < 0 ? s.length() : e + 1;
                } else if (s.startsWith("/*", pos)) {
                    int e = s.indexOf("*/", pos + 2);
                    if (e < 0) {
                        throw error("unterminated comment");
                    }
                    pos = e + 2;
                } else {
                    return;
                }
            }
        }

        static boolean isWordChar(char c) {
            return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '.' || c == '-' || c == '+';
        }

        IllegalArgumentException error(String msg) {
            return new IllegalArgumentException(msg + " at " + pos + " in " + s);
        }
    }
}
