/*
 * Adapts the shared JPA entity repository to vehicle groups. The constructor passes the base class
 * the four classes it works with. queryBuilder swaps a null query for an empty
 * AvlVehicleGroupQuery, a tree-entity query, and relies wholly on the inherited builder.
 */
package net.obnevex.protos.vehicles.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.vehicles.dal.api.AvlVehicleGroupRepo;
import net.obnevex.protos.vehicles.dal.jpa.entity.JpaAvlVehicleGroup;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleGroup;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleGroupQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleGroupRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaAvlVehicleGroupRepo extends JpaAppEntityRepoBase<AvlVehicleGroup, AvlVehicleGroupRef, AvlVehicleGroupQuery, JpaAvlVehicleGroup>
        implements AvlVehicleGroupRepo {

    public JpaAvlVehicleGroupRepo() {
        // The class tokens are listed in the base's type-parameter order: domain entity, ref,
        // query, JPA entity.
        super(AvlVehicleGroup.class, AvlVehicleGroupRef.class, AvlVehicleGroupQuery.class, JpaAvlVehicleGroup.class);
    }

    @Override
    public JpaQueryBuilder<AvlVehicleGroup, AvlVehicleGroupRef, AvlVehicleGroupQuery, JpaAvlVehicleGroup> queryBuilder(AvlVehicleGroupQuery q) {
        // Null is replaced here, so every caller may pass no query at all.
        if (q == null) {
            q = new AvlVehicleGroupQuery();
        }
        return super.queryBuilder(q);
    }
}
