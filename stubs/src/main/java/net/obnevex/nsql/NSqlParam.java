// Stand-in for the maker's nsql library (net.obnevex.nsql), written from this project's callers.
package net.obnevex.nsql;

import java.sql.Timestamp;
import java.sql.Types;
import java.time.Instant;

/**
 * A value bound to a named parameter (:name) of a query.
 */
public final class NSqlParam {
    private final String name;
    private final Object value;
    private final int sqlType;

    private NSqlParam(String name, Object value, int sqlType) {
        this.name = name;
        this.value = value;
        this.sqlType = sqlType;
    }

    public static NSqlParam ofString(String name, String value) {
        return new NSqlParam(name, value, Types.VARCHAR);
    }

    public static NSqlParam ofTimestamp(String name, Instant value) {
        return new NSqlParam(name, value == null ? null : Timestamp.from(value), Types.TIMESTAMP);
    }

    String name() {
        return name;
    }

    Object value() {
        return value;
    }

    int sqlType() {
        return sqlType;
    }
}
