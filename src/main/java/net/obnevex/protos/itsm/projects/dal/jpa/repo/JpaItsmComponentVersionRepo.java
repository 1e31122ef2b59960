package net.obnevex.protos.itsm.projects.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmComponentVersionRepo;
import net.obnevex.protos.itsm.projects.dal.jpa.entity.JpaItsmComponentVersion;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaItsmComponentVersionRepo
        extends JpaAppEntityRepoBase<
        net.obnevex.protos.itsm.projects.infra.entity.ItsmComponentVersion,
        net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentVersionRef,
        net.obnevex.protos.itsm.projects.infra.query.ItsmComponentVersionQuery,
        JpaItsmComponentVersion
        > implements ItsmComponentVersionRepo {


    public JpaItsmComponentVersionRepo(){
        super(net.obnevex.protos.itsm.projects.infra.entity.ItsmComponentVersion.class, net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentVersionRef.class, net.obnevex.protos.itsm.projects.infra.query.ItsmComponentVersionQuery.class, JpaItsmComponentVersion.class);
    }

    @Override
    public JpaQueryBuilder<net.obnevex.protos.itsm.projects.infra.entity.ItsmComponentVersion, net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentVersionRef, net.obnevex.protos.itsm.projects.infra.query.ItsmComponentVersionQuery, JpaItsmComponentVersion> queryBuilder(net.obnevex.protos.itsm.projects.infra.query.ItsmComponentVersionQuery q) {
        if (q == null) {
            q = new net.obnevex.protos.itsm.projects.infra.query.ItsmComponentVersionQuery();
        }
        return super.queryBuilder(q).whereRefQuerySelector("component",q.whereComponent());
    }
}
