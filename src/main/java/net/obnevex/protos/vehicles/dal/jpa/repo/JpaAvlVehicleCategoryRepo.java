/*
 * Adapts the shared JPA entity repository to vehicle categories. The constructor gives the base
 * class the domain, ref, query and JPA entity classes. queryBuilder replaces a null query with an
 * empty AvlVehicleCategoryQuery and then passes it to the base builder, adding no conditions of
 * its own.
 */
package net.obnevex.protos.vehicles.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.vehicles.dal.api.AvlVehicleCategoryRepo;
import net.obnevex.protos.vehicles.dal.jpa.entity.JpaAvlVehicleCategory;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleCategory;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleCategoryQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleCategoryRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaAvlVehicleCategoryRepo extends JpaAppEntityRepoBase<AvlVehicleCategory, AvlVehicleCategoryRef, AvlVehicleCategoryQuery, JpaAvlVehicleCategory>
        implements AvlVehicleCategoryRepo {

    public JpaAvlVehicleCategoryRepo() {
        // The four class tokens follow the same order as the base class's type parameters: domain
        // entity, ref, query, then JPA entity.
        super(AvlVehicleCategory.class, AvlVehicleCategoryRef.class, AvlVehicleCategoryQuery.class, JpaAvlVehicleCategory.class);
    }

    @Override
    public JpaQueryBuilder<AvlVehicleCategory, AvlVehicleCategoryRef, AvlVehicleCategoryQuery, JpaAvlVehicleCategory> queryBuilder(AvlVehicleCategoryQuery q) {
        // A null query becomes a fresh query object, so the base builder is never handed null.
        if (q == null) {
            q = new AvlVehicleCategoryQuery();
        }
        return super.queryBuilder(q);
    }
}
