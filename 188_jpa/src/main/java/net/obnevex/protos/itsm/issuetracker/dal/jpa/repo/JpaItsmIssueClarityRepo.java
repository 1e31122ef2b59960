package net.obnevex.protos.itsm.issuetracker.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueClarityRepo;
import net.obnevex.protos.itsm.issuetracker.dal.jpa.entity.JpaItsmIssueClarity;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueClarity;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueClarityQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueClarityRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaItsmIssueClarityRepo
        extends JpaAppEntityRepoBase<ItsmIssueClarity, ItsmIssueClarityRef, ItsmIssueClarityQuery, JpaItsmIssueClarity>
        implements ItsmIssueClarityRepo {

    public JpaItsmIssueClarityRepo() {
        super(ItsmIssueClarity.class, ItsmIssueClarityRef.class, ItsmIssueClarityQuery.class, JpaItsmIssueClarity.class);
    }

    @Override
    public JpaQueryBuilder<ItsmIssueClarity, ItsmIssueClarityRef, ItsmIssueClarityQuery, JpaItsmIssueClarity> queryBuilder(ItsmIssueClarityQuery q) {
        if (q == null) {
            q = new ItsmIssueClarityQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("issueType", q.whereIssueType());
    }
}
