package net.obnevex.protos.veoni.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBoxManufacturer;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxManufacturerQuery;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxManufacturerRef;

import org.springframework.stereotype.Repository;

/**
 * Repository for VeoTrackerBoxManufacturer; every operation comes from AppEntityRepo, typed by its Ref
 * and Query.
 */
@Repository
public interface VeoTrackerBoxManufacturerRepo
        extends AppEntityRepo<VeoTrackerBoxManufacturer, VeoTrackerBoxManufacturerRef, VeoTrackerBoxManufacturerQuery> {
}
