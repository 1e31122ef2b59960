package net.obnevex.protos.itsm.projects.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmOsRepo;
import net.obnevex.protos.itsm.projects.dal.jpa.entity.JpaItsmOs;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaItsmOsRepo
        extends JpaAppEntityRepoBase<
        net.obnevex.protos.itsm.projects.infra.entity.ItsmOs,
        net.obnevex.protos.itsm.projects.infra.ref.ItsmOsRef,
        net.obnevex.protos.itsm.projects.infra.query.ItsmOsQuery,
        JpaItsmOs
        > implements ItsmOsRepo {


    public JpaItsmOsRepo(){
        super(net.obnevex.protos.itsm.projects.infra.entity.ItsmOs.class, net.obnevex.protos.itsm.projects.infra.ref.ItsmOsRef.class, net.obnevex.protos.itsm.projects.infra.query.ItsmOsQuery.class, JpaItsmOs.class);
    }

    @Override
    public JpaQueryBuilder<net.obnevex.protos.itsm.projects.infra.entity.ItsmOs, net.obnevex.protos.itsm.projects.infra.ref.ItsmOsRef, net.obnevex.protos.itsm.projects.infra.query.ItsmOsQuery, JpaItsmOs> queryBuilder(net.obnevex.protos.itsm.projects.infra.query.ItsmOsQuery q) {
        if (q == null) {
            q = new net.obnevex.protos.itsm.projects.infra.query.ItsmOsQuery();
        }
        return super.queryBuilder(q);
    }
}
