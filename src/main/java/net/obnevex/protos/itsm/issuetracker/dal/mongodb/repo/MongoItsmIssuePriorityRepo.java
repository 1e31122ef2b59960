package net.obnevex.protos.itsm.issuetracker.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssuePriorityRepo;
import net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity.MongoItsmIssuePriority;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssuePriority;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssuePriorityQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssuePriorityRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmIssuePriorityRepo extends MongoRepoBase<ItsmIssuePriority, ItsmIssuePriorityRef, ItsmIssuePriorityQuery, MongoItsmIssuePriority> implements ItsmIssuePriorityRepo {

    public MongoItsmIssuePriorityRepo() {
        super(ItsmIssuePriority.class, ItsmIssuePriorityRef.class, ItsmIssuePriorityQuery.class, MongoItsmIssuePriority.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmIssuePriority, ItsmIssuePriorityRef, ItsmIssuePriorityQuery, MongoItsmIssuePriority> queryBuilder(ItsmIssuePriorityQuery q) {
        if (q == null) {
            q = new ItsmIssuePriorityQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("issueType", q.whereIssueType());
    }

}
