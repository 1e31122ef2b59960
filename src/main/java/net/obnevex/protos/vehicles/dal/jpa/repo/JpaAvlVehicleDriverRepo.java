/*
 * Adapts the shared JPA entity repository to vehicle drivers. The constructor registers the four
 * related classes with the base class. queryBuilder turns a null query into an empty
 * AvlVehicleDriverQuery and then uses the inherited builder unchanged; the query type extends the
 * plain AppEntityQuery, not the tree variant.
 */
package net.obnevex.protos.vehicles.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.vehicles.dal.api.AvlVehicleDriverRepo;
import net.obnevex.protos.vehicles.dal.jpa.entity.JpaAvlVehicleDriver;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleDriver;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleDriverQuery;
import net.obnevex.protos.vehicles.infra.ref.AvlVehicleDriverRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaAvlVehicleDriverRepo extends JpaAppEntityRepoBase<AvlVehicleDriver, AvlVehicleDriverRef, AvlVehicleDriverQuery, JpaAvlVehicleDriver>
        implements AvlVehicleDriverRepo {

    public JpaAvlVehicleDriverRepo() {
        // The arguments must follow the base's type-parameter order: domain entity, ref, query,
        // JPA entity.
        super(AvlVehicleDriver.class, AvlVehicleDriverRef.class, AvlVehicleDriverQuery.class, JpaAvlVehicleDriver.class);
    }

    @Override
    public JpaQueryBuilder<AvlVehicleDriver, AvlVehicleDriverRef, AvlVehicleDriverQuery, JpaAvlVehicleDriver> queryBuilder(AvlVehicleDriverQuery q) {
        // Substituting an empty query keeps the base builder from being handed null.
        if (q == null) {
            q = new AvlVehicleDriverQuery();
        }
        return super.queryBuilder(q);
    }
}
