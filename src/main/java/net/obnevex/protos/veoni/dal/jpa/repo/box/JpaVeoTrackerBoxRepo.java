/*
 * Spring repository for tracker boxes, built on the shared JPA entity repository base. Its query
 * builder adds four conditions to the base builder, each read from the query: a string selector on
 * serialNumber, a reference selector on currentVehicle, a boolean selector on inUse and an enum
 * selector on status.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.box;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoTrackerBoxRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.box.JpaVeoTrackerBox;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBox;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxQuery;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoTrackerBoxRepo
        extends JpaAppEntityRepoBase<VeoTrackerBox, VeoTrackerBoxRef, VeoTrackerBoxQuery, JpaVeoTrackerBox>
        implements VeoTrackerBoxRepo {

    /**
     * Passes the class tokens in the order of the base class's generic parameters.
     */
    public JpaVeoTrackerBoxRepo() {
        super(VeoTrackerBox.class, VeoTrackerBoxRef.class, VeoTrackerBoxQuery.class, JpaVeoTrackerBox.class);
    }

    @Override
    public JpaQueryBuilder<VeoTrackerBox, VeoTrackerBoxRef, VeoTrackerBoxQuery, JpaVeoTrackerBox> queryBuilder(VeoTrackerBoxQuery q) {
        // Guards the four q.whereX() calls below against a null query.
        if (q == null) {
            q = new VeoTrackerBoxQuery();
        }
        return super.queryBuilder(q)
                .whereStringQuerySelector("serialNumber", q.whereSerialNumber())
                .whereRefQuerySelector("currentVehicle", q.whereCurrentVehicle())
                .whereBooleanQuerySelector("inUse", q.whereInUse())
                .whereEnumQuerySelector("status", q.whereStatus());
    }
}
