package net.obnevex.protos.itsm.projects.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmSoftwareRepo;
import net.obnevex.protos.itsm.projects.dal.jpa.entity.JpaItsmSoftware;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmSoftware;
import net.obnevex.protos.itsm.projects.infra.query.ItsmSoftwareQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmSoftwareRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaItsmSoftwareRepo
        extends JpaAppEntityRepoBase<ItsmSoftware, ItsmSoftwareRef, ItsmSoftwareQuery, JpaItsmSoftware>
        implements ItsmSoftwareRepo
{

    public JpaItsmSoftwareRepo(
    ) {
        super(
                ItsmSoftware.class, ItsmSoftwareRef.class, ItsmSoftwareQuery.class,
                JpaItsmSoftware.class
        );
    }

    @Override
    public JpaQueryBuilder<ItsmSoftware, ItsmSoftwareRef, ItsmSoftwareQuery, JpaItsmSoftware> queryBuilder(ItsmSoftwareQuery q) {
        if (q == null) {
            q = new ItsmSoftwareQuery();
        }
        return super.queryBuilder(q)
        ;
    }

}
