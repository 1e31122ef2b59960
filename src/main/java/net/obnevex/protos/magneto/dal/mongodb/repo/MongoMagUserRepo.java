package net.obnevex.protos.magneto.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.magneto.dal.api.MagUserRepo;
import net.obnevex.protos.magneto.dal.mongodb.entity.MongoMagUser;
import net.obnevex.protos.magneto.infra.entity.MagUser;
import net.obnevex.protos.magneto.infra.query.MagUserQuery;
import net.obnevex.protos.magneto.infra.ref.MagUserRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoMagUserRepo extends MongoRepoBase<MagUser, MagUserRef, MagUserQuery, MongoMagUser> implements MagUserRepo {
    public MongoMagUserRepo() {
        super(MagUser.class,MagUserRef.class,MagUserQuery.class,MongoMagUser.class);
    }
    public  MongoQueryBuilderWithRepo<MagUser, MagUserRef, MagUserQuery, MongoMagUser> queryBuilder(MagUserQuery q) {
        if(q==null){
            q=new MagUserQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("user",q.whereUser())
                ;
    }
}
