/*
 * Spring repository for VeoVehicleUsageProfile that adds nothing to JpaAppEntityRepoBase; it binds
 * the JpaVeoVehicleUsageProfile entity and the related reference and query types, and implements
 * VeoVehicleUsageProfileRepo.
 */
package net.obnevex.protos.veoni.dal.jpa.integration;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.veoni.dal.api.integration.VeoVehicleUsageProfileRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.JpaVeoVehicleUsageProfile;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleUsageProfile;
import net.obnevex.protos.veoni.infra.query.VeoVehicleUsageProfileQuery;
import net.obnevex.protos.veoni.infra.ref.VeoVehicleUsageProfileRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoVehicleUsageProfileRepo
        extends JpaAppEntityRepoBase<VeoVehicleUsageProfile, VeoVehicleUsageProfileRef, VeoVehicleUsageProfileQuery, JpaVeoVehicleUsageProfile>
        implements VeoVehicleUsageProfileRepo {
    /**
     * Supplies the four class objects in the same order as the generic parameters, since erased
     * generics leave the base no other way to learn them.
     */
    public JpaVeoVehicleUsageProfileRepo() {
        super(VeoVehicleUsageProfile.class, VeoVehicleUsageProfileRef.class, VeoVehicleUsageProfileQuery.class, JpaVeoVehicleUsageProfile.class);
    }
}
