package net.obnevex.protos.itsm.issuetracker.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.issuetracker.dal.api.ItsmIssueBoardCardRepo;
import net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity.MongoItsmIssueBoardCard;
import net.obnevex.protos.itsm.issuetracker.infra.entity.ItsmIssueBoardCard;
import net.obnevex.protos.itsm.issuetracker.infra.query.ItsmIssueBoardCardQuery;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueBoardCardRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmIssueBoardCardRepo extends MongoRepoBase<ItsmIssueBoardCard, ItsmIssueBoardCardRef, ItsmIssueBoardCardQuery, MongoItsmIssueBoardCard> implements ItsmIssueBoardCardRepo {

    public MongoItsmIssueBoardCardRepo() {
        super(ItsmIssueBoardCard.class, ItsmIssueBoardCardRef.class, ItsmIssueBoardCardQuery.class, MongoItsmIssueBoardCard.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmIssueBoardCard, ItsmIssueBoardCardRef, ItsmIssueBoardCardQuery, MongoItsmIssueBoardCard> queryBuilder(ItsmIssueBoardCardQuery q) {
        if (q == null) {
            q = new ItsmIssueBoardCardQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("board", q.whereBoard())
                ;
    }

}
