package net.obnevex.protos.itsm.issuetracker.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoHelper;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueRepo;
import net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity.MongoItsmIssue;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssue;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueRef;

import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmIssueRepo extends MongoRepoBase<ItsmIssue, ItsmIssueRef, ItsmIssueQuery, MongoItsmIssue> implements ItsmIssueRepo {

    public MongoItsmIssueRepo() {
        super(ItsmIssue.class, ItsmIssueRef.class, ItsmIssueQuery.class, MongoItsmIssue.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmIssue, ItsmIssueRef, ItsmIssueQuery, MongoItsmIssue> queryBuilder(ItsmIssueQuery q) {
        if (q == null) {
            q = new ItsmIssueQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("issueType", q.whereIssueType())
                .whereRefQuerySelector("project.project", q.whereProject())
                .whereRefQuerySelector("project.milestone", q.whereProjectMilestone())
                .whereRefQuerySelector("component.component", q.whereComponent())
                .whereRefQuerySelector("component.version", q.whereComponentVersion())
                .whereRefQuerySelector("status", q.whereStatus())
                .whereRefQuerySelector("step", q.whereStep())
                .whereRefQuerySelector("reporter", q.whereReporter())
                .whereRefQuerySelector("responsible", q.whereResponsible())
                .whereRefQuerySelector("tester", q.whereTester())
                .whereRefQuerySelector("validator", q.whereValidator())
                .whereRefQuerySelector("observer", q.whereObserver())
                .whereRefQuerySelector("manager", q.whereManager())
                .whereRefQuerySelector("priority", q.wherePriority())
                .whereRefQuerySelector("category", q.whereCategory())
                .whereRefQuerySelector("kind", q.whereKind())
                .whereRefQuerySelector("severity", q.whereSeverity())
                .whereRefQuerySelector("complexity", q.whereComplexity())
                .whereRefQuerySelector("clarity", q.whereClarity())
                .whereRefQuerySelector("risk", q.whereRisk())
                .whereRefQuerySelector("taskList", q.whereTaskList())
                .and(MongoRepoHelper.or(new Criteria[]{
                                MongoRepoHelper.whereContainsRef("reporter", q.whereAnyRole()),
                                MongoRepoHelper.whereContainsRef("responsible", q.whereAnyRole()),
                                MongoRepoHelper.whereContainsRef("tester", q.whereAnyRole()),
                                MongoRepoHelper.whereContainsRef("validator", q.whereAnyRole()),
                                MongoRepoHelper.whereContainsRef("observer", q.whereAnyRole()),
                                MongoRepoHelper.whereContainsRef("manager", q.whereAnyRole())
                        })
                )
                ;
    }

}
