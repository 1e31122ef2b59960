package net.obnevex.protos.itsm.projects.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.itsm.projects.dal.api.ItsmProjectMemberRepo;
import net.obnevex.protos.itsm.projects.dal.mongodb.entity.MongoItsmProjectMember;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmProjectMember;
import net.obnevex.protos.itsm.projects.infra.query.ItsmProjectMemberQuery;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMemberRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoItsmProjectMemberRepo extends MongoRepoBase<ItsmProjectMember, ItsmProjectMemberRef, ItsmProjectMemberQuery, MongoItsmProjectMember> implements ItsmProjectMemberRepo {
    public MongoItsmProjectMemberRepo(){
        super(ItsmProjectMember.class, ItsmProjectMemberRef.class, ItsmProjectMemberQuery.class, MongoItsmProjectMember.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<ItsmProjectMember, ItsmProjectMemberRef, ItsmProjectMemberQuery, MongoItsmProjectMember> queryBuilder(ItsmProjectMemberQuery q) {
        if(q == null){
            q = new ItsmProjectMemberQuery();
        }
        return super.queryBuilder(q)
                .whereRefQuerySelector("project", q.whereProject())
                .whereRefQuerySelector("user", q.whereUser())
                .whereRefQuerySelector("role", q.whereRole())
                ;
    }

}
