// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.elem;

/**
 * A quoted string or a bare name.
 */
public final class NStringElement implements NElement {
    private final NElementType type;
    private final String value;

    NStringElement(NElementType type, String value) {
        this.type = type;
        this.value = value;
    }

    public String stringValue() {
        return value;
    }

    @Override
    public NElementType type() {
        return type;
    }

    @Override
    public String toString() {
        return type == NElementType.NAME ? value : quote(value);
    }

    static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.append('"').toString();
    }
}
