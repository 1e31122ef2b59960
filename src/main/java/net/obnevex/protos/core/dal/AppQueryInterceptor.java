/*
 * Hook that rewrites a query, returning one of the same type.
 */
package net.obnevex.protos.core.dal;

import net.obnevex.protos.core.infra.entity.query.AppQuery;

public interface AppQueryInterceptor<Q extends AppQuery<Q>> {
    Q transformQuery(Q query);
}
