// Stand-in for the maker's nsql library (net.obnevex.nsql), written from this project's callers.
package net.obnevex.nsql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * An open JDBC connection.
 */
public final class NSqlConnection implements AutoCloseable {
    private final Connection connection;

    NSqlConnection(Connection connection) {
        this.connection = connection;
    }

    public static NSqlConnection of(NSqlConnectionString cs) {
        try {
            return new NSqlConnection(DriverManager.getConnection(cs.url(), cs.username(), cs.password()));
        } catch (SQLException ex) {
            throw new UncheckedSqlException(ex);
        }
    }

    Connection connection() {
        return connection;
    }

    public Connection getConnection() {
        return connection;
    }

    public NSqlQuery query() {
        return new NSqlQuery(this, null);
    }

    public NSqlQuery query(String sql) {
        return new NSqlQuery(this, sql);
    }

    public NQueryResult executeQuery(String sql) {
        try {
            Statement st = connection.createStatement();
            try {
                return new NQueryResult(st, st.executeQuery(sql));
            } catch (SQLException ex) {
                st.close();
                throw ex;
            }
        } catch (SQLException ex) {
            throw new UncheckedSqlException(ex);
        }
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
