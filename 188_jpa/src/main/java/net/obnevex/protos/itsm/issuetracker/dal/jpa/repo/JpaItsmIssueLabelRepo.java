package net.obnevex.protos.itsm.issuetracker.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueLabelRepo;
import net.obnevex.protos.itsm.issuetracker.dal.jpa.entity.JpaItsmIssueLabel;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueLabel;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueLabelQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueLabelRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaItsmIssueLabelRepo
        extends JpaAppEntityRepoBase<ItsmIssueLabel, ItsmIssueLabelRef, ItsmIssueLabelQuery, JpaItsmIssueLabel>
        implements ItsmIssueLabelRepo {

    public JpaItsmIssueLabelRepo() {
        super(ItsmIssueLabel.class, ItsmIssueLabelRef.class, ItsmIssueLabelQuery.class, JpaItsmIssueLabel.class);
    }

    @Override
    public JpaQueryBuilder<ItsmIssueLabel, ItsmIssueLabelRef, ItsmIssueLabelQuery, JpaItsmIssueLabel> queryBuilder(ItsmIssueLabelQuery q) {
        if (q == null) {
            q = new ItsmIssueLabelQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("issueType", q.whereIssueType());
    }
}
