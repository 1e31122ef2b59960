/*
 * JPA repository that maps AvlPosition to JpaAvlPosition. It adds vehicle and time filters to the
 * base query builder.
 */
package net.obnevex.protos.vehicles.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.vehicles.dal.api.AvlPositionRepo;
import net.obnevex.protos.vehicles.dal.jpa.entity.JpaAvlPosition;
import net.obnevex.protos.vehicles.infra.entity.AvlPosition;
import net.obnevex.protos.vehicles.infra.query.AvlPositionQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlPositionRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaAvlPositionRepo extends JpaAppEntityRepoBase<AvlPosition, AvlPositionRef, AvlPositionQuery, JpaAvlPosition>
        implements AvlPositionRepo {

    public JpaAvlPositionRepo() {
        super(AvlPosition.class, AvlPositionRef.class, AvlPositionQuery.class, JpaAvlPosition.class);
    }

    @Override
    public JpaQueryBuilder<AvlPosition, AvlPositionRef, AvlPositionQuery, JpaAvlPosition> queryBuilder(AvlPositionQuery q) {
        // A null query becomes an empty one, so the selectors below can be read safely.
        if (q == null) {
            q = new AvlPositionQuery();
        }
        // The vehicle selector filters the vehicle reference. The timestamp selector works on the
        // nested path positionInfo.statusTime, not on a field named timestamp.
        return super.queryBuilder(q)
                .whereRefQuerySelector("vehicle", q.whereVehicle())
                .whereInstantDateSelector("positionInfo.statusTime", q.whereTimestamp());
    }
}
