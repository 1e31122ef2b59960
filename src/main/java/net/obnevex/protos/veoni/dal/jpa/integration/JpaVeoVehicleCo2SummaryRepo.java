/*
 * Spring repository bean for VeoVehicleCo2Summary with all storage and query behavior inherited
 * from JpaAppEntityRepoBase, mapped to the JpaVeoVehicleCo2Summary entity and exposed as
 * VeoVehicleCo2SummaryRepo.
 */
package net.obnevex.protos.veoni.dal.jpa.integration;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.veoni.dal.api.integration.VeoVehicleCo2SummaryRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.JpaVeoVehicleCo2Summary;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleCo2Summary;
import net.obnevex.protos.veoni.infra.query.VeoVehicleCo2SummaryQuery;
import net.obnevex.protos.veoni.infra.ref.VeoVehicleCo2SummaryRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoVehicleCo2SummaryRepo
        extends JpaAppEntityRepoBase<VeoVehicleCo2Summary, VeoVehicleCo2SummaryRef, VeoVehicleCo2SummaryQuery, JpaVeoVehicleCo2Summary>
        implements VeoVehicleCo2SummaryRepo {
    /**
     * Gives the base the runtime classes for its domain, reference, query and JPA entity
     * parameters, in that order.
     */
    public JpaVeoVehicleCo2SummaryRepo() {
        super(VeoVehicleCo2Summary.class, VeoVehicleCo2SummaryRef.class, VeoVehicleCo2SummaryQuery.class, JpaVeoVehicleCo2Summary.class);
    }
}
