/*
 * Stores and queries AppMultiTenancyConfig entities in MongoDB by binding the generic
 * MongoRepoBaseBase to the entity, reference, query and Mongo document types. Query building goes
 * through the base class once a null query has been swapped for a default one. After construction,
 * Spring injects the shared MongoTemplate into the inherited template field.
 */
package net.obnevex.protos.drivers.multitenancy.dal.mongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoMinimalQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBaseBase;
import net.obnevex.protos.drivers.multitenancy.dal.mongodb.entity.MongoAppMultiTenancyConfig;
import net.obnevex.protos.drivers.multitenancy.infra.entity.AppMultiTenancyConfig;
import net.obnevex.protos.drivers.multitenancy.infra.query.AppMultiTenancyConfigQuery;
import net.obnevex.protos.drivers.multitenantcy.dal.mongodb.repo.AppMultiTenancyConfigRepo;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppMultiTenancyConfigRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class MongoAppMultiTenancyConfigRepo
        extends MongoRepoBaseBase<AppMultiTenancyConfig, AppMultiTenancyConfigRef, AppMultiTenancyConfigQuery, MongoAppMultiTenancyConfig>
        implements AppMultiTenancyConfigRepo {

    public MongoAppMultiTenancyConfigRepo() {
        // Generic types are erased at run time, so the four class tokens are passed explicitly, in
        // the same order as the generic parameters.
        super(AppMultiTenancyConfig.class, AppMultiTenancyConfigRef.class, AppMultiTenancyConfigQuery.class, MongoAppMultiTenancyConfig.class, true);
    }

    @Override
    public MongoMinimalQueryBuilderWithRepo<AppMultiTenancyConfig, AppMultiTenancyConfigRef, AppMultiTenancyConfigQuery, MongoAppMultiTenancyConfig> queryBuilder(AppMultiTenancyConfigQuery queryOrNull) {
        // A null query is replaced with a new default AppMultiTenancyConfigQuery, so the base
        // builder never receives null.
        if (queryOrNull == null) {
            queryOrNull = new AppMultiTenancyConfigQuery();
        }
        return super.queryBuilder(queryOrNull);
    }

    /**
     * The tenants are kept in the global database, whatever the caller's tenant.
     */
    @Autowired
    void setMongoTemplateShared(@Qualifier("mongoTemplateShared") MongoTemplate mongoTemplateShared) {
        // Spring calls this setter after the constructor has run. The qualifier picks the bean
        // named mongoTemplateShared when several MongoTemplate beans exist, and this assignment
        // overwrites the inherited mongoTemplate field.
        this.mongoTemplate = mongoTemplateShared;
    }
}
