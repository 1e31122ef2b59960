/*
 * Tests whether a path, after its first length characters, is one folder segment ending in "/".
 * With length 6, "/docs/reports/" passes, while "/docs/a/b/", "/docs/f.txt" and null fail.
 */
package net.obnevex.protos.files.service.impl.entity.store.props;

import java.util.function.Predicate;

public class IsImmediateFolder implements Predicate<String> {

    private final int length;

    public IsImmediateFolder(int length) {
        this.length = length;
    }

    @Override
    public boolean test(String x) {
        if (x != null && x.length() > length) {
            String t = x.substring(length);
            if (t.endsWith("/")) {
                t = t.substring(0, t.length() - 1);
                return t.indexOf('/') < 0;
            }
        }
        return false;
    }
}
