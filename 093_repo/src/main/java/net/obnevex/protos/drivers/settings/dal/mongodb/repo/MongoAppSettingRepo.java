/*
 * Repository for app settings that hands the setting, reference, query and stored-document classes
 * to a shared base and adds user and module filters to the base query builder.
 */
package net.obnevex.protos.drivers.settings.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.drivers.settings.dal.api.AppSettingRepo;
import net.obnevex.protos.drivers.settings.dal.mongodb.entity.MongoAppSetting;
import net.obnevex.protos.drivers.settings.infra.entity.AppSetting;
import net.obnevex.protos.drivers.settings.infra.query.AppSettingQuery;
import net.obnevex.protos.drivers.settings.infra.ref.AppSettingRef;

import org.springframework.stereotype.Component;
import org.springframework.stereotype.Repository;

@Repository
@Component
public class MongoAppSettingRepo extends MongoRepoBase<AppSetting, AppSettingRef, AppSettingQuery, MongoAppSetting>
        implements AppSettingRepo {
    public MongoAppSettingRepo() {
        // The four class objects follow the base's generic parameter order.
        super(AppSetting.class, AppSettingRef.class, AppSettingQuery.class, MongoAppSetting.class);
    }


    @Override
    public MongoQueryBuilderWithRepo<AppSetting, AppSettingRef, AppSettingQuery, MongoAppSetting> queryBuilder(AppSettingQuery q) {
        // An empty query stands in for null, so the selector calls below never dereference null.
        if(q==null){
            q=new AppSettingQuery();
        }
        // Adds a reference selector on the user field and a string selector on the module field to
        // the base builder.
        return super.queryBuilder(q)
                .whereRefQuerySelector("user",q.whereUser())
                .whereStringQuerySelector("module",q.whereModule())
                ;
    }
}
