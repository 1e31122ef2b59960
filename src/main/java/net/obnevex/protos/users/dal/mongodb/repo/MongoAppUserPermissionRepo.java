package net.obnevex.protos.users.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.common.ref.AppUserPermissionRef;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.users.dal.api.AppUserPermissionRepo;
import net.obnevex.protos.users.dal.mongodb.entity.MongoAppUserPermission;
import net.obnevex.protos.users.infra.entity.AppUserPermission;
import net.obnevex.protos.users.infra.query.AppUserPermissionQuery;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class MongoAppUserPermissionRepo
        extends MongoRepoBase<
        AppUserPermission,
        AppUserPermissionRef,
        AppUserPermissionQuery,
        MongoAppUserPermission
        > implements AppUserPermissionRepo
{

    public MongoAppUserPermissionRepo() {
        super(AppUserPermission.class,
                AppUserPermissionRef.class,
                AppUserPermissionQuery.class,
                MongoAppUserPermission.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<AppUserPermission, AppUserPermissionRef, AppUserPermissionQuery, MongoAppUserPermission> queryBuilder(AppUserPermissionQuery q) {
        if (q == null) {
            q = new AppUserPermissionQuery();
        }
        return super.queryBuilder(q);
    }
}
