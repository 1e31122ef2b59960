/*
 * One step run against an entity instance during a repository operation. The old instance, the add
 * flag, the repository and the timestamp are passed so each step can use what it needs.
 */
package net.obnevex.protos.core.service.impl.entity;

import java.time.Instant;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;

interface AppEntityInstanceProcessor {
    <P extends WithId, R extends AppItemRef, Q extends AppQuery<Q>>
    void process(WithId instance, Object oldInstance, boolean onAdd, AppEntityRepo<P, R, Q> repo, Instant now);
}
