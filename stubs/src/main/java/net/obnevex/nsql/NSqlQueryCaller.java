// Stand-in for the maker's nsql library (net.obnevex.nsql), written from this project's callers.
package net.obnevex.nsql;

import java.sql.SQLException;

/**
 * Called once for each row of a query's result.
 */
public abstract class NSqlQueryCaller<T> {
    public abstract void eachRow(NSqlQueryCallerContext<T> rc) throws SQLException;
}
