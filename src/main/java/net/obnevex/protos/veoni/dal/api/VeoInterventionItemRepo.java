package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionItem;
import net.obnevex.protos.veoni.infra.query.VeoInterventionItemQuery;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionItemRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoInterventionItem; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoInterventionItemRepo
        extends AppEntityRepo<VeoInterventionItem, VeoInterventionItemRef, VeoInterventionItemQuery> {
}
