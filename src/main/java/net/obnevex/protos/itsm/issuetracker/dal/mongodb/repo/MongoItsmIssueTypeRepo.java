package net.obnevex.protos.itsm.issuetracker.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueTypeRepo;
import net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity.MongoItsmIssueType;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueType;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueTypeQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmIssueTypeRepo extends MongoRepoBase< ItsmIssueType, ItsmIssueTypeRef, ItsmIssueTypeQuery, MongoItsmIssueType> implements  ItsmIssueTypeRepo {

    public MongoItsmIssueTypeRepo() {
        super(ItsmIssueType.class, ItsmIssueTypeRef.class, ItsmIssueTypeQuery.class, MongoItsmIssueType.class);
    }

    @Override
    public MongoQueryBuilderWithRepo< ItsmIssueType, ItsmIssueTypeRef, ItsmIssueTypeQuery, MongoItsmIssueType> queryBuilder(ItsmIssueTypeQuery q) {
        if (q == null) {
            q = new ItsmIssueTypeQuery();
        }
        return super.queryBuilder(q)
        ;
    }
}
