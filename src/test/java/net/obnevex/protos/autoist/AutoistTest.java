package net.obnevex.protos.autoist;

import static net.obnevex.protos.TestApp.asAdmin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.autoist.infra.entity.AutoistControl;
import net.obnevex.protos.autoist.service.api.AutoistModule;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplier;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.suppliers.service.api.InvcSuppliersModule;

import org.junit.jupiter.api.Test;

/**
 * The Autoist module (no controller) on the started program: its controls stored on the JPA store,
 * with a reference to a stored supplier.
 */
class AutoistTest {

    static AutoistControl control(String name, String parentId) {
        AutoistControl c = new AutoistControl();
        c.setName(name);
        c.setShortName(name);
        c.setHierarchyInfo(new AppHierarchyInfo(parentId));
        return c;
    }

    @Test
    void controlsAreAddedFoundUpdatedAndRemoved() {
        AutoistModule module = TestApp.context().getBean(AutoistModule.class);
        String name = "a" + UUID.randomUUID();
        AutoistControl added = control(name, null);
        InvcSupplier supplier = asAdmin(() -> TestApp.context().getBean(InvcSuppliersModule.class).findOrCreateSupplier("s" + name)).get();
        added.setSupplier(supplier.toRef());
        String id = asAdmin(() -> module.addControl(added)).getId();
        AutoistControl found = asAdmin(() -> module.findControlByShortName(name).get());
        assertEquals(id, found.getId());
        assertEquals(supplier.getId(), found.getSupplier().getId());
        found.setData(true);
        asAdmin(() -> module.updateControl(found));
        assertTrue(asAdmin(() -> module.findControlById(id).get()).isData());
        assertTrue(asAdmin(() -> module.removeControl(id, RemoveStrategy.HARD)));
        assertFalse(asAdmin(() -> module.findControlById(id)).isPresent());
    }

    @Test
    void findOrCreateTreesAndGroupedRemoval() {
        AutoistModule module = TestApp.context().getBean(AutoistModule.class);
        String name = "a" + UUID.randomUUID();
        // a supplier that is not stored is refused
        AutoistControl unknownSupplier = control(name, null);
        unknownSupplier.setSupplier(new InvcSupplierRef("missing" + name));
        assertThrows(IllegalArgumentException.class, () -> asAdmin(() -> module.addControl(unknownSupplier)));
        AutoistControl root = asAdmin(() -> module.findOrCreateControl(name)).get();
        assertFalse(asAdmin(() -> module.findOrCreateControl(root.getId())).isNew());
        AutoistControl leaf = asAdmin(() -> module.addControl(control(name + "-leaf", root.getId())));
        assertEquals(leaf.getId(), asAdmin(() -> module.findControlNode(root.getId()).get()).getChildren().get(0).getValue().getId());
        // one missing id: nothing is removed
        assertThrows(RuntimeException.class, () -> asAdmin(() -> module.removeControls(new String[]{leaf.getId(), "missing" + name})));
        assertTrue(asAdmin(() -> module.findControlById(leaf.getId())).isPresent());
        assertEquals(List.of(true, true), List.copyOf(asAdmin(() -> module.removeControls(new String[]{leaf.getId(), root.getId()})).values()));
    }

    @Test
    void defaultUsersAreInTheirGroups() throws Exception {
        for (String[] u : new String[][]{{"manager", "AutoistManager"}, {"op", "AutoistOperator"}, {"cli", "AutoistCustomer"}}) {
            String groups = json(200, "POST", "/public/login", null, Map.of("username", u[0], "password", u[0])).get("groups").toString();
            assertTrue(groups.contains("\"" + u[1] + "\""), u[0] + ": " + groups);
        }
    }
}
