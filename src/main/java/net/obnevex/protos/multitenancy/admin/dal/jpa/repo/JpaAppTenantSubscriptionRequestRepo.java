package net.obnevex.protos.multitenancy.admin.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.multitenancy.admin.dal.api.AppTenantSubscriptionRequestRepo;
import net.obnevex.protos.multitenancy.admin.dal.jpa.entity.JpaAppTenantSubscriptionRequest;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantSubscriptionRequest;
import net.obnevex.protos.multitenancy.admin.infra.query.AppTenantSubscriptionRequestQuery;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantSubscriptionRequestRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaAppTenantSubscriptionRequestRepo
        extends JpaAppEntityRepoBase<AppTenantSubscriptionRequest, AppTenantSubscriptionRequestRef, AppTenantSubscriptionRequestQuery, JpaAppTenantSubscriptionRequest>
        implements AppTenantSubscriptionRequestRepo {
    public JpaAppTenantSubscriptionRequestRepo() {
        super(AppTenantSubscriptionRequest.class, AppTenantSubscriptionRequestRef.class, AppTenantSubscriptionRequestQuery.class, JpaAppTenantSubscriptionRequest.class);
    }

    @Override
    public JpaQueryBuilder<AppTenantSubscriptionRequest, AppTenantSubscriptionRequestRef, AppTenantSubscriptionRequestQuery, JpaAppTenantSubscriptionRequest> queryBuilder(AppTenantSubscriptionRequestQuery q) {
        if (q == null) {
            q = new AppTenantSubscriptionRequestQuery();
        }
        return super.queryBuilder(q);
    }
}
