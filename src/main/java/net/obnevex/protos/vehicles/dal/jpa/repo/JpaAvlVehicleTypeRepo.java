/*
 * JPA-backed store for vehicle types: the constructor hands the generic JPA base its four classes,
 * and query building first replaces a null query with an empty one.
 */
package net.obnevex.protos.vehicles.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.vehicles.dal.api.AvlVehicleTypeRepo;
import net.obnevex.protos.vehicles.dal.jpa.entity.JpaAvlVehicleType;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleType;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleTypeQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleTypeRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaAvlVehicleTypeRepo extends JpaAppEntityRepoBase<AvlVehicleType, AvlVehicleTypeRef, AvlVehicleTypeQuery, JpaAvlVehicleType>
        implements AvlVehicleTypeRepo {

    public JpaAvlVehicleTypeRepo() {
        // The classes follow the order of the base's type parameters: domain entity, ref, query,
        // then JPA entity.
        super(AvlVehicleType.class, AvlVehicleTypeRef.class, AvlVehicleTypeQuery.class, JpaAvlVehicleType.class);
    }

    @Override
    public JpaQueryBuilder<AvlVehicleType, AvlVehicleTypeRef, AvlVehicleTypeQuery, JpaAvlVehicleType> queryBuilder(AvlVehicleTypeQuery q) {
        // A null query becomes a new empty AvlVehicleTypeQuery, so the base builder never receives
        // null.
        if (q == null) {
            q = new AvlVehicleTypeQuery();
        }
        return super.queryBuilder(q);
    }
}
