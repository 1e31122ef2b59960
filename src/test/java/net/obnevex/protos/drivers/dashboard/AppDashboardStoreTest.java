/*
 * Tests the dashboard module and its item configuration store inside the "protos" tenant. A
 * dashboard is created on its first lookup, then items of the type whose id ends with ".Welcome"
 * are added, copied, listed, paged, looked up with merged options and removed. The second test
 * shows that a request without an item id reuses a disabled item of the same type. Each test uses
 * a dashboard named from a random UUID with its dashes removed, and removes that dashboard at the
 * end.
 */
package net.obnevex.protos.drivers.dashboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItem;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfig;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfigRequest;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemOptionValue;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemRef;
import net.obnevex.protos.extensions.dashboard.infra.query.AppDashboardQuery;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardModule;
import net.obnevex.protos.extensions.dashboard.service.spi.AppDashboardItemConfigStoreSPI;

import org.junit.jupiter.api.Test;

/**
 * The dashboards of the started program, their item configurations kept in the tenant's JPA store.
 */
class AppDashboardStoreTest {

    @Test
    void anItemIsAddedListedCopiedUpdatedAndRemoved() throws Exception {
        TestApp.admin();
        AppDashboardModule m = TestApp.context().getBean(AppDashboardModule.class);
        AppDashboardItemConfigStoreSPI store = TestApp.context().getBean(AppDashboardItemConfigStoreSPI.class);
        String dashboard = "d" + UUID.randomUUID().toString().replace("-", "");
        Sudo.callAsTenant("protos", () -> {
            // A null query lists all item types. The first id ending with ".Welcome" is taken.
            String welcome = m.findDashboardItemTypesByQuery(null).stream().map(x -> x.getId())
                    .filter(x -> x.endsWith(".Welcome")).findFirst().get();
            // The first lookup creates the dashboard, and the second one finds it.
            assertTrue(m.findOrCreateDashboard(dashboard).isNew());
            assertFalse(m.findOrCreateDashboard(dashboard).isNew());
            AppDashboardItemConfigRequest r = new AppDashboardItemConfigRequest();
            r.setDashboard(dashboard);
            r.setItemType(welcome);
            // The option columns=2 is checked in the store further down, after the merge.
            r.setOptions(new AppDashboardItemOptionValue[]{new AppDashboardItemOptionValue("columns", "2")});
            AppDashboardItem added = m.addDashboardItem(r);
            String id = added.getConfig().getId();
            // the found dashboard comes back with its item
            assertEquals(List.of(id), m.findOrCreateDashboard(dashboard).get().getItems().stream().map(AppDashboardItemConfig::getId).toList());

            // The copy goes to the same dashboard and gets a new config id.
            AppDashboardItem copy = m.copyDashboardItem(new AppDashboardItemRef(id, dashboard));
            assertNotEquals(id, copy.getConfig().getId());
            AppDashboardQuery q = new AppDashboardQuery();
            q.whereDashboard().include(dashboard);
            List<AppDashboardItem> listed = m.findDashboardItemsByQuery(q);
            // The dashboard now holds two items, the original and its copy.
            assertEquals(2, listed.size());
            assertEquals("Welcome", listed.get(0).getName());
            // a page of one item, and a paginated listing without a query
            assertEquals(List.of(1, 2L), List.of(m.findPaginatedDashboardItemsByQuery(q.pageSize(1).setPageIndex(1)).getItems().size(), m.findPaginatedDashboardItemsByQuery(q).getTotalRecords()));
            // A null query must not throw. Its result is not checked.
            m.findPaginatedDashboardItemsByQuery(null);

            // a lookup with new options merges them into the stored ones
            AppDashboardItemConfigRequest u = new AppDashboardItemConfigRequest();
            // This request has no item type, only the dashboard, the id and the new option rows=3.
            u.setDashboard(dashboard);
            u.setId(id);
            u.setOptions(new AppDashboardItemOptionValue[]{new AppDashboardItemOptionValue("rows", "3")});
            assertTrue(m.findDashboardItem(u).isPresent());
            assertEquals("2", AppDashboardItemOptionValue.searchValueByName("columns",
                    store.findDashboardItemConfig(new AppDashboardItemRef(id, dashboard)).get().getOptions()).get());
            assertEquals("3", AppDashboardItemOptionValue.searchValueByName("rows",
                    store.findDashboardItemConfig(new AppDashboardItemRef(id, null)).get().getOptions()).get());

            // Removing the original leaves only the copy in the store.
            m.removeDashboardItem(new AppDashboardItemRef(id, dashboard));
            assertEquals(1, store.findDashboardItemConfigs(dashboard).size());
            // Removing the same item again throws IllegalArgumentException.
            assertThrows(IllegalArgumentException.class, () -> m.removeDashboardItem(new AppDashboardItemRef(id, dashboard)));
            assertTrue(store.findDashboardIds().contains(dashboard));
            // removeDashboard answers true, and afterwards the dashboard id no longer exists.
            assertTrue(store.removeDashboard(dashboard));
            assertFalse(store.existsDashboardId(dashboard));
            return true;
        });
    }

    @Test
    void aRequestWithoutIdReusesTheDisabledItemOfItsDashboardAndEnablesIt() throws Exception {
        TestApp.admin();
        AppDashboardModule m = TestApp.context().getBean(AppDashboardModule.class);
        AppDashboardItemConfigStoreSPI store = TestApp.context().getBean(AppDashboardItemConfigStoreSPI.class);
        String dashboard = "d" + UUID.randomUUID().toString().replace("-", "");
        Sudo.callAsTenant("protos", () -> {
            String welcome = m.findDashboardItemTypesByQuery(null).stream().map(x -> x.getId())
                    .filter(x -> x.endsWith(".Welcome")).findFirst().get();
            AppDashboardItemConfigRequest r = new AppDashboardItemConfigRequest();
            r.setDashboard(dashboard);
            r.setItemType(welcome);
            AppDashboardItemConfig slot = m.addDashboardItem(r).getConfig();
            // The item is disabled and saved through the store, so it becomes the slot the request
            // below can reuse.
            slot.setEnabled(false);
            store.updateDashboardItemConfig(slot);
            AppDashboardItemConfigRequest q = new AppDashboardItemConfigRequest();
            // the dashboard as typed, with a space that its id drops
            q.setDashboard(dashboard + " ");
            // This request gives no item id, only the dashboard and the type.
            q.setItemType(welcome);
            AppDashboardItemConfig reused = m.findDashboardItem(q).get().getConfig();
            assertEquals(slot.getId(), reused.getId());
            assertTrue(reused.isEnabled());
            // Cleans up the dashboard made by this test.
            assertTrue(store.removeDashboard(dashboard));
            return true;
        });
    }
}
