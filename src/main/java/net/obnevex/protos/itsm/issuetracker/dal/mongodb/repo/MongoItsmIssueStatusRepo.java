package net.obnevex.protos.itsm.issuetracker.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueStatusRepo;
import net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity.MongoItsmIssueStatus;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueStatus;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueStatusQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueStatusRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmIssueStatusRepo extends MongoRepoBase< ItsmIssueStatus, ItsmIssueStatusRef, ItsmIssueStatusQuery, MongoItsmIssueStatus> implements  ItsmIssueStatusRepo {

    public MongoItsmIssueStatusRepo() {
        super(ItsmIssueStatus.class, ItsmIssueStatusRef.class, ItsmIssueStatusQuery.class, MongoItsmIssueStatus.class);
    }

    @Override
    public MongoQueryBuilderWithRepo< ItsmIssueStatus, ItsmIssueStatusRef, ItsmIssueStatusQuery, MongoItsmIssueStatus> queryBuilder(ItsmIssueStatusQuery q) {
        if (q == null) {
            q = new ItsmIssueStatusQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("issueType",q.whereIssueType()    )
                .whereEnumQuerySelector("type",q.whereType()    )
        ;
    }
}
