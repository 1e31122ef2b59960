/*
 * Checks, through beans from the started program's context and always as the admin, that the
 * module's settings exist and that findOrCreateTransactionType builds a two-level type tree from a
 * slash-separated path. A random name keeps each run apart from data already stored. Calling again
 * with the same path must return the same child without creating it. A lookup by the root name
 * alone must restore a changed short name rather than add a second type, and the child is removed
 * at the end.
 */
package net.obnevex.protos.finance.fnctransactions;

import static net.obnevex.protos.TestApp.asAdmin;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.modules.fnctransactions.infra.entity.FncTransactionType;
import net.obnevex.protos.modules.fnctransactions.service.api.FncTransactionsModule;
import net.obnevex.protos.modules.fnctransactions.service.impl.entity.FncTransactionTypeService;
import net.obnevex.protos.modules.fnctransactions.service.impl.entity.FncTransactionsConfigModuleService;

import org.junit.jupiter.api.Test;

/**
 * The FncTransactions module of the started program: its settings and the transaction type tree
 * built from a path.
 */
class FncTransactionsTest {

    @Test
    void transactionTypesAreCreatedFoundRepairedAndRemoved() {
        FncTransactionsModule module = TestApp.context().getBean(FncTransactionsModule.class);
        FncTransactionTypeService types = TestApp.context().getBean(FncTransactionTypeService.class);
        // the module started: its default settings were imported
        assertNotNull(asAdmin(() -> TestApp.context().getBean(FncTransactionsConfigModuleService.class).findModuleConfig()));

        // Eight characters of a random UUID after "T" give a name unlikely to clash with stored
        // types, e.g. "T1a2b3c4", so the child path is "T1a2b3c4/T1a2b3c4C".
        String name = "T" + UUID.randomUUID().toString().substring(0, 8);
        NCreated<FncTransactionType> child = asAdmin(() -> module.findOrCreateTransactionType(name + "/" + name + "C"));
        assertTrue(child.isNew());
        // The path's first segment must have been stored as its own type, found here by name;
        // get() fails the test if it is absent.
        FncTransactionType root = asAdmin(() -> types.findTransactionTypeByName(name)).get();
        // The child's hierarchy must point at that root, which shows the path was split into
        // parent and child.
        assertEquals(root.getId(), child.get().getHierarchyInfo().getParentId());
        NCreated<FncTransactionType> again = asAdmin(() -> module.findOrCreateTransactionType(name + "/" + name + "C"));
        assertFalse(again.isNew());
        assertEquals(child.get().getId(), again.get().getId());

        // a type found by its name only gets its short name repaired, not a twin
        root.setShortName("other");
        // The changed short name is saved before the name-only lookup below, so that lookup starts
        // from "other" and not from the original value.
        asAdmin(() -> types.updateTransactionType(root));
        NCreated<FncTransactionType> found = asAdmin(() -> module.findOrCreateTransactionType(name));
        assertFalse(found.isNew());
        // Reads the root again by id so the check sees the stored short name, not the in-memory
        // object that was set to "other".
        assertEquals(name, asAdmin(() -> types.findTransactionTypeById(root.getId())).get().getShortName());

        assertTrue(asAdmin(() -> types.removeTransactionType(child.get().getId(), RemoveStrategy.DEFAULT)));
    }
}
