package net.obnevex.protos.itsm.projects.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmEnvRepo;
import net.obnevex.protos.itsm.projects.dal.jpa.entity.JpaItsmEnv;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaItsmEnvRepo
        extends JpaAppEntityRepoBase<
        net.obnevex.protos.itsm.projects.infra.entity.ItsmEnv,
        net.obnevex.protos.itsm.projects.infra.ref.ItsmEnvRef,
        net.obnevex.protos.itsm.projects.infra.query.ItsmEnvQuery,
        JpaItsmEnv
        > implements ItsmEnvRepo {


    public JpaItsmEnvRepo(){
        super(net.obnevex.protos.itsm.projects.infra.entity.ItsmEnv.class, net.obnevex.protos.itsm.projects.infra.ref.ItsmEnvRef.class, net.obnevex.protos.itsm.projects.infra.query.ItsmEnvQuery.class, JpaItsmEnv.class);
    }

    @Override
    public JpaQueryBuilder<net.obnevex.protos.itsm.projects.infra.entity.ItsmEnv, net.obnevex.protos.itsm.projects.infra.ref.ItsmEnvRef, net.obnevex.protos.itsm.projects.infra.query.ItsmEnvQuery, JpaItsmEnv> queryBuilder(net.obnevex.protos.itsm.projects.infra.query.ItsmEnvQuery q) {
        if (q == null) {
            q = new net.obnevex.protos.itsm.projects.infra.query.ItsmEnvQuery();
        }
        return super.queryBuilder(q);
    }
}
