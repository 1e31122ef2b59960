// Stand-in for the maker's nsql library (net.obnevex.nsql), written from this project's callers.
package net.obnevex.nsql;

import java.sql.ResultSet;

/**
 * The row that a query caller is at.
 */
public final class NSqlQueryCallerContext<T> {
    private final ResultSet rs;

    NSqlQueryCallerContext(ResultSet rs) {
        this.rs = rs;
    }

    public ResultSet rs() {
        return rs;
    }
}
