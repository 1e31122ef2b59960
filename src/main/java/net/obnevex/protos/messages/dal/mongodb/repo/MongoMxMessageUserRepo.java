/*
 * Mongo repository for membership records that link a user to a message group. The base class
 * handles storage, and this class adds filters for group, user, enabled and admin flags.
 * MongoMxMessageGroupRepo queries it by user to find the groups that user belongs to, and by group
 * to compare member sets.
 */
package net.obnevex.protos.messages.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.messages.dal.mongodb.entity.MongoMxMessageUser;
import net.obnevex.protos.modules.messages.dal.api.MxMessageUserRepo;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageUser;
import net.obnevex.protos.modules.messages.infra.query.MxMessageUserQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageUserRef;

import org.springframework.stereotype.Repository;

@Repository
@GeneratorKeep
public class MongoMxMessageUserRepo extends MongoRepoBase<MxMessageUser, MxMessageUserRef, MxMessageUserQuery, MongoMxMessageUser> implements MxMessageUserRepo {
    public MongoMxMessageUserRepo() {
        // Hands the base class the entity, ref, query and Mongo document classes it converts
        // between.
        super(MxMessageUser.class, MxMessageUserRef.class, MxMessageUserQuery.class, MongoMxMessageUser.class);
    }
    
    @Override
    public MongoQueryBuilderWithRepo<MxMessageUser, MxMessageUserRef, MxMessageUserQuery, MongoMxMessageUser> queryBuilder(MxMessageUserQuery q) {
        // A null query becomes an empty one, so the selectors below can be read without null
        // checks, and the builder applies no filter.
        if(q==null){
            q=new MxMessageUserQuery();
        }
        // The "group" field is filtered by whereUserGroup, which the group repo sets when it
        // compares a group's members with exact user ids.
        return super.queryBuilder(q)
                .whereRefQuerySelector("group",q.whereUserGroup())
                .whereRefQuerySelector("user",q.whereUser())
                .whereBooleanQuerySelector("enabled",q.whereEnabled())
                .whereBooleanQuerySelector("admin",q.whereAdmin())
                ;
    }
}
