/*
 * Prepares entity queries before they run. One helper scopes a query to the current principal's
 * tenant. The other expands a tree-reference selector into concrete descendant refs through a
 * caller-supplied finder.
 */
package net.obnevex.protos.core.service.impl.util;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.query.AppTreeRefQuerySelector;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;

public class AppQueryUtils {
    public static <T extends AppEntityQuery<T, R>, R> T validateQuery(T query, Supplier<T> newInstance) {
        T q = query;
        if (q == null) {
            q = newInstance.get();
        }
        // The tenant is always overwritten from the current principal, even on a query the caller
        // passed in, and that query object is mutated in place.
        q.setTenant(AppPrincipal.of().getTenant());
        return q;
    }

    public static <R extends AppEntityRef, Q extends AppQuery<Q>> Q transformTreeRefQuerySelector(
            AppQuery<Q> query, AppTreeRefQuerySelector<R, Q> selector, Function<AppTreeRefQuerySelector<R, Q>, List<R>> finder) {
        // The finder only runs when the selector asks for descendants.
        if (!selector.isEmptyDescendent()) {
            List<R> t = finder.apply(selector);
            if (t.isEmpty()) {
                // If no descendant refs are found, the query is made to match nothing.
                query.whereNever();
            } else {
                selector.includeAll(t);
            }
        }
        // This is an unchecked cast that returns the same query instance the caller passed in.
        return (Q) query;
    }
}
