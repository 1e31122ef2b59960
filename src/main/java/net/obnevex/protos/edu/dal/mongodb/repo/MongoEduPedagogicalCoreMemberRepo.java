package net.obnevex.protos.edu.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.edu.dal.api.EduPedagogicalCoreMemberRepo;
import net.obnevex.protos.edu.dal.mongodb.entity.MongoEduPedagogicalCoreMember;
import net.obnevex.protos.edu.infra.entity.EduPedagogicalCoreMember;
import net.obnevex.protos.edu.infra.query.EduPedagogicalCoreMemberQuery;
import net.obnevex.protos.edu.infra.ref.EduPedagogicalCoreMemberRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoEduPedagogicalCoreMemberRepo extends MongoRepoBase<EduPedagogicalCoreMember, EduPedagogicalCoreMemberRef, EduPedagogicalCoreMemberQuery, MongoEduPedagogicalCoreMember>
        implements EduPedagogicalCoreMemberRepo {

    public MongoEduPedagogicalCoreMemberRepo() {
        super(EduPedagogicalCoreMember.class, EduPedagogicalCoreMemberRef.class, EduPedagogicalCoreMemberQuery.class,
                MongoEduPedagogicalCoreMember.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<EduPedagogicalCoreMember, EduPedagogicalCoreMemberRef, EduPedagogicalCoreMemberQuery, MongoEduPedagogicalCoreMember> queryBuilder(EduPedagogicalCoreMemberQuery q) {
        if (q == null) {
            q = new EduPedagogicalCoreMemberQuery();
        }
        MongoQueryBuilderWithRepo<EduPedagogicalCoreMember, EduPedagogicalCoreMemberRef, EduPedagogicalCoreMemberQuery, MongoEduPedagogicalCoreMember> b = super.queryBuilder(q);
        return b
.whereRefQuerySelector("member", q.whereMember())
.whereRefQuerySelector("core", q.whereCore())
;
    }
}
