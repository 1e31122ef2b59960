package net.obnevex.protos.messages.dal.mongodb.repo;

import java.util.List;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.messages.dal.mongodb.entity.MongoMxMessage;
import net.obnevex.protos.modules.messages.dal.api.MxMessageRepo;
import net.obnevex.protos.modules.messages.infra.entity.MxMessage;
import net.obnevex.protos.modules.messages.infra.query.MxMessageQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoMxMessageRepo extends MongoRepoBase<MxMessage, MxMessageRef, MxMessageQuery, MongoMxMessage> implements MxMessageRepo {
    public MongoMxMessageRepo() {
        super(MxMessage.class, MxMessageRef.class, MxMessageQuery.class, MongoMxMessage.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<MxMessage, MxMessageRef, MxMessageQuery, MongoMxMessage> queryBuilder(MxMessageQuery q) {
        if (q == null) {
            q = new MxMessageQuery();
        }
        return super.queryBuilder(q)
                .whereStringQuerySelector("channelId", q.whereChannelId())
                .whereStringQuerySelector("rootId", q.whereRootId())

                ;
    }

    @Override
    public List<MxMessage> findByQuery(MxMessageQuery q) {
        return queryBuilder(q)
                .getResultList();

    }
}
