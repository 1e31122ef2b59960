/*
 * Spring repository for tracker box manufacturers, built on the shared JPA entity repository base.
 * The constructor registers the domain, reference, query and JPA entity classes with the base. The
 * query builder override delegates to the base without adding conditions.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.box;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoTrackerBoxManufacturerRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.box.JpaVeoTrackerBoxManufacturer;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBoxManufacturer;
import net.obnevex.protos.veoni.infra.query.VeoTrackerBoxManufacturerQuery;
import net.obnevex.protos.veoni.infra.ref.VeoTrackerBoxManufacturerRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoTrackerBoxManufacturerRepo
    extends JpaAppEntityRepoBase<VeoTrackerBoxManufacturer, VeoTrackerBoxManufacturerRef, VeoTrackerBoxManufacturerQuery, JpaVeoTrackerBoxManufacturer>
    implements VeoTrackerBoxManufacturerRepo {

    /**
     * The four class tokens follow the order of the generic parameters declared on
     * JpaAppEntityRepoBase.
     */
    public JpaVeoTrackerBoxManufacturerRepo() {
        super(VeoTrackerBoxManufacturer.class, VeoTrackerBoxManufacturerRef.class, VeoTrackerBoxManufacturerQuery.class, JpaVeoTrackerBoxManufacturer.class);
    }

    @Override
    public JpaQueryBuilder<VeoTrackerBoxManufacturer, VeoTrackerBoxManufacturerRef, VeoTrackerBoxManufacturerQuery, JpaVeoTrackerBoxManufacturer> queryBuilder(VeoTrackerBoxManufacturerQuery q) {
        // A null query is replaced with a new VeoTrackerBoxManufacturerQuery, so the base call
        // always gets an object.
        if (q == null) {
            q = new VeoTrackerBoxManufacturerQuery();
        }
        return super.queryBuilder(q);
    }
}
