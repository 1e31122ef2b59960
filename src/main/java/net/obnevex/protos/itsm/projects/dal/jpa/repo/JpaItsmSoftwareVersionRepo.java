package net.obnevex.protos.itsm.projects.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmSoftwareVersionRepo;
import net.obnevex.protos.itsm.projects.dal.jpa.entity.JpaItsmSoftwareVersion;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmSoftwareVersion;
import net.obnevex.protos.itsm.projects.infra.query.ItsmSoftwareVersionQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmSoftwareVersionRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaItsmSoftwareVersionRepo
        extends JpaAppEntityRepoBase<ItsmSoftwareVersion, ItsmSoftwareVersionRef, ItsmSoftwareVersionQuery, JpaItsmSoftwareVersion>
        implements ItsmSoftwareVersionRepo
{

    public JpaItsmSoftwareVersionRepo(
    ) {
        super(
                ItsmSoftwareVersion.class, ItsmSoftwareVersionRef.class, ItsmSoftwareVersionQuery.class,
                JpaItsmSoftwareVersion.class
        );
    }

    @Override
    public JpaQueryBuilder<ItsmSoftwareVersion, ItsmSoftwareVersionRef, ItsmSoftwareVersionQuery, JpaItsmSoftwareVersion> queryBuilder(ItsmSoftwareVersionQuery q) {
        if (q == null) {
            q = new ItsmSoftwareVersionQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("software", q.whereSoftware())
        ;
    }

}
