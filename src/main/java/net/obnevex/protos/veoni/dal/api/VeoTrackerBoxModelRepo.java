package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBoxModel;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxModelQuery;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxModelRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoTrackerBoxModel; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoTrackerBoxModelRepo
        extends AppEntityRepo<VeoTrackerBoxModel, VeoTrackerBoxModelRef, VeoTrackerBoxModelQuery> {
}
