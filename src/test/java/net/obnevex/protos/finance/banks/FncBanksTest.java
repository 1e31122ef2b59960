/*
 * Calls FncBanksModule and the bank account service as the admin through asAdmin. It checks the
 * module's imported settings, then builds and finds banks from a slash-separated path.
 * findOrCreateBank returns an NCreated whose isNew flag tells a new bank from a stored one, so
 * repeating a path checks the lookup. A bank account is then added under the root bank, found by
 * id, by ref and by query, and removed.
 */
package net.obnevex.protos.finance.banks;

import static net.obnevex.protos.TestApp.asAdmin;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.TestApp;
import net.obnevex.protos.banks.infra.entity.FncBank;
import net.obnevex.protos.banks.infra.entity.FncBankAccount;
import net.obnevex.protos.banks.infra.query.FncBankAccountQuery;
import net.obnevex.protos.banks.infra.query.FncBankQuery;
import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.banks.service.impl.entity.FncBankAccountService;
import net.obnevex.protos.banks.service.impl.entity.FncBanksConfigModuleService;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.junit.jupiter.api.Test;

/**
 * The Banks module of the started program: its default settings, the bank tree built from a path,
 * and bank accounts found through the module.
 */
class FncBanksTest {

    @Test
    void banksAndAccountsAreCreatedFoundAndRemoved() {
        FncBanksModule banks = TestApp.context().getBean(FncBanksModule.class);
        // the module started: its default settings were imported
        assertArrayEquals(new String[]{"Bank", "Agency"},
                asAdmin(() -> TestApp.context().getBean(FncBanksConfigModuleService.class).findModuleConfig()).getBankTreeLevels());

        String name = "B" + UUID.randomUUID().toString().substring(0, 8);
        // each level of the path is a bank of the level's type, child of the one before
        NCreated<FncBank> agency = asAdmin(() -> banks.findOrCreateBank(name + "/" + name + "A"));
        assertTrue(agency.isNew());
        assertEquals("Agency", agency.get().getBankType().getName());
        // The root is looked up by name alone, and the random name keeps this to one match.
        FncBank root = asAdmin(() -> banks.findBanksByQuery(new FncBankQuery().whereName().is(name))).get(0);
        assertEquals("Bank", root.getBankType().getName());
        assertEquals(root.getId(), agency.get().getHierarchyInfo().getParentId());
        // Filtering on both type and name must give exactly the one agency.
        assertEquals(1, asAdmin(() -> banks.findBanksByQuery(new FncBankQuery().whereType().is(agency.get().getBankType())
                .whereName().is(name + "A"))).size());
        // the same path again finds the stored banks
        NCreated<FncBank> again = asAdmin(() -> banks.findOrCreateBank(name + "/" + name + "A"));
        assertFalse(again.isNew());
        assertEquals(agency.get().getId(), again.get().getId());
        assertFalse(asAdmin(() -> banks.isEmptyBanksByQuery(new FncBankQuery())));

        // Asking twice for the same type name must give the same id, so no duplicate type is made.
        String typeId = asAdmin(() -> banks.findOrCreateBankAccountType(name + "T")).get().getId();
        assertEquals(typeId, asAdmin(() -> banks.findOrCreateBankAccountType(name + "T")).get().getId());

        FncBankAccountService accounts = TestApp.context().getBean(FncBankAccountService.class);
        FncBankAccount account = new FncBankAccount();
        account.setName(name + "C");
        account.setBank(root.toRef());
        // The home institution comes from the institutions module's settings.
        account.setHomeInstitution(asAdmin(() -> TestApp.context().getBean(AppInstitutionsModule.class).findModuleConfig()).getHomeInstitution());
        asAdmin(() -> accounts.addBankAccount(account));
        assertEquals(name + "C", asAdmin(() -> banks.findBankAccountRefById(account.getId())).get().getName());
        assertEquals(root.getId(), asAdmin(() -> banks.findBankAccountByRef(account.toRef())).get().getBank().getId());
        assertTrue(asAdmin(() -> banks.findBankAccountsByQuery(new FncBankAccountQuery())).stream()
                .anyMatch(a -> a.getId().equals(account.getId())));
        // DEFAULT strategy removal answers true once the account is gone.
        assertTrue(asAdmin(() -> accounts.removeBankAccount(account.getId(), RemoveStrategy.DEFAULT)));
    }
}
