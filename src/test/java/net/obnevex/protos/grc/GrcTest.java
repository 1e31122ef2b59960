/*
 * Exercises the GRC module bean of the started program, with every call wrapped in asAdmin. One
 * test adds, finds, updates and hard-removes a control; another uses findOrCreateControl, looks up
 * a parent's node, and checks that grouped removal is all or nothing. A random UUID in every
 * control name keeps runs apart. The last test only logs in with two user names as passwords, so
 * it fails if the start did not add those users.
 */
package net.obnevex.protos.grc;

import static net.obnevex.protos.TestApp.asAdmin;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.modules.grc.infra.entity.GrcControl;
import net.obnevex.protos.modules.grc.service.api.GrcModule;

import org.junit.jupiter.api.Test;

/**
 * The GRC module (no controller) on the started program: its controls stored on the JPA store, and
 * the users that its start adds.
 */
class GrcTest {

    /**
     * Builds an unsaved control whose name and short name are equal; a null parentId gives a root
     * control, and any other id places it under that parent.
     */
    static GrcControl control(String name, String parentId) {
        GrcControl c = new GrcControl();
        c.setName(name);
        c.setShortName(name);
        c.setHierarchyInfo(new AppHierarchyInfo(parentId));
        return c;
    }

    @Test
    void controlsAreAddedFoundUpdatedAndRemoved() {
        GrcModule module = TestApp.context().getBean(GrcModule.class);
        String name = "c" + UUID.randomUUID();
        String id = asAdmin(() -> module.addControl(control(name, null))).getId();
        GrcControl found = asAdmin(() -> module.findControlByName(name).get());
        assertEquals(id, found.getId());
        found.setVoice(true);
        asAdmin(() -> module.updateControl(found));
        assertTrue(asAdmin(() -> module.findControlById(id).get()).isVoice());
        // HARD removal must return true and leave nothing behind, which the lookup by id on the
        // next line confirms.
        assertTrue(asAdmin(() -> module.removeControl(id, RemoveStrategy.HARD)));
        assertFalse(asAdmin(() -> module.findControlById(id)).isPresent());
    }

    @Test
    void findOrCreateTreesAndGroupedRemoval() {
        GrcModule module = TestApp.context().getBean(GrcModule.class);
        String name = "c" + UUID.randomUUID();
        GrcControl root = asAdmin(() -> module.findOrCreateControl(name)).get();
        assertFalse(asAdmin(() -> module.findOrCreateControl(name)).isNew());
        // Passing the root's id instead of its name must also find the existing control rather
        // than create one.
        assertFalse(asAdmin(() -> module.findOrCreateControl(root.getId())).isNew());
        GrcControl leaf = asAdmin(() -> module.addControl(control(name + "-leaf", root.getId())));
        // The root's node must list the leaf as its first child; get(0) fails if the node has no
        // children.
        assertEquals(leaf.getId(), asAdmin(() -> module.findControlNode(root.getId()).get()).getChildren().get(0).getValue().getId());
        // one missing id: nothing is removed
        assertThrows(RuntimeException.class, () -> asAdmin(() -> module.removeControls(new String[]{leaf.getId(), "missing" + name})));
        // The leaf was in the failed batch, yet it must still exist: one unknown id stops the
        // whole removal.
        assertTrue(asAdmin(() -> module.findControlById(leaf.getId())).isPresent());
        // Both ids now exist, so every value in the returned map must be true.
        assertEquals(List.of(true, true), List.copyOf(asAdmin(() -> module.removeControls(new String[]{leaf.getId(), root.getId()})).values()));
    }

    @Test
    void theStartAddsTheGrcUsersWithTheirNameAsPassword() throws Exception {
        // Passes only if login accepts each user's name as its password; a refused login surfaces
        // as the thrown exception.
        TestApp.login("manager", "manager");
        TestApp.login("op", "op");
    }
}
