/*
 * Spring repository for SIM card manufacturers, built on the shared JPA entity repository base.
 * The constructor supplies the class tokens that tie the domain, reference and query types to the
 * JPA entity. The query builder override only guards against a null query before delegating.
 */
package net.obnevex.protos.veoni.dal.jpa.repo.box;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.veoni.dal.api.VeoSimCardManufacturerRepo;
import net.obnevex.protos.veoni.dal.jpa.entity.sim.JpaVeoSimCardManufacturer;
import net.obnevex.protos.veoni.infra.entity.VeoSimCardManufacturer;
import net.obnevex.protos.veoni.infra.query.VeoSimCardManufacturerQuery;
import net.obnevex.protos.veoni.infra.ref.VeoSimCardManufacturerRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaVeoSimCardManufacturerRepo
    extends JpaAppEntityRepoBase<VeoSimCardManufacturer, VeoSimCardManufacturerRef, VeoSimCardManufacturerQuery, JpaVeoSimCardManufacturer>
    implements VeoSimCardManufacturerRepo {

    public JpaVeoSimCardManufacturerRepo() {
        super(VeoSimCardManufacturer.class, VeoSimCardManufacturerRef.class, VeoSimCardManufacturerQuery.class, JpaVeoSimCardManufacturer.class);
    }

    /**
     * Returns the base builder for the given query and adds no extra conditions for manufacturers.
     */
    @Override
    public JpaQueryBuilder<VeoSimCardManufacturer, VeoSimCardManufacturerRef, VeoSimCardManufacturerQuery, JpaVeoSimCardManufacturer> queryBuilder(VeoSimCardManufacturerQuery q) {
        if (q == null) {
            q = new VeoSimCardManufacturerQuery();
        }
        return super.queryBuilder(q);
    }
}
