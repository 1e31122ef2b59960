// Stand-in for the maker's nsql library (net.obnevex.nsql), written from this project's callers.
package net.obnevex.nsql;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * An open JDBC connection.
 */
public final class NSqlConnection implements AutoCloseable {
    private final Connection connection;

    NSqlConnection(Connection connection) {
        this.connection = connection;
    }

    Connection connection() {
        return connection;
    }

    @Override
    public void close() {
        try {
            connection.close();
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
