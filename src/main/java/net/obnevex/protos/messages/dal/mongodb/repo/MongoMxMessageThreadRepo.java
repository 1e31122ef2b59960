/*
 * Mongo repository for message threads that turns an MxMessageThreadQuery into filters on the
 * fields of MongoMxMessageThread. The base class maps between MxMessageThread and its Mongo
 * document using the classes passed to its constructor. queryBuilder adds the thread-specific
 * selectors on top of the base builder's.
 */
package net.obnevex.protos.messages.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.messages.dal.mongodb.entity.MongoMxMessageThread;
import net.obnevex.protos.modules.messages.dal.api.MxMessageThreadRepo;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageThread;
import net.obnevex.protos.modules.messages.infra.query.MxMessageThreadQuery;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageThreadRef;

import org.springframework.stereotype.Repository;

@Repository
public class MongoMxMessageThreadRepo extends MongoRepoBase<MxMessageThread, MxMessageThreadRef, MxMessageThreadQuery, MongoMxMessageThread> implements MxMessageThreadRepo {
    /**
     * Passes the domain, reference, query and document classes in the same order as the type
     * parameters.
     */
    public MongoMxMessageThreadRepo() {
        super(MxMessageThread.class, MxMessageThreadRef.class, MxMessageThreadQuery.class, MongoMxMessageThread.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<MxMessageThread, MxMessageThreadRef, MxMessageThreadQuery, MongoMxMessageThread> queryBuilder(MxMessageThreadQuery q) {
        // A null query is replaced by an empty one, so the where calls below always have a query
        // to read from.
        if (q == null) {
            q = new MxMessageThreadQuery();
        }
        // Each selector maps a query field onto the document field of the same name: group as a
        // reference, groupType as an enum, defaultThread and open as booleans, and usersCount as a
        // long.
        return super.queryBuilder(q)
                .whereRefQuerySelector("group", q.whereGroup())
                .whereEnumQuerySelector("groupType", q.whereGroupType())
                .whereBooleanQuerySelector("defaultThread", q.whereDefaultThread())
                .whereBooleanQuerySelector("open", q.whereOpen())
                .whereLongQuerySelector("usersCount", q.whereUsersCount());
    }
}
