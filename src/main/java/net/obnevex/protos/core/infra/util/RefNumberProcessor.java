/*
 * Builds processors that emit constant text; ofNonBlank and ofNonNull return null for blank or
 * null input, which a resolver can return to defer to the built-in defaults.
 */
package net.obnevex.protos.core.infra.util;

import net.obnevex.nuts.util.NBlankable;

public interface RefNumberProcessor {

    static RefNumberProcessor ofNonBlank(String value) {
        if (NBlankable.isBlank(value)) {
            return null;
        }
        return ofNonNull(value);
    }

    static RefNumberProcessor ofNonNull(final String value) {
        if (value == null) {
            return null;
        }
        return new RefNumberProcessor() {
            @Override
            public RefNumberAndGroup process(RefNumberContext context) {
                return new RefNumberAndGroup(value);
            }
        };
    }

    RefNumberAndGroup process(RefNumberContext context);
}
