package net.obnevex.protos.itsm.projects.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmComponentRepo;
import net.obnevex.protos.itsm.projects.dal.jpa.entity.JpaItsmComponent;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaItsmComponentRepo
        extends JpaAppEntityRepoBase<
        net.obnevex.protos.itsm.projects.infra.entity.ItsmComponent,
        net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentRef,
        net.obnevex.protos.itsm.projects.infra.query.ItsmComponentQuery,
        JpaItsmComponent
        > implements ItsmComponentRepo {


    public JpaItsmComponentRepo(){
        super(net.obnevex.protos.itsm.projects.infra.entity.ItsmComponent.class, net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentRef.class, net.obnevex.protos.itsm.projects.infra.query.ItsmComponentQuery.class, JpaItsmComponent.class);
    }

    @Override
    public JpaQueryBuilder<net.obnevex.protos.itsm.projects.infra.entity.ItsmComponent, net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentRef, net.obnevex.protos.itsm.projects.infra.query.ItsmComponentQuery, JpaItsmComponent> queryBuilder(net.obnevex.protos.itsm.projects.infra.query.ItsmComponentQuery q) {
        if (q == null) {
            q = new net.obnevex.protos.itsm.projects.infra.query.ItsmComponentQuery();
        }
        return super.queryBuilder(q).whereRefQuerySelector("project",q.whereProject());
    }
}
