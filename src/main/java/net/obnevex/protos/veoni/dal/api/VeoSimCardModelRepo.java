package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoSimCardModel;
import net.obnevex.protos.veoni.infra.query.VeoSimCardModelQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardModelRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoSimCardModel; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoSimCardModelRepo
        extends AppEntityRepo<VeoSimCardModel, VeoSimCardModelRef, VeoSimCardModelQuery> {
}
