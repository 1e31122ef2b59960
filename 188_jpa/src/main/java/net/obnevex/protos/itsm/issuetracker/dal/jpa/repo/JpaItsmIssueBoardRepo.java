package net.obnevex.protos.itsm.issuetracker.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueBoardRepo;
import net.obnevex.protos.itsm.issuetracker.dal.jpa.entity.JpaItsmIssueBoard;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueBoard;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueBoardQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueBoardRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaItsmIssueBoardRepo
        extends JpaAppEntityRepoBase<ItsmIssueBoard, ItsmIssueBoardRef, ItsmIssueBoardQuery, JpaItsmIssueBoard>
        implements ItsmIssueBoardRepo {

    public JpaItsmIssueBoardRepo() {
        super(ItsmIssueBoard.class, ItsmIssueBoardRef.class, ItsmIssueBoardQuery.class, JpaItsmIssueBoard.class);
    }

    @Override
    public JpaQueryBuilder<ItsmIssueBoard, ItsmIssueBoardRef, ItsmIssueBoardQuery, JpaItsmIssueBoard> queryBuilder(ItsmIssueBoardQuery q) {
        if (q == null) {
            q = new ItsmIssueBoardQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("issueType", q.whereIssueType());
    }
}
