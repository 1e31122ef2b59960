// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

public class NStringBuilder {

    private final StringBuilder sb;

    public NStringBuilder() {
        this.sb = new StringBuilder();
    }

    public NStringBuilder(String value) {
        this.sb = new StringBuilder(value == null ? "" : value);
    }

    public NStringBuilder append(char c) {
        sb.append(c);
        return this;
    }

    public NStringBuilder append(String s) {
        sb.append(s);
        return this;
    }

    /**
     * Appends count characters drawn at random from chars.
     */
    public NStringBuilder appendRandom(int count, String chars) {
        java.security.SecureRandom random = new java.security.SecureRandom();
        for (int i = 0; i < count; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return this;
    }

    public boolean isEmpty() {
        return sb.length() == 0;
    }

    /**
     * The last character; throws when empty.
     */
    public char last() {
        return sb.charAt(sb.length() - 1);
    }

    /**
     * Puts the prefix at the start of every line.
     */
    public NStringBuilder indent(String prefix) {
        StringBuilder r = new StringBuilder();
        boolean lineStart = true;
        for (int i = 0; i < sb.length(); i++) {
            char c = sb.charAt(i);
            if (lineStart) {
                r.append(prefix);
            }
            r.append(c);
            lineStart = c == '\n';
        }
        sb.setLength(0);
        sb.append(r);
        return this;
    }

    @Override
    public String toString() {
        return sb.toString();
    }
}
