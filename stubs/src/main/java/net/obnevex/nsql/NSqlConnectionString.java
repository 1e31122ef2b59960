// Stand-in for the maker's nsql library (net.obnevex.nsql), written from this project's callers.
package net.obnevex.nsql;

/**
 * Where and as whom to connect: a dialect, host, database name and account.
 */
public final class NSqlConnectionString {
    private final NSqlDialect dialect;
    private final String host;
    private final String dbName;
    private final String username;
    private final String password;

    NSqlConnectionString(NSqlDialect dialect, String host, String dbName, String username, String password) {
        this.dialect = dialect;
        this.host = host;
        this.dbName = dbName;
        this.username = username;
        this.password = password;
    }

    String url() {
        return dialect.url(host, dbName);
    }

    String username() {
        return username;
    }

    String password() {
        return password;
    }
}
