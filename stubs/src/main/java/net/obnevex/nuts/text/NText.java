// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.text;

/**
 * A piece of text to print or render.
 */
public final class NText {

    private final String text;

    private NText(String text) {
        this.text = text;
    }

    public static NText of(String text) {
        return new NText(text);
    }

    @Override
    public String toString() {
        return text;
    }
}
