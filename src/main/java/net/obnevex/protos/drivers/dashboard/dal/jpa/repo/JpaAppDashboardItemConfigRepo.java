/*
 * Spring Data repository for dashboard item configs keyed by String ids, which the dashboard
 * repository uses to delete and save items.
 */
package net.obnevex.protos.drivers.dashboard.dal.jpa.repo;

import net.obnevex.protos.drivers.dashboard.dal.jpa.entity.JpaAppDashboardItemConfig;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface JpaAppDashboardItemConfigRepo
        extends JpaRepository<JpaAppDashboardItemConfig, String> {
}
