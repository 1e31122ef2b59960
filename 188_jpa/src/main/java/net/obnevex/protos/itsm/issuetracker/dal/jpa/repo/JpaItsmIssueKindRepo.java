package net.obnevex.protos.itsm.issuetracker.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueKindRepo;
import net.obnevex.protos.itsm.issuetracker.dal.jpa.entity.JpaItsmIssueKind;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueKind;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueKindQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueKindRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaItsmIssueKindRepo
        extends JpaAppEntityRepoBase<ItsmIssueKind, ItsmIssueKindRef, ItsmIssueKindQuery, JpaItsmIssueKind>
        implements ItsmIssueKindRepo {

    public JpaItsmIssueKindRepo() {
        super(ItsmIssueKind.class, ItsmIssueKindRef.class, ItsmIssueKindQuery.class, JpaItsmIssueKind.class);
    }

    @Override
    public JpaQueryBuilder<ItsmIssueKind, ItsmIssueKindRef, ItsmIssueKindQuery, JpaItsmIssueKind> queryBuilder(ItsmIssueKindQuery q) {
        if (q == null) {
            q = new ItsmIssueKindQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("issueType", q.whereIssueType());
    }
}
