package net.obnevex.protos.messages.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.messages.dal.mongodb.entity.MongoMxMessageDisposition;
import net.obnevex.protos.modules.messages.dal.api.MxMessageDispositionRepo;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageDisposition;
import net.obnevex.protos.modules.messages.infra.query.MxMessageDispositionQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageDispositionRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoMxMessageDispositionRepo extends MongoRepoBase<MxMessageDisposition, MxMessageDispositionRef, MxMessageDispositionQuery, MongoMxMessageDisposition> implements MxMessageDispositionRepo {
    public MongoMxMessageDispositionRepo() {
        super(MxMessageDisposition.class, MxMessageDispositionRef.class, MxMessageDispositionQuery.class, MongoMxMessageDisposition.class);
    }
    
    @Override
    public MongoQueryBuilderWithRepo<MxMessageDisposition, MxMessageDispositionRef, MxMessageDispositionQuery, MongoMxMessageDisposition> queryBuilder(MxMessageDispositionQuery q) {
        if(q==null){
            q=new MxMessageDispositionQuery();
        }
        return super.queryBuilder(q);
    }
}
