package net.obnevex.protos.itsm.issuetracker.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueCategoryRepo;
import net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity.MongoItsmIssueCategory;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueCategory;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueCategoryQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueCategoryRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmIssueCategoryRepo extends MongoRepoBase<ItsmIssueCategory, ItsmIssueCategoryRef, ItsmIssueCategoryQuery, MongoItsmIssueCategory> implements ItsmIssueCategoryRepo {

    public MongoItsmIssueCategoryRepo() {
        super(ItsmIssueCategory.class, ItsmIssueCategoryRef.class, ItsmIssueCategoryQuery.class, MongoItsmIssueCategory.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmIssueCategory, ItsmIssueCategoryRef, ItsmIssueCategoryQuery, MongoItsmIssueCategory> queryBuilder(ItsmIssueCategoryQuery q) {
        if (q == null) {
            q = new ItsmIssueCategoryQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("issueType", q.whereIssueType());
    }

}
