/*
 * Declares the data-access contract for VeoVehicleCo2Summary records, binding the entity,
 * reference and query types to AppEntityRepo and adding no methods.
 */
package net.obnevex.protos.veoni.dal.api.integration;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleCo2Summary;
import net.obnevex.protos.veoni.infra.query.VeoVehicleCo2SummaryQuery;
import net.obnevex.protos.veoni.infra.ref.VeoVehicleCo2SummaryRef;

import org.springframework.stereotype.Repository;

/**
 * Spring repository stereotype annotation.
 */
@Repository
public interface VeoVehicleCo2SummaryRepo
        extends AppEntityRepo<VeoVehicleCo2Summary, VeoVehicleCo2SummaryRef, VeoVehicleCo2SummaryQuery> {
}
