// Stand-in for the maker's nsql library (net.obnevex.nsql), written from this project's callers.
package net.obnevex.nsql;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The rows of an executed query, read once, forward; closing it closes its statement.
 */
public final class NQueryResult implements AutoCloseable {
    private final Statement statement;
    private final ResultSet rs;

    NQueryResult(Statement statement, ResultSet rs) {
        this.statement = statement;
        this.rs = rs;
    }

    public Iterable<NSqlRow> iterable() {
        NSqlRow row = new NSqlRow(rs);
        return () -> new Iterator<>() {
            private Boolean hasNext;

            @Override
            public boolean hasNext() {
                if (hasNext == null) {
                    try {
                        hasNext = rs.next();
                    } catch (SQLException ex) {
                        throw new UncheckedSqlException(ex);
                    }
                }
                return hasNext;
            }

            @Override
            public NSqlRow next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                hasNext = null;
                return row;
            }
        };
    }

    @Override
    public void close() {
        try {
            statement.close();
        } catch (SQLException ex) {
            throw new UncheckedSqlException(ex);
        }
    }
}
