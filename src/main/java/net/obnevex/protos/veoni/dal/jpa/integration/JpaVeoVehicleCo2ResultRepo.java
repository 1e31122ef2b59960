/*
 * Spring repository for VeoVehicleCo2Result that inherits persistence from JpaAppEntityRepoBase
 * and narrows queries by vehicle. Its queryBuilder override extends the base builder with a string
 * selector on the vehicleId attribute, taken from the query's whereVehicleId.
 */
package net.obnevex.protos.veoni.dal.jpa.integration;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoVehicleCo2ResultRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.JpaVeoVehicleCo2Result;
import net.obnevex.protos.veoni.infra.entity.integration.VeoVehicleCo2Result;
import net.obnevex.protos.veoni.infra.query.VeoVehicleCo2ResultQuery;
import net.obnevex.protos.veoni.infra.ref.VeoVehicleCo2ResultRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoVehicleCo2ResultRepo
        extends JpaAppEntityRepoBase<VeoVehicleCo2Result, VeoVehicleCo2ResultRef, VeoVehicleCo2ResultQuery, JpaVeoVehicleCo2Result>
        implements VeoVehicleCo2ResultRepo {

    /**
     * Passes the four class tokens in generic parameter order so the base knows its concrete types
     * at runtime.
     */
    public JpaVeoVehicleCo2ResultRepo() {
        super(VeoVehicleCo2Result.class, VeoVehicleCo2ResultRef.class, VeoVehicleCo2ResultQuery.class, JpaVeoVehicleCo2Result.class);
    }

    /**
     * Accepts a null query by replacing it with an empty one, so both the base builder and
     * q.whereVehicleId() always get a non-null query object.
     */
    @Override
    public JpaQueryBuilder<VeoVehicleCo2Result, VeoVehicleCo2ResultRef, VeoVehicleCo2ResultQuery, JpaVeoVehicleCo2Result> queryBuilder(VeoVehicleCo2ResultQuery q) {
        if(q==null){
            q=new VeoVehicleCo2ResultQuery();
        }
        // The attribute name "vehicleId" must match the JpaVeoVehicleCo2Result field the selector
        // applies to.
        return super.queryBuilder(q)
                .whereStringQuerySelector("vehicleId",q.whereVehicleId())
                ;
    }
}
