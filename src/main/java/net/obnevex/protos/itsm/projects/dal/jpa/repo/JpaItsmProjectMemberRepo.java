package net.obnevex.protos.itsm.projects.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmProjectMemberRepo;
import net.obnevex.protos.itsm.projects.dal.jpa.entity.JpaItsmProjectMember;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaItsmProjectMemberRepo
        extends JpaAppEntityRepoBase<
        net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectMember,
        net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMemberRef,
        net.obnevex.protos.itsm.projects.infra.query.ItsmProjectMemberQuery,
        JpaItsmProjectMember
        > implements ItsmProjectMemberRepo {


    public JpaItsmProjectMemberRepo(){
        super(net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectMember.class, net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMemberRef.class, net.obnevex.protos.itsm.projects.infra.query.ItsmProjectMemberQuery.class, JpaItsmProjectMember.class);
    }

    @Override
    public JpaQueryBuilder<net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectMember, net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMemberRef, net.obnevex.protos.itsm.projects.infra.query.ItsmProjectMemberQuery, JpaItsmProjectMember> queryBuilder(net.obnevex.protos.itsm.projects.infra.query.ItsmProjectMemberQuery q) {
        if (q == null) {
            q = new net.obnevex.protos.itsm.projects.infra.query.ItsmProjectMemberQuery();
        }
        return super.queryBuilder(q).whereRefQuerySelector("project",q.whereProject()).whereRefQuerySelector("user",q.whereUser()).whereRefQuerySelector("role",q.whereRole());
    }
}
