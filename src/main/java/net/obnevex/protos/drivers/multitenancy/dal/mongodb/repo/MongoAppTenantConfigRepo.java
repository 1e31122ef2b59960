/*
 * Does the same for AppTenantConfig entities as the multi-tenancy config repository does for its
 * own type: the generic MongoRepoBaseBase is bound to the tenant config, reference, query and
 * Mongo document types. A null query is defaulted before the base builder is used. Spring later
 * injects the shared MongoTemplate into the inherited template field.
 */
package net.obnevex.protos.drivers.multitenancy.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoMinimalQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBaseBase;
import net.obnevex.protos.drivers.multitenancy.dal.mongodb.entity.MongoAppTenantConfig;
import net.obnevex.protos.drivers.multitenancy.infra.entity.AppTenantConfig;
import net.obnevex.protos.drivers.multitenancy.infra.query.AppTenantConfigQuery;
import net.obnevex.protos.drivers.multitenantcy.dal.mongodb.repo.AppTenantConfigRepo;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppTenantConfigRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class MongoAppTenantConfigRepo
        extends MongoRepoBaseBase<AppTenantConfig, AppTenantConfigRef, AppTenantConfigQuery, MongoAppTenantConfig>
        implements AppTenantConfigRepo {

    public MongoAppTenantConfigRepo() {
        // The class tokens follow the order of the generic parameters, since erasure hides those
        // types at run time.
        super(AppTenantConfig.class, AppTenantConfigRef.class, AppTenantConfigQuery.class, MongoAppTenantConfig.class, true);
    }

    @Override
    public MongoMinimalQueryBuilderWithRepo<AppTenantConfig, AppTenantConfigRef, AppTenantConfigQuery, MongoAppTenantConfig> queryBuilder(AppTenantConfigQuery queryOrNull) {
        // Passing null yields a fresh default AppTenantConfigQuery, so super.queryBuilder always
        // gets a non-null query.
        if (queryOrNull == null) {
            queryOrNull = new AppTenantConfigQuery();
        }
        return super.queryBuilder(queryOrNull);
    }

    /**
     * The tenants are kept in the global database, whatever the caller's tenant.
     */
    @Autowired
    void setMongoTemplateShared(@Qualifier("mongoTemplateShared") MongoTemplate mongoTemplateShared) {
        // This method injection runs after construction and overwrites the inherited mongoTemplate
        // with the bean named mongoTemplateShared.
        this.mongoTemplate = mongoTemplateShared;
    }
}
