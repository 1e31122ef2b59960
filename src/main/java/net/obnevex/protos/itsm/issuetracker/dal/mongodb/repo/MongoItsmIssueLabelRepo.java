package net.obnevex.protos.itsm.issuetracker.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueLabelRepo;
import net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity.MongoItsmIssueLabel;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueLabel;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueLabelQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueLabelRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmIssueLabelRepo extends MongoRepoBase<ItsmIssueLabel, ItsmIssueLabelRef, ItsmIssueLabelQuery, MongoItsmIssueLabel> implements ItsmIssueLabelRepo {

    public MongoItsmIssueLabelRepo() {
        super(ItsmIssueLabel.class, ItsmIssueLabelRef.class, ItsmIssueLabelQuery.class, MongoItsmIssueLabel.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmIssueLabel, ItsmIssueLabelRef, ItsmIssueLabelQuery, MongoItsmIssueLabel> queryBuilder(ItsmIssueLabelQuery q) {
        if (q == null) {
            q = new ItsmIssueLabelQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("issueType", q.whereIssueType());
    }

}
