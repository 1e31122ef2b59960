package net.obnevex.protos.itsm.issuetracker.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueComplexityRepo;
import net.obnevex.protos.itsm.issuetracker.dal.jpa.entity.JpaItsmIssueComplexity;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueComplexity;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueComplexityQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueComplexityRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaItsmIssueComplexityRepo
        extends JpaAppEntityRepoBase<ItsmIssueComplexity, ItsmIssueComplexityRef, ItsmIssueComplexityQuery, JpaItsmIssueComplexity>
        implements ItsmIssueComplexityRepo {

    public JpaItsmIssueComplexityRepo() {
        super(ItsmIssueComplexity.class, ItsmIssueComplexityRef.class, ItsmIssueComplexityQuery.class, JpaItsmIssueComplexity.class);
    }

    @Override
    public JpaQueryBuilder<ItsmIssueComplexity, ItsmIssueComplexityRef, ItsmIssueComplexityQuery, JpaItsmIssueComplexity> queryBuilder(ItsmIssueComplexityQuery q) {
        if (q == null) {
            q = new ItsmIssueComplexityQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("issueType", q.whereIssueType());
    }
}
