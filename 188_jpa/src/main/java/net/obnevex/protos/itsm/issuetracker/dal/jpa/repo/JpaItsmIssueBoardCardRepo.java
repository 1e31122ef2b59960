package net.obnevex.protos.itsm.issuetracker.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueBoardCardRepo;
import net.obnevex.protos.itsm.issuetracker.dal.jpa.entity.JpaItsmIssueBoardCard;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueBoardCard;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueBoardCardQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueBoardCardRef;

import org.springframework.stereotype.Repository;

@Generated
@Repository
public class JpaItsmIssueBoardCardRepo
        extends JpaAppEntityRepoBase<ItsmIssueBoardCard, ItsmIssueBoardCardRef, ItsmIssueBoardCardQuery, JpaItsmIssueBoardCard>
        implements ItsmIssueBoardCardRepo {

    public JpaItsmIssueBoardCardRepo() {
        super(ItsmIssueBoardCard.class, ItsmIssueBoardCardRef.class, ItsmIssueBoardCardQuery.class, JpaItsmIssueBoardCard.class);
    }

    @Override
    public JpaQueryBuilder<ItsmIssueBoardCard, ItsmIssueBoardCardRef, ItsmIssueBoardCardQuery, JpaItsmIssueBoardCard> queryBuilder(ItsmIssueBoardCardQuery q) {
        if (q == null) {
            q = new ItsmIssueBoardCardQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("board", q.whereBoard());
    }
}
