/*
 * Declares the data-access contract for VeoDriverCo2Summary records by binding the entity, its
 * reference type and its query type to AppEntityRepo, with no added methods.
 */
package net.obnevex.protos.veoni.dal.api.integration;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.integration.VeoDriverCo2Summary;
import net.obnevex.protos.veoni.infra.query.VeoDriverCo2SummaryQuery;
import net.obnevex.protos.veoni.infra.ref.VeoDriverCo2SummaryRef;

import org.springframework.stereotype.Repository;

@Repository
public interface VeoDriverCo2SummaryRepo
        extends AppEntityRepo<VeoDriverCo2Summary, VeoDriverCo2SummaryRef, VeoDriverCo2SummaryQuery> {
}
