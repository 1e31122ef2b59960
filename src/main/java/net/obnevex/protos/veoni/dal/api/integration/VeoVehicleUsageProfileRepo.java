/*
 * Binds VeoVehicleUsageProfile, its reference type and its query type to AppEntityRepo; like the
 * location-visit contract, it declares no methods and no stereotype annotation.
 */
package net.obnevex.protos.veoni.dal.api.integration;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleUsageProfile;
import net.obnevex.protos.veoni.infra.query.VeoVehicleUsageProfileQuery;
import net.obnevex.protos.veoni.infra.ref.VeoVehicleUsageProfileRef;

public interface VeoVehicleUsageProfileRepo extends AppEntityRepo<VeoVehicleUsageProfile, VeoVehicleUsageProfileRef, VeoVehicleUsageProfileQuery> {
}
