/*
 * Mongo repository for access keys. Each key is identified by an AppUserRef and stored as
 * MongoAppUserAccessKey. It adds a user filter to the base query builder.
 */
package net.obnevex.protos.usersauth.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.usersauth.dal.api.AppUserAccessKeyRepo;
import net.obnevex.protos.usersauth.dal.mongodb.entity.MongoAppUserAccessKey;
import net.obnevex.protos.usersauth.infra.entity.AppUserAccessKey;
import net.obnevex.protos.usersauth.infra.query.AppUserUserAccessKeyQuery;

import org.springframework.stereotype.Repository;

@Repository
public class MongoAppUserAccessKeyRepo
        extends MongoRepoBase<
        AppUserAccessKey,
        AppUserRef,
        AppUserUserAccessKeyQuery,
        MongoAppUserAccessKey
        > implements AppUserAccessKeyRepo {

    /**
     * The four classes tell the base class which domain, reference, query and document types to
     * map between.
     */
    public MongoAppUserAccessKeyRepo() {
        super(AppUserAccessKey.class,
                AppUserRef.class,
                AppUserUserAccessKeyQuery.class,
                MongoAppUserAccessKey.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<AppUserAccessKey, AppUserRef, AppUserUserAccessKeyQuery, MongoAppUserAccessKey> queryBuilder(AppUserUserAccessKeyQuery q) {
        // A null query is replaced by an empty one, so calling q.whereUser() below cannot fail on
        // null.
        if (q == null) {
            q = new AppUserUserAccessKeyQuery();
        }
        // The base builder applies the shared criteria first. The query's user selector is then
        // applied to the document's user field.
        return super.queryBuilder(q)
                .whereRefQuerySelector("user", q.whereUser());
    }
}
