/*
 * Adapts the shared JPA entity repository to vehicle models. The constructor hands the base class
 * the four classes it works with. queryBuilder turns a null query into an empty
 * AvlVehicleModelQuery, a tree-entity query, and adds nothing to the inherited builder.
 */
package net.obnevex.protos.vehicles.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.vehicles.dal.api.AvlVehicleModelRepo;
import net.obnevex.protos.vehicles.dal.jpa.entity.JpaAvlVehicleModel;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleModel;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleModelQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleModelRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaAvlVehicleModelRepo extends JpaAppEntityRepoBase<AvlVehicleModel, AvlVehicleModelRef, AvlVehicleModelQuery, JpaAvlVehicleModel>
        implements AvlVehicleModelRepo {

    public JpaAvlVehicleModelRepo() {
        // The tokens are given in the base's type-parameter order: domain entity, ref, query, JPA
        // entity.
        super(AvlVehicleModel.class, AvlVehicleModelRef.class, AvlVehicleModelQuery.class, JpaAvlVehicleModel.class);
    }

    @Override
    public JpaQueryBuilder<AvlVehicleModel, AvlVehicleModelRef, AvlVehicleModelQuery, JpaAvlVehicleModel> queryBuilder(AvlVehicleModelQuery q) {
        // A missing query is treated as an empty one rather than passed on as null.
        if (q == null) {
            q = new AvlVehicleModelQuery();
        }
        return super.queryBuilder(q);
    }
}
