package net.obnevex.protos.multitenancy.admin.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.multitenancy.admin.dal.api.AppTenantMetricRepo;
import net.obnevex.protos.multitenancy.admin.dal.jpa.entity.JpaAppTenantMetric;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantMetric;
import net.obnevex.protos.multitenancy.admin.infra.query.AppTenantMetricQuery;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantMetricRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaAppTenantMetricRepo
        extends JpaAppEntityRepoBase<AppTenantMetric, AppTenantMetricRef, AppTenantMetricQuery, JpaAppTenantMetric>
        implements AppTenantMetricRepo {
    public JpaAppTenantMetricRepo() {
        super(AppTenantMetric.class, AppTenantMetricRef.class, AppTenantMetricQuery.class, JpaAppTenantMetric.class);
    }

    @Override
    public JpaQueryBuilder<AppTenantMetric, AppTenantMetricRef, AppTenantMetricQuery, JpaAppTenantMetric> queryBuilder(AppTenantMetricQuery q) {
        if (q == null) {
            q = new AppTenantMetricQuery();
        }
        return super.queryBuilder(q);
    }
}
