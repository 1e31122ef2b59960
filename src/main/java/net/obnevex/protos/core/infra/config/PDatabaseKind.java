/*
 * Lists the database access kinds, MongoDB or JPA, and parses text into one wrapped in an
 * optional.
 */
package net.obnevex.protos.core.infra.config;

import net.obnevex.nuts.util.NEnum;
import net.obnevex.nuts.util.NEnumUtils;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NOptional;

public enum PDatabaseKind implements NEnum {
    MONGODB,
    JPA
    ;
    private final String id;

    PDatabaseKind() {
        // Formatted once from name() at construction, so id() returns this cached value.
        id = NNameFormat.ID_NAME.format(name());
    }

    public String id() {
        return id;
    }

    public static NOptional<PDatabaseKind> parse(String value) {
        return NEnumUtils.parseEnum(value, PDatabaseKind.class);
    }
}
