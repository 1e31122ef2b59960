// Stand-in for the maker's nsql library (net.obnevex.nsql), written from this project's callers.
package net.obnevex.nsql;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.Instant;

/**
 * The current row of a query result, read by column name; a SQL NULL reads as null.
 */
public final class NSqlRow {
    private final ResultSet rs;

    NSqlRow(ResultSet rs) {
        this.rs = rs;
    }

    public String getString(String column) {
        try {
            return rs.getString(column);
        } catch (SQLException ex) {
            throw new UncheckedSqlException(ex);
        }
    }

    public Integer getInt(String column) {
        Number n = number(column);
        return n == null ? null : n.intValue();
    }

    public Long getLong(String column) {
        Number n = number(column);
        return n == null ? null : n.longValue();
    }

    public Double getDouble(String column) {
        Number n = number(column);
        return n == null ? null : n.doubleValue();
    }

    public Instant getInstant(String column) {
        try {
            Timestamp t = rs.getTimestamp(column);
            return t == null ? null : t.toInstant();
        } catch (SQLException ex) {
            throw new UncheckedSqlException(ex);
        }
    }

    private Number number(String column) {
        try {
            Object o = rs.getObject(column);
            if (o == null || o instanceof Number) {
                return (Number) o;
            }
            return Double.valueOf(o.toString().trim());
        } catch (SQLException ex) {
            throw new UncheckedSqlException(ex);
        }
    }
}
