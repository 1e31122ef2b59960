package net.obnevex.protos.itsm.projects.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmProjectMilestoneRepo;
import net.obnevex.protos.itsm.projects.dal.jpa.entity.JpaItsmProjectMilestone;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaItsmProjectMilestoneRepo
        extends JpaAppEntityRepoBase<
        net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectMilestone,
        net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMilestoneRef,
        net.obnevex.protos.itsm.projects.infra.query.ItsmProjectMilestoneQuery,
        JpaItsmProjectMilestone
        > implements ItsmProjectMilestoneRepo {


    public JpaItsmProjectMilestoneRepo(){
        super(net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectMilestone.class, net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMilestoneRef.class, net.obnevex.protos.itsm.projects.infra.query.ItsmProjectMilestoneQuery.class, JpaItsmProjectMilestone.class);
    }

    @Override
    public JpaQueryBuilder<net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectMilestone, net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMilestoneRef, net.obnevex.protos.itsm.projects.infra.query.ItsmProjectMilestoneQuery, JpaItsmProjectMilestone> queryBuilder(net.obnevex.protos.itsm.projects.infra.query.ItsmProjectMilestoneQuery q) {
        if (q == null) {
            q = new net.obnevex.protos.itsm.projects.infra.query.ItsmProjectMilestoneQuery();
        }
        return super.queryBuilder(q).whereRefQuerySelector("project",q.whereProject());
    }
}
