package net.obnevex.protos.itsm.projects.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmOsVersionRepo;
import net.obnevex.protos.itsm.projects.dal.jpa.entity.JpaItsmOsVersion;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaItsmOsVersionRepo
        extends JpaAppEntityRepoBase<
        net.obnevex.protos.itsm.projects.infra.entity.ItsmOsVersion,
        net.obnevex.protos.itsm.projects.infra.ref.ItsmOsVersionRef,
        net.obnevex.protos.itsm.projects.infra.query.ItsmOsVersionQuery,
        JpaItsmOsVersion
        > implements ItsmOsVersionRepo {


    public JpaItsmOsVersionRepo(){
        super(net.obnevex.protos.itsm.projects.infra.entity.ItsmOsVersion.class, net.obnevex.protos.itsm.projects.infra.ref.ItsmOsVersionRef.class, net.obnevex.protos.itsm.projects.infra.query.ItsmOsVersionQuery.class, JpaItsmOsVersion.class);
    }

    @Override
    public JpaQueryBuilder<net.obnevex.protos.itsm.projects.infra.entity.ItsmOsVersion, net.obnevex.protos.itsm.projects.infra.ref.ItsmOsVersionRef, net.obnevex.protos.itsm.projects.infra.query.ItsmOsVersionQuery, JpaItsmOsVersion> queryBuilder(net.obnevex.protos.itsm.projects.infra.query.ItsmOsVersionQuery q) {
        if (q == null) {
            q = new net.obnevex.protos.itsm.projects.infra.query.ItsmOsVersionQuery();
        }
        return super.queryBuilder(q).whereRefQuerySelector("os",q.whereOs());
    }
}
