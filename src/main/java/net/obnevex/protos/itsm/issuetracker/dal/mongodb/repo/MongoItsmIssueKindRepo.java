package net.obnevex.protos.itsm.issuetracker.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueKindRepo;
import net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity.MongoItsmIssueKind;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueKind;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueKindQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueKindRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmIssueKindRepo extends MongoRepoBase<ItsmIssueKind, ItsmIssueKindRef, ItsmIssueKindQuery, MongoItsmIssueKind> implements ItsmIssueKindRepo {

    public MongoItsmIssueKindRepo() {
        super(ItsmIssueKind.class, ItsmIssueKindRef.class, ItsmIssueKindQuery.class, MongoItsmIssueKind.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmIssueKind, ItsmIssueKindRef, ItsmIssueKindQuery, MongoItsmIssueKind> queryBuilder(ItsmIssueKindQuery q) {
        if (q == null) {
            q = new ItsmIssueKindQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("issueType", q.whereIssueType());
    }

}
