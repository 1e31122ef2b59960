package net.obnevex.protos.itsm.issuetracker.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueSeverityRepo;
import net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity.MongoItsmIssueSeverity;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueSeverity;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueSeverityQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueSeverityRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmIssueSeverityRepo extends MongoRepoBase< ItsmIssueSeverity, ItsmIssueSeverityRef, ItsmIssueSeverityQuery, MongoItsmIssueSeverity> implements  ItsmIssueSeverityRepo {

    public MongoItsmIssueSeverityRepo() {
        super(ItsmIssueSeverity.class, ItsmIssueSeverityRef.class, ItsmIssueSeverityQuery.class, MongoItsmIssueSeverity.class);
    }

    @Override
    public MongoQueryBuilderWithRepo< ItsmIssueSeverity, ItsmIssueSeverityRef, ItsmIssueSeverityQuery, MongoItsmIssueSeverity> queryBuilder(ItsmIssueSeverityQuery q) {
        if (q == null) {
            q = new ItsmIssueSeverityQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("issueType",q.whereIssueType()    )
        ;
    }
}
