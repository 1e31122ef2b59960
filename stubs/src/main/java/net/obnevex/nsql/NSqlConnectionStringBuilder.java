// Stand-in for the maker's nsql library (net.obnevex.nsql), written from this project's callers.
package net.obnevex.nsql;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;

public final class NSqlConnectionStringBuilder {
    private NSqlDialect dialect;
    private String host;
    private String dbName;
    private String username;
    private String password;

    public NSqlConnectionStringBuilder setDialect(NSqlDialect dialect) {
        this.dialect = dialect;
        return this;
    }

    public NSqlConnectionStringBuilder setHost(String host) {
        this.host = host;
        return this;
    }

    public NSqlConnectionStringBuilder setDbName(String dbName) {
        this.dbName = dbName;
        return this;
    }

    public NSqlConnectionStringBuilder setUsername(String username) {
        this.username = username;
        return this;
    }

    public NSqlConnectionStringBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    /**
     * An error when the dialect, host or database name is missing.
     */
    public NOptional<NSqlConnectionString> build() {
        if (dialect == null || NBlankable.isBlank(host) || NBlankable.isBlank(dbName)) {
            return NOptional.ofError(NMsg.ofC("incomplete connection string: dialect=%s, host=%s, db=%s", dialect, host, dbName));
        }
        return NOptional.of(new NSqlConnectionString(dialect, host, dbName, username, password));
    }
}
