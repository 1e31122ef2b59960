package net.obnevex.protos.users.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.users.dal.api.AppUserGroupRepo;
import net.obnevex.protos.users.dal.mongodb.entity.MongoAppUserGroup;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.infra.query.AppUserGroupQuery;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoAppUserGroupRepo
        extends MongoRepoBase<
        AppUserGroup,
        AppUserGroupRef,
        AppUserGroupQuery,
        MongoAppUserGroup
        > implements AppUserGroupRepo
{

    public MongoAppUserGroupRepo() {
        super(AppUserGroup.class,
                AppUserGroupRef.class,
                AppUserGroupQuery.class,
                MongoAppUserGroup.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<AppUserGroup, AppUserGroupRef, AppUserGroupQuery, MongoAppUserGroup> queryBuilder(AppUserGroupQuery q) {
        if (q == null) {
            q = new AppUserGroupQuery();
        }
        return super.queryBuilder(q)

                .whereRefQuerySelector("permissions", q.whereUserPermissions())
                .whereRefQuerySelector("owners", q.whereOwners())
                .whereRefQuerySelector("baseGroups", q.whereBaseGroups())

                        .whereRefQuerySelector("effectiveGroups", q.whereEffectiveGroups())
                        .whereRefQuerySelector("effectivePermissions", q.whereEffectivePermissions())
                ;
    }
}
