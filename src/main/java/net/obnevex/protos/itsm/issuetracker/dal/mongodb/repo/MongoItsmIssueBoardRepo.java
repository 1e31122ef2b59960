package net.obnevex.protos.itsm.issuetracker.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueBoardRepo;
import net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity.MongoItsmIssueBoard;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueBoard;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueBoardQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueBoardRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmIssueBoardRepo extends MongoRepoBase<ItsmIssueBoard, ItsmIssueBoardRef, ItsmIssueBoardQuery, MongoItsmIssueBoard> implements ItsmIssueBoardRepo {

    public MongoItsmIssueBoardRepo() {
        super(ItsmIssueBoard.class, ItsmIssueBoardRef.class, ItsmIssueBoardQuery.class, MongoItsmIssueBoard.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmIssueBoard, ItsmIssueBoardRef, ItsmIssueBoardQuery, MongoItsmIssueBoard> queryBuilder(ItsmIssueBoardQuery q) {
        if (q == null) {
            q = new ItsmIssueBoardQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("issueType", q.whereIssueType());
    }

}
