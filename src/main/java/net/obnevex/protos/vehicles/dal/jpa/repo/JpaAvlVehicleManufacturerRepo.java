/*
 * Adapts the shared JPA entity repository to vehicle manufacturers. The constructor registers the
 * domain, ref, query and JPA entity classes with the base class. queryBuilder replaces a null
 * query with an empty AvlVehicleManufacturerQuery and then delegates to the base builder. It adds
 * no filters, since the manufacturer query has no selectors beyond those of AppEntityQuery.
 */
package net.obnevex.protos.vehicles.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.vehicles.dal.api.AvlVehicleManufacturerRepo;
import net.obnevex.protos.vehicles.dal.jpa.entity.JpaAvlVehicleManufacturer;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleManufacturer;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleManufacturerQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleManufacturerRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaAvlVehicleManufacturerRepo extends JpaAppEntityRepoBase<AvlVehicleManufacturer, AvlVehicleManufacturerRef, AvlVehicleManufacturerQuery, JpaAvlVehicleManufacturer>
        implements AvlVehicleManufacturerRepo {

    public JpaAvlVehicleManufacturerRepo() {
        // The order of these tokens must match the base's type parameters: domain entity, ref,
        // query, JPA entity.
        super(AvlVehicleManufacturer.class, AvlVehicleManufacturerRef.class, AvlVehicleManufacturerQuery.class, JpaAvlVehicleManufacturer.class);
    }

    @Override
    public JpaQueryBuilder<AvlVehicleManufacturer, AvlVehicleManufacturerRef, AvlVehicleManufacturerQuery, JpaAvlVehicleManufacturer> queryBuilder(AvlVehicleManufacturerQuery q) {
        // Guarding against null here means the base builder always receives a query instance.
        if (q == null) {
            q = new AvlVehicleManufacturerQuery();
        }
        return super.queryBuilder(q);
    }
}
