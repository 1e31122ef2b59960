package net.obnevex.protos.messages.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.messages.dal.mongodb.entity.MongoMxReceivedMessage;
import net.obnevex.protos.modules.messages.dal.api.MxReceivedMessageRepo;
import net.obnevex.protos.modules.messages.infra.entity.MxReceivedMessage;
import net.obnevex.protos.modules.messages.infra.query.MxReceivedMessageQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxReceivedMessageRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoMxReceivedMessageRepo extends MongoRepoBase<MxReceivedMessage, MxReceivedMessageRef, MxReceivedMessageQuery, MongoMxReceivedMessage> implements MxReceivedMessageRepo {
    public MongoMxReceivedMessageRepo() {
        super(MxReceivedMessage.class, MxReceivedMessageRef.class, MxReceivedMessageQuery.class, MongoMxReceivedMessage.class);
    }
    
    @Override
    public MongoQueryBuilderWithRepo<MxReceivedMessage, MxReceivedMessageRef, MxReceivedMessageQuery, MongoMxReceivedMessage> queryBuilder(MxReceivedMessageQuery q) {
        if(q==null){
            q=new MxReceivedMessageQuery();
        }
        return super.queryBuilder(q)
        ;
    }
}
