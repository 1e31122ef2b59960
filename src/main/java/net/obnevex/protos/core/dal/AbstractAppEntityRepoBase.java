/*
 * Narrows the repository base to entities whose refs are AppEntityRef and whose queries are
 * AppEntityQuery, passing the three class tokens straight to the parent.
 */
package net.obnevex.protos.core.dal;

import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;

public abstract class AbstractAppEntityRepoBase<P extends WithId, R extends AppEntityRef, Q extends AppEntityQuery<Q, R>> extends AbstractAppRepoBase<P, R, Q> {


    public AbstractAppEntityRepoBase(Class<P> protosType, Class<R> refType, Class<Q> queryType) {
        super(protosType, refType, queryType);
    }
}
