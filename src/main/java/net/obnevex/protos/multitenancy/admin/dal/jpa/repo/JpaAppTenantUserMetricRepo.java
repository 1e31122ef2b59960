package net.obnevex.protos.multitenancy.admin.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.multitenancy.admin.dal.api.AppTenantUserMetricRepo;
import net.obnevex.protos.multitenancy.admin.dal.jpa.entity.JpaAppTenantUserMetric;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantUserMetric;
import net.obnevex.protos.multitenancy.admin.infra.query.AppTenantUserMetricQuery;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantUserMetricRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaAppTenantUserMetricRepo
        extends JpaAppEntityRepoBase<AppTenantUserMetric, AppTenantUserMetricRef, AppTenantUserMetricQuery, JpaAppTenantUserMetric>
        implements AppTenantUserMetricRepo {
    public JpaAppTenantUserMetricRepo() {
        super(AppTenantUserMetric.class, AppTenantUserMetricRef.class, AppTenantUserMetricQuery.class, JpaAppTenantUserMetric.class);
    }

    @Override
    public JpaQueryBuilder<AppTenantUserMetric, AppTenantUserMetricRef, AppTenantUserMetricQuery, JpaAppTenantUserMetric> queryBuilder(AppTenantUserMetricQuery q) {
        if (q == null) {
            q = new AppTenantUserMetricQuery();
        }
        return super.queryBuilder(q);
    }
}
