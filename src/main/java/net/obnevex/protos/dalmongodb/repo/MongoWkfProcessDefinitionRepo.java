/*
 * Stores workflow process definitions in MongoDB and filters them by query. The base class
 * converts between the domain type, its reference and query types, and the stored document, using
 * the four classes passed in the constructor. queryBuilder starts from the base builder and adds
 * one selector for each filter in the query object.
 */
package net.obnevex.protos.dalmongodb.repo;

import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.dalmongodb.entity.MongoWkfProcessDefinition;
import net.obnevex.protos.extensions.dalapi.WkfProcessDefinitionRepo;
import net.obnevex.protos.extensions.infra.entitiy.WkfProcessDefinition;
import net.obnevex.protos.extensions.infra.query.WkfProcessDefinitionQuery;
import net.obnevex.protos.extensions.infra.ref.WkfProcessDefinitionRef;

import org.springframework.stereotype.Repository;

@Repository
public class MongoWkfProcessDefinitionRepo
        extends MongoRepoBase<WkfProcessDefinition, WkfProcessDefinitionRef, WkfProcessDefinitionQuery, MongoWkfProcessDefinition>
        implements WkfProcessDefinitionRepo {
    public MongoWkfProcessDefinitionRepo() {
        super(WkfProcessDefinition.class, WkfProcessDefinitionRef.class, WkfProcessDefinitionQuery.class, MongoWkfProcessDefinition.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<WkfProcessDefinition, WkfProcessDefinitionRef, WkfProcessDefinitionQuery, MongoWkfProcessDefinition> queryBuilder(WkfProcessDefinitionQuery q) {
        // A null query is replaced by a fresh one, so the getter calls below always have an object
        // to read.
        if(q==null){
            q=new WkfProcessDefinitionQuery();
        }
        // The selector keys are the stored field names from the entity's Field annotations, such
        // as wkfProcessName and tenantId, not the Java field names. The id key is the exception,
        // since it comes from the base entity.
        return super.queryBuilder(q)
                .whereStringQuerySelector("id", q.whereProcessDefinitionId())
                .whereStringQuerySelector("wkfProcessName", q.whereProcessDefinitionName())
                .whereBooleanQuerySelector("draft",q.isDraft())

                .whereEnumQuerySelector("startMethod",q.whereStartMethod())

                .whereStringQuerySelector("tenantId", q.whereTenantId())
                .whereBooleanQuerySelector("archived", q.isArchived())
                .whereStringQuerySelector("deploymentId", q.whereDeploymentId())
                ;
    }

}
