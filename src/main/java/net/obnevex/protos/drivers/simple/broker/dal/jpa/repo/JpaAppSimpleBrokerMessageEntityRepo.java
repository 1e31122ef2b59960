/*
 * Turns a broker message query object into a JPA query builder for stored broker messages, and
 * lists the distinct queue names in use. queryBuilder starts from the base class's builder and
 * chains one selector per filterable message field. findQueues bypasses the builder and runs a
 * JPQL query directly on the entity manager jem, wrapped in callWithinModule.
 */
package net.obnevex.protos.drivers.simple.broker.dal.jpa.repo;

import java.util.List;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.drivers.simple.broker.dal.api.AppSimpleBrokerMessageEntityRepo;
import net.obnevex.protos.drivers.simple.broker.dal.jpa.entity.JpaAppSimpleBrokerMessageEntity;
import net.obnevex.protos.drivers.simple.broker.infra.entity.AppSimpleBrokerMessageEntity;
import net.obnevex.protos.drivers.simple.broker.infra.query.AppSimpleBrokerMessageEntityQuery;
import net.obnevex.protos.drivers.simple.broker.infra.ref.AppSimpleBrokerMessageEntityRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaAppSimpleBrokerMessageEntityRepo extends JpaAppEntityRepoBase<AppSimpleBrokerMessageEntity, AppSimpleBrokerMessageEntityRef, AppSimpleBrokerMessageEntityQuery, JpaAppSimpleBrokerMessageEntity>
        implements AppSimpleBrokerMessageEntityRepo {
    /**
     * Hands the domain, reference, query and JPA entity classes to the base class, in the same
     * order as its type parameters.
     */
    public JpaAppSimpleBrokerMessageEntityRepo() {
        super(AppSimpleBrokerMessageEntity.class, AppSimpleBrokerMessageEntityRef.class, AppSimpleBrokerMessageEntityQuery.class, JpaAppSimpleBrokerMessageEntity.class);
    }

    @Override
    public JpaQueryBuilder<AppSimpleBrokerMessageEntity, AppSimpleBrokerMessageEntityRef, AppSimpleBrokerMessageEntityQuery, JpaAppSimpleBrokerMessageEntity> queryBuilder(AppSimpleBrokerMessageEntityQuery q) {
        // A null query is replaced by an empty one, so the getter calls below cannot throw and
        // super.queryBuilder never receives null.
        if(q==null){
            q=new AppSimpleBrokerMessageEntityQuery();
        }
        // Each string names a property of the JPA entity, so renaming an entity field means
        // changing it here too; note that whereCurrent feeds actualRecipients and whereMax feeds
        // maxRecipients.
        return super.queryBuilder(q)
                .whereStringQuerySelector("messageType", q.whereMessageType())
                .whereStringQuerySelector("fromTenant", q.whereFromTenant())
                .whereStringQuerySelector("fromModule", q.whereFromModule())
                .whereStringQuerySelector("fromNode", q.whereFromNode())
                .whereStringQuerySelector("queue", q.whereQueue())
                .whereStringQuerySelector("toTenant", q.whereToTenant())
                .whereStringQuerySelector("toModule", q.whereToModule())
                .whereStringQuerySelector("contentType", q.whereContentType())
                .whereEnumQuerySelector("status", q.whereStatus())
                .whereLongQuerySelector("actualRecipients", q.whereCurrent())
                .whereLongQuerySelector("maxRecipients", q.whereMax())
                ;
    }

    /**
     * Returns a raw List with one entry per distinct queue value across all stored messages, in no
     * set order since the query has no ORDER BY.
     */
    public List findQueues() {
        // The query uses the entity name AppSimpleBrokerMessageEntity rather than the Java class name,
        // so it depends on that entity name.
        return callWithinModule(()->
            jem.createQuery("Select distinct a.queue from AppSimpleBrokerMessageEntity a").getResultList()
        );
    }
}
