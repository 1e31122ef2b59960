package net.obnevex.protos.itsm.issuetracker.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueCategoryRepo;
import net.obnevex.protos.itsm.issuetracker.dal.jpa.entity.JpaItsmIssueCategory;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueCategory;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueCategoryQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueCategoryRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaItsmIssueCategoryRepo
        extends JpaAppEntityRepoBase<ItsmIssueCategory, ItsmIssueCategoryRef, ItsmIssueCategoryQuery, JpaItsmIssueCategory>
        implements ItsmIssueCategoryRepo {

    public JpaItsmIssueCategoryRepo() {
        super(ItsmIssueCategory.class, ItsmIssueCategoryRef.class, ItsmIssueCategoryQuery.class, JpaItsmIssueCategory.class);
    }

    @Override
    public JpaQueryBuilder<ItsmIssueCategory, ItsmIssueCategoryRef, ItsmIssueCategoryQuery, JpaItsmIssueCategory> queryBuilder(ItsmIssueCategoryQuery q) {
        if (q == null) {
            q = new ItsmIssueCategoryQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("issueType", q.whereIssueType());
    }
}
