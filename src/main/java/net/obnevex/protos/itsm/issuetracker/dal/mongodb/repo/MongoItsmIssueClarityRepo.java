package net.obnevex.protos.itsm.issuetracker.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueClarityRepo;
import net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity.MongoItsmIssueClarity;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueClarity;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueClarityQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueClarityRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmIssueClarityRepo extends MongoRepoBase<ItsmIssueClarity, ItsmIssueClarityRef, ItsmIssueClarityQuery, MongoItsmIssueClarity> implements ItsmIssueClarityRepo {

    public MongoItsmIssueClarityRepo() {
        super(ItsmIssueClarity.class, ItsmIssueClarityRef.class, ItsmIssueClarityQuery.class, MongoItsmIssueClarity.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmIssueClarity, ItsmIssueClarityRef, ItsmIssueClarityQuery, MongoItsmIssueClarity> queryBuilder(ItsmIssueClarityQuery q) {
        if (q == null) {
            q = new ItsmIssueClarityQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("issueType", q.whereIssueType());
    }

}
