/*
 * Stores and queries workflow process definitions through JPA. New definitions are mapped to their
 * JPA entity, given a random UUID string id, persisted inside runWithinModule, and the id is
 * copied back to the caller's object. Queries start from the base builder and add one filter per
 * query criterion, each mapped to a named entity attribute.
 */
package net.obnevex.protos.drivers.daljpa.repo;

import java.util.UUID;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.drivers.daljpa.entity.JpaWkfProcessDefinition;
import net.obnevex.protos.extensions.dalapi.WkfProcessDefinitionRepo;
import net.obnevex.protos.extensions.infra.entitiy.WkfProcessDefinition;
import net.obnevex.protos.extensions.infra.query.WkfProcessDefinitionQuery;
import net.obnevex.protos.extensions.infra.ref.WkfProcessDefinitionRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaWkfProcessDefinitionRepo
        extends JpaAppEntityRepoBase<WkfProcessDefinition, WkfProcessDefinitionRef, WkfProcessDefinitionQuery, JpaWkfProcessDefinition>
        implements WkfProcessDefinitionRepo {
    public JpaWkfProcessDefinitionRepo() {
        super(WkfProcessDefinition.class, WkfProcessDefinitionRef.class, WkfProcessDefinitionQuery.class, JpaWkfProcessDefinition.class);
    }


    @Override
    public WkfProcessDefinition add(WkfProcessDefinition entity) {
        JpaWkfProcessDefinition e = toJpa(entity);
        // Any id already on the mapped entity is replaced, so each add stores a new random id.
        e.setId(java.util.UUID.randomUUID().toString());
        runWithinModule(() -> jem.persist(e));
        // The caller's own object gets the generated id and is returned, not a freshly built copy.
        entity.setId(e.getId());
        return entity;
    }

    @Override
    public JpaQueryBuilder<WkfProcessDefinition, WkfProcessDefinitionRef, WkfProcessDefinitionQuery, JpaWkfProcessDefinition> queryBuilder(WkfProcessDefinitionQuery q0) {
        // A null query becomes an empty query object, so the calls below never dereference null.
        WkfProcessDefinitionQuery q = q0 == null ? new WkfProcessDefinitionQuery() : q0;
        return super.queryBuilder(q)
                .whereStringQuerySelector("id", q.whereProcessDefinitionId())
                .whereStringQuerySelector("name", q.whereProcessDefinitionName())
                .whereBooleanQuerySelector("draft", q.isDraft())
                .whereEnumQuerySelector("startMethod", q.whereStartMethod())
                .whereStringQuerySelector("tenantId", q.whereTenantId())
                .whereBooleanQuerySelector("archived", q.isArchived())
                .whereStringQuerySelector("deploymentId", q.whereDeploymentId())
                ;
    }
}
