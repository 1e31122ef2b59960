package net.obnevex.protos.itsm.issuetracker.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueComplexityRepo;
import net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity.MongoItsmIssueComplexity;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueComplexity;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueComplexityQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueComplexityRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmIssueComplexityRepo extends MongoRepoBase<ItsmIssueComplexity, ItsmIssueComplexityRef, ItsmIssueComplexityQuery, MongoItsmIssueComplexity> implements ItsmIssueComplexityRepo {

    public MongoItsmIssueComplexityRepo() {
        super(ItsmIssueComplexity.class, ItsmIssueComplexityRef.class, ItsmIssueComplexityQuery.class, MongoItsmIssueComplexity.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmIssueComplexity, ItsmIssueComplexityRef, ItsmIssueComplexityQuery, MongoItsmIssueComplexity> queryBuilder(ItsmIssueComplexityQuery q) {
        if (q == null) {
            q = new ItsmIssueComplexityQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("issueType", q.whereIssueType());
    }

}
