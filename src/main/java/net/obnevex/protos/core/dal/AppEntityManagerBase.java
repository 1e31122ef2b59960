/*
 * Contract for adding, updating and removing entities with trace through a repository passed in on
 * each call, so one manager serves any entity type. The removals return a boolean, and one
 * overload also takes a RemoveStrategy.
 */
package net.obnevex.protos.core.dal;

import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;

public interface AppEntityManagerBase {
    public <P extends WithId, R extends AppItemRef, Q extends AppQuery<Q>> void addWithTrace(P entity, AppEntityRepo<P, R, Q> repo);


    public <P extends WithId, R extends AppItemRef, Q extends AppQuery<Q>> void updateWithTrace(P entity, AppEntityRepo<P, R, Q> repo) ;


    public <P extends WithId, R extends AppItemRef, Q extends AppQuery<Q>> P updateRefWithTrace(R entity, AppEntityRepo<P, R, Q> repo);


    public <P extends WithId, R extends AppItemRef, Q extends AppQuery<Q>> boolean removeWithTrace(P existing, AppEntityRepo<P, R, Q> repo);


    public <P extends WithId, R extends AppItemRef, Q extends AppQuery<Q>> boolean removeWithTrace(P existing, RemoveStrategy strategy, AppEntityRepo<P, R, Q> repo);

}
