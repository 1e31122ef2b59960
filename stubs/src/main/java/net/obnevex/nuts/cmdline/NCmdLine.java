// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.cmdline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Command line arguments read from first to last; what is read or skipped is consumed.
 */
public final class NCmdLine {
    private final List<String> args;
    private int index;

    private NCmdLine(List<String> args) {
        this.args = args;
    }

    public static NCmdLine of(String[] args) {
        return new NCmdLine(new ArrayList<>(Arrays.asList(args == null ? new String[0] : args)));
    }

    public boolean isEmpty() {
        return index >= args.size();
    }

    /**
     * An independent line holding the arguments not yet consumed.
     */
    public NCmdLine copy() {
        return new NCmdLine(new ArrayList<>(args.subList(index, args.size())));
    }

    public void skipAll() {
        index = args.size();
    }

    public NCmdLineMatcher matcher() {
        return new NCmdLineMatcher(this);
    }

    String peek() {
        return isEmpty() ? null : args.get(index);
    }

    void skip() {
        if (!isEmpty()) {
            index++;
        }
    }
}
