/*
 * Contract for reading the results of an AppQuery three ways: as a count, as full entities, or as
 * item references.
 */
package net.obnevex.protos.core.dal;

import java.util.List;

import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;

public interface AppQueryBuilder<T extends WithId, R extends AppItemRef, Q extends AppQuery<Q>> {
    long getResultCount();
    List<T> getResultList();
    List<R> getRefList();
}
