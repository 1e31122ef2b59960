package net.obnevex.protos.multitenancy.admin.dal.jpa.repo;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntityRepoBase;
import net.obnevex.protos.core.dal.jpa.repo.JpaQueryBuilder;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.multitenancy.admin.dal.api.AppTenantUserLogRepo;
import net.obnevex.protos.multitenancy.admin.dal.jpa.entity.JpaAppTenantUserLog;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantUserLog;
import net.obnevex.protos.multitenancy.admin.infra.query.AppTenantUserLogQuery;
import net.obnevex.protos.multitenancy.admin.infra.ref.AppTenantUserLogRef;

import org.springframework.stereotype.Repository;

@Repository
@Generated
public class JpaAppTenantUserLogRepo
        extends JpaAppEntityRepoBase<AppTenantUserLog, AppTenantUserLogRef, AppTenantUserLogQuery, JpaAppTenantUserLog>
        implements AppTenantUserLogRepo {
    public JpaAppTenantUserLogRepo() {
        super(AppTenantUserLog.class, AppTenantUserLogRef.class, AppTenantUserLogQuery.class, JpaAppTenantUserLog.class);
    }

    @Override
    public JpaQueryBuilder<AppTenantUserLog, AppTenantUserLogRef, AppTenantUserLogQuery, JpaAppTenantUserLog> queryBuilder(AppTenantUserLogQuery q) {
        if (q == null) {
            q = new AppTenantUserLogQuery();
        }
        return super.queryBuilder(q);
    }
}
