package net.obnevex.protos.itsm.projects.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmProjectRoleRepo;
import net.obnevex.protos.itsm.projects.dal.jpa.entity.JpaItsmProjectRole;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaItsmProjectRoleRepo
        extends JpaAppEntityRepoBase<
        net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectRole,
        net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRoleRef,
        net.obnevex.protos.itsm.projects.infra.query.ItsmProjectRoleQuery,
        JpaItsmProjectRole
        > implements ItsmProjectRoleRepo {


    public JpaItsmProjectRoleRepo(){
        super(net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectRole.class, net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRoleRef.class, net.obnevex.protos.itsm.projects.infra.query.ItsmProjectRoleQuery.class, JpaItsmProjectRole.class);
    }

    @Override
    public JpaQueryBuilder<net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectRole, net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRoleRef, net.obnevex.protos.itsm.projects.infra.query.ItsmProjectRoleQuery, JpaItsmProjectRole> queryBuilder(net.obnevex.protos.itsm.projects.infra.query.ItsmProjectRoleQuery q) {
        if (q == null) {
            q = new net.obnevex.protos.itsm.projects.infra.query.ItsmProjectRoleQuery();
        }
        return super.queryBuilder(q);
    }
}
