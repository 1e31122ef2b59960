package net.obnevex.protos.itsm.issuetracker.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity.MongoItsmIssueProgressStep;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueProgressStep;
import net.obnevex.protos.itsm.issuetracker.infra.entity.repo.ItsmIssueProgressStepRepo;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueProgressStepQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueProgressStepRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmIssueProgressStepRepo extends MongoRepoBase<ItsmIssueProgressStep, ItsmIssueProgressStepRef, ItsmIssueProgressStepQuery, MongoItsmIssueProgressStep> implements ItsmIssueProgressStepRepo {

    public MongoItsmIssueProgressStepRepo() {
        super(ItsmIssueProgressStep.class, ItsmIssueProgressStepRef.class, ItsmIssueProgressStepQuery.class, MongoItsmIssueProgressStep.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmIssueProgressStep, ItsmIssueProgressStepRef, ItsmIssueProgressStepQuery, MongoItsmIssueProgressStep> queryBuilder(ItsmIssueProgressStepQuery q) {
        if (q == null) {
            q = new ItsmIssueProgressStepQuery();
        }
        return super.queryBuilder(q)
                ;
    }

}
