package net.obnevex.protos.multitenancy.admin.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.multitenancy.admin.dal.api.AppTenantSubscriptionRepo;
import net.obnevex.protos.multitenancy.admin.dal.jpa.entity.JpaAppTenantSubscription;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantSubscription;
import net.obnevex.protos.multitenancy.admin.infra.query.AppTenantSubscriptionQuery;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantSubscriptionRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaAppTenantSubscriptionRepo
        extends JpaAppEntityRepoBase<AppTenantSubscription, AppTenantSubscriptionRef, AppTenantSubscriptionQuery, JpaAppTenantSubscription>
        implements AppTenantSubscriptionRepo {
    public JpaAppTenantSubscriptionRepo() {
        super(AppTenantSubscription.class, AppTenantSubscriptionRef.class, AppTenantSubscriptionQuery.class, JpaAppTenantSubscription.class);
    }

    @Override
    public JpaQueryBuilder<AppTenantSubscription, AppTenantSubscriptionRef, AppTenantSubscriptionQuery, JpaAppTenantSubscription> queryBuilder(AppTenantSubscriptionQuery q) {
        if (q == null) {
            q = new AppTenantSubscriptionQuery();
        }
        return super.queryBuilder(q);
    }
}
