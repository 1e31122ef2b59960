/*
 * Builds JPA queries for stored subscriber-message records, adding filters on status, message id
 * and subscriber id to whatever criteria the base class's builder applies.
 */
package net.obnevex.protos.drivers.simple.broker.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.drivers.simple.broker.dal.api.AppSimpleBrokerSubscriberMessageRepo;
import net.obnevex.protos.drivers.simple.broker.dal.jpa.entity.JpaAppSimpleBrokerSubscriberMessage;
import net.obnevex.protos.drivers.simple.broker.infra.entity.AppSimpleBrokerSubscriberMessage;
import net.obnevex.protos.drivers.simple.broker.infra.query.AppSimpleBrokerSubscriberMessageQuery;
import net.obnevex.protos.drivers.simple.broker.infra.ref.AppSimpleBrokerSubscriberMessageRef;

import org.springframework.stereotype.Repository;

@Repository
public class JpaAppSimpleBrokerSubscriberMessageRepo extends JpaAppEntityRepoBase<AppSimpleBrokerSubscriberMessage, AppSimpleBrokerSubscriberMessageRef, AppSimpleBrokerSubscriberMessageQuery, JpaAppSimpleBrokerSubscriberMessage>
        implements AppSimpleBrokerSubscriberMessageRepo {
    /**
     * Hands the domain, reference, query and JPA entity classes to the base class, in the same
     * order as its type parameters.
     */
    public JpaAppSimpleBrokerSubscriberMessageRepo() {
        super(AppSimpleBrokerSubscriberMessage.class, AppSimpleBrokerSubscriberMessageRef.class, AppSimpleBrokerSubscriberMessageQuery.class, JpaAppSimpleBrokerSubscriberMessage.class);
    }

    @Override
    public JpaQueryBuilder<AppSimpleBrokerSubscriberMessage, AppSimpleBrokerSubscriberMessageRef, AppSimpleBrokerSubscriberMessageQuery, JpaAppSimpleBrokerSubscriberMessage> queryBuilder(AppSimpleBrokerSubscriberMessageQuery q) {
        // An empty query stands in for null, so the where getters below are always called on a
        // real object and the base builder gets a non-null query.
        if (q == null) {
            q = new AppSimpleBrokerSubscriberMessageQuery();
        }
        // Status is matched through the enum selector and both ids through the string selector;
        // the quoted names must match property names on the JPA entity.
        return super.queryBuilder(q)
                .whereEnumQuerySelector("status", q.whereStatus())
                .whereStringQuerySelector("messageId", q.whereMessageId())
                .whereStringQuerySelector("subscriberId", q.whereSubscriberId())
                ;
    }

}
