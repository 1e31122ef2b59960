package net.obnevex.protos.itsm.issuetracker.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueRiskRepo;
import net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity.MongoItsmIssueRisk;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueRisk;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueRiskQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRiskRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmIssueRiskRepo extends MongoRepoBase< ItsmIssueRisk, ItsmIssueRiskRef, ItsmIssueRiskQuery, MongoItsmIssueRisk> implements  ItsmIssueRiskRepo {

    public MongoItsmIssueRiskRepo() {
        super(ItsmIssueRisk.class, ItsmIssueRiskRef.class, ItsmIssueRiskQuery.class, MongoItsmIssueRisk.class);
    }

    @Override
    public MongoQueryBuilderWithRepo< ItsmIssueRisk, ItsmIssueRiskRef, ItsmIssueRiskQuery, MongoItsmIssueRisk> queryBuilder(ItsmIssueRiskQuery q) {
        if (q == null) {
            q = new ItsmIssueRiskQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("issueType",q.whereIssueType()    )
                .whereEnumQuerySelector("severityType",q.whereSeverityType()    )
                .whereContainsVal("weight",q.whereWeight()    )
        ;
    }
}
