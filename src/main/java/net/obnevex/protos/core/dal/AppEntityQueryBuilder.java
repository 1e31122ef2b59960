/*
 * Marker interface for query builders of entity repositories, adding nothing to AppQueryBuilder.
 */
package net.obnevex.protos.core.dal;

import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;

public interface AppEntityQueryBuilder<P extends WithId, R extends AppItemRef, Q extends AppQuery<Q>>
    extends AppQueryBuilder<P,R,Q>
{
}
