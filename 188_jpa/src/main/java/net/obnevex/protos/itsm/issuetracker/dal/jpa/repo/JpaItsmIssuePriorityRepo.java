package net.obnevex.protos.itsm.issuetracker.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssuePriorityRepo;
import net.obnevex.protos.itsm.issuetracker.dal.jpa.entity.JpaItsmIssuePriority;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssuePriority;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssuePriorityQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssuePriorityRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaItsmIssuePriorityRepo
        extends JpaAppEntityRepoBase<ItsmIssuePriority, ItsmIssuePriorityRef, ItsmIssuePriorityQuery, JpaItsmIssuePriority>
        implements ItsmIssuePriorityRepo {

    public JpaItsmIssuePriorityRepo() {
        super(ItsmIssuePriority.class, ItsmIssuePriorityRef.class, ItsmIssuePriorityQuery.class, JpaItsmIssuePriority.class);
    }

    @Override
    public JpaQueryBuilder<ItsmIssuePriority, ItsmIssuePriorityRef, ItsmIssuePriorityQuery, JpaItsmIssuePriority> queryBuilder(ItsmIssuePriorityQuery q) {
        if (q == null) {
            q = new ItsmIssuePriorityQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("issueType", q.whereIssueType());
    }
}
