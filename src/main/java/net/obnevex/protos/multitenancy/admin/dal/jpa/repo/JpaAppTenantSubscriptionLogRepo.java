package net.obnevex.protos.multitenancy.admin.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.multitenancy.admin.dal.api.AppTenantSubscriptionLogRepo;
import net.obnevex.protos.multitenancy.admin.dal.jpa.entity.JpaAppTenantSubscriptionLog;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantSubscriptionLog;
import net.obnevex.protos.multitenancy.admin.infra.query.AppTenantSubscriptionLogQuery;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantSubscriptionLogRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaAppTenantSubscriptionLogRepo
        extends JpaAppEntityRepoBase<AppTenantSubscriptionLog, AppTenantSubscriptionLogRef, AppTenantSubscriptionLogQuery, JpaAppTenantSubscriptionLog>
        implements AppTenantSubscriptionLogRepo {
    public JpaAppTenantSubscriptionLogRepo() {
        super(AppTenantSubscriptionLog.class, AppTenantSubscriptionLogRef.class, AppTenantSubscriptionLogQuery.class, JpaAppTenantSubscriptionLog.class);
    }

    @Override
    public JpaQueryBuilder<AppTenantSubscriptionLog, AppTenantSubscriptionLogRef, AppTenantSubscriptionLogQuery, JpaAppTenantSubscriptionLog> queryBuilder(AppTenantSubscriptionLogQuery q) {
        if (q == null) {
            q = new AppTenantSubscriptionLogQuery();
        }
        return super.queryBuilder(q);
    }
}
