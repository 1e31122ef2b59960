// Stand-in for the maker's nsql library (net.obnevex.nsql), written from this project's callers.
package net.obnevex.nsql;

import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Runs work on a JDBC connection opened from a connection string; queries run on the connection
 * that the current thread's withConnection opened.
 */
public final class NSqlConnectionRunner {
    private final Supplier<NSqlConnectionString> connectionString;
    private final ThreadLocal<NSqlConnection> current = new ThreadLocal<>();

    private NSqlConnectionRunner(Supplier<NSqlConnectionString> connectionString) {
        this.connectionString = connectionString;
    }

    public static NSqlConnectionRunner byConnectionString(Supplier<NSqlConnectionString> connectionString) {
        return new NSqlConnectionRunner(connectionString);
    }

    public void withConnection(Consumer<NSqlConnection> work) {
        if (current.get() != null) {
            work.accept(current.get());
            return;
        }
        NSqlConnectionString cs = connectionString.get();
        try (NSqlConnection c = new NSqlConnection(DriverManager.getConnection(cs.url(), cs.username(), cs.password()))) {
            current.set(c);
            work.accept(c);
        } catch (SQLException ex) {
            throw new IllegalStateException("unable to connect to " + cs.url(), ex);
        } finally {
            current.remove();
        }
    }

    public QueryCall withQueryCall(String sql) {
        return new QueryCall(sql);
    }

    public final class QueryCall {
        private final String sql;

        private QueryCall(String sql) {
            this.sql = sql;
        }

        /**
         * Runs the query, inside withConnection, and hands each row to the caller.
         */
        public <T> void run(NSqlQueryCaller<T> caller) {
            NSqlConnection c = current.get();
            if (c == null) {
                throw new IllegalStateException("no connection: call withConnection first");
            }
            try (Statement st = c.connection().createStatement(); ResultSet rs = st.executeQuery(sql)) {
                NSqlQueryCallerContext<T> rc = new NSqlQueryCallerContext<>(rs);
                while (rs.next()) {
                    caller.eachRow(rc);
                }
            } catch (SQLException ex) {
                throw new IllegalStateException(ex);
            }
        }
    }
}
