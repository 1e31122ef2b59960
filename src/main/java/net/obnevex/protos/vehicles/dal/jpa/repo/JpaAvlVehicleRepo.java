/*
 * Adapts the shared JPA entity repository to vehicles. Unlike the sibling repositories, it extends
 * the inherited query builder with three vehicle-specific filters. A caller's AvlVehicleQuery, or
 * an empty one if null is given, first goes through the base builder. The result is then narrowed
 * by model, owner and registration number.
 */
package net.obnevex.protos.vehicles.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.vehicles.dal.api.AvlVehicleRepo;
import net.obnevex.protos.vehicles.dal.jpa.entity.JpaAvlVehicle;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicle;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaAvlVehicleRepo extends JpaAppEntityRepoBase<AvlVehicle, AvlVehicleRef, AvlVehicleQuery, JpaAvlVehicle>
        implements AvlVehicleRepo {

    public JpaAvlVehicleRepo() {
        super(AvlVehicle.class, AvlVehicleRef.class, AvlVehicleQuery.class, JpaAvlVehicle.class);
    }

    @Override
    public JpaQueryBuilder<AvlVehicle, AvlVehicleRef, AvlVehicleQuery, JpaAvlVehicle> queryBuilder(AvlVehicleQuery q) {
        // With an empty query, the three selectors below exist but hold whatever defaults the
        // query object starts with.
        if (q == null) {
            q = new AvlVehicleQuery();
        }
        // The property names "model", "vehicleOwner" and "registrationNumber" match the three
        // @QueryField fields of AvlVehicle, so renaming one of those fields means changing its
        // string here too.
        return super.queryBuilder(q)
                .whereRefQuerySelector("model", q.whereModel())
                .whereRefQuerySelector("vehicleOwner", q.whereVehicleOwner())
                .whereStringQuerySelector("registrationNumber", q.whereRegistrationNumber());
    }
}
