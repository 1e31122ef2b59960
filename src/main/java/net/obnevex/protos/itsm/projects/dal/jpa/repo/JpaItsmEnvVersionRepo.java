package net.obnevex.protos.itsm.projects.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmEnvVersionRepo;
import net.obnevex.protos.itsm.projects.dal.jpa.entity.JpaItsmEnvVersion;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaItsmEnvVersionRepo
        extends JpaAppEntityRepoBase<
        net.obnevex.protos.itsm.projects.infra.entity.ItsmEnvVersion,
        net.obnevex.protos.itsm.projects.infra.ref.ItsmEnvVersionRef,
        net.obnevex.protos.itsm.projects.infra.query.ItsmEnvVersionQuery,
        JpaItsmEnvVersion
        > implements ItsmEnvVersionRepo {


    public JpaItsmEnvVersionRepo(){
        super(net.obnevex.protos.itsm.projects.infra.entity.ItsmEnvVersion.class, net.obnevex.protos.itsm.projects.infra.ref.ItsmEnvVersionRef.class, net.obnevex.protos.itsm.projects.infra.query.ItsmEnvVersionQuery.class, JpaItsmEnvVersion.class);
    }

    @Override
    public JpaQueryBuilder<net.obnevex.protos.itsm.projects.infra.entity.ItsmEnvVersion, net.obnevex.protos.itsm.projects.infra.ref.ItsmEnvVersionRef, net.obnevex.protos.itsm.projects.infra.query.ItsmEnvVersionQuery, JpaItsmEnvVersion> queryBuilder(net.obnevex.protos.itsm.projects.infra.query.ItsmEnvVersionQuery q) {
        if (q == null) {
            q = new net.obnevex.protos.itsm.projects.infra.query.ItsmEnvVersionQuery();
        }
        return super.queryBuilder(q).whereRefQuerySelector("env",q.whereEnv());
    }
}
