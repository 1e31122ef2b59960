/*
 * Domain form of a dashboard. It is persisted by the app entity layer under the dashboard module
 * and turned into an AppDashboardRef by toRef.
 */
package net.obnevex.protos.drivers.dashboard.infra.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.drivers.dashboard.infra.ref.AppDashboardRef;
import net.obnevex.protos.extensions.dashboard.infra.AppDashboardModuleId;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfig;

/**
 * The dashboard of one user: module is the dashboard id, items are its item configurations.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = AppDashboardModuleId.NAME)
public class AppDashboard extends AppEntity {
    private AppUserRef user;
    private String module;
    /**
     * A loaded dashboard may hold null here; the store replaces it with an empty list before any
     * read or edit.
     */
    private List<AppDashboardItemConfig> items;

    /**
     * Builds a ref tagged with the simple class name AppDashboard.
     */
    @Override
    public AppDashboardRef toRef() {
        return AppDashboardRef.of(this);
    }
}
