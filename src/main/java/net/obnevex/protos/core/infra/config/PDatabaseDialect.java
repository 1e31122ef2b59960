/*
 * Lists the database dialects and parses text into one, returning an optional rather than a bare
 * constant.
 */
package net.obnevex.protos.core.infra.config;

import net.obnevex.nuts.util.NEnum;
import net.obnevex.nuts.util.NEnumUtils;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NOptional;

public enum PDatabaseDialect implements NEnum {
    POSTGRES,
    MONGODB,
    UNKNOWN
    ;
    private final String id;

    PDatabaseDialect() {
        // Derived once per constant from name(), so id() just returns the stored string.
        id = NNameFormat.ID_NAME.format(name());
    }

    public String id() {
        return id;
    }

    public static NOptional<PDatabaseDialect> parse(String value) {
        return NEnumUtils.parseEnum(value, PDatabaseDialect.class);
    }
}
