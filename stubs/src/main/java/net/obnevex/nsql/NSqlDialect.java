// Stand-in for the maker's nsql library (net.obnevex.nsql), written from this project's callers.
package net.obnevex.nsql;

/**
 * A database kind and the JDBC url that reaches a database of it.
 */
public enum NSqlDialect {
    MSSQLSERVER_JTDS("jdbc:jtds:sqlserver://%s/%s");

    private final String urlPattern;

    NSqlDialect(String urlPattern) {
        this.urlPattern = urlPattern;
    }

    String url(String host, String dbName) {
        return String.format(urlPattern, host, dbName);
    }
}
