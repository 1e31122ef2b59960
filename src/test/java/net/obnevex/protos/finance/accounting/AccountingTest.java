/*
 * Drives the accounting REST endpoints as the admin and checks each transaction's stored value,
 * debit, credit and running amount. The recurring tests then call AccountingModule and
 * TransactionBusiness directly. They run processRecurringTransactions themselves and check the
 * template's counters, its next date and the copies it made. Names get a random eight-character
 * suffix so accounts from other runs do not collide.
 */
package net.obnevex.protos.finance.accounting;

import static net.obnevex.protos.TestApp.asAdmin;
import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.accounting.infra.entity.AccAccount;
import net.obnevex.protos.accounting.infra.entity.AccTransaction;
import net.obnevex.protos.accounting.infra.query.AccTransactionQuery;
import net.obnevex.protos.accounting.service.api.AccountingModule;
import net.obnevex.protos.accounting.service.impl.business.TransactionBusiness;

import org.junit.jupiter.api.Test;

/**
 * /accounting on the started program: groups, accounts and their transactions, whose credit and
 * debit the interceptor nets into a value and a running balance.
 */
class AccountingTest {

    @Test
    void anAccountAndItsTransactionsAreAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        String name = "A" + UUID.randomUUID().toString().substring(0, 8);
        // Each POST expects 201 and returns the stored JSON. Its id is reused to link the account
        // to the group.
        JsonNode group = json(201, "POST", "/accounting/account-group", token, Map.of("name", name + "G"));
        JsonNode account = json(201, "POST", "/accounting/account", token,
                Map.of("name", name, "accountGroup", Map.of("id", group.get("id").asText())));
        String id = account.get("id").asText();
        ((ObjectNode) account).put("description", "D" + name);
        json(200, "PUT", "/accounting/account", token, account);
        JsonNode found = json(200, "GET", "/accounting/account/id/" + id, token, null);
        assertEquals("D" + name, found.get("description").asText());
        assertEquals(group.get("id").asText(), found.get("accountGroup").get("id").asText());

        JsonNode first = json(201, "POST", "/accounting/transaction", token,
                Map.of("account", Map.of("id", id), "credit", 100, "debit", 0));
        JsonNode second = json(201, "POST", "/accounting/transaction", token,
                Map.of("account", Map.of("id", id), "credit", 30, "debit", 50));
        // Credit 30 and debit 50 net to -20, which is stored as debit 20 and credit 0. The amount
        // 80 is the first transaction's 100 plus this -20.
        assertDecimal("-20", second.get("value"));
        assertDecimal("20", second.get("debit"));
        assertDecimal("0", second.get("credit"));
        assertDecimal("80", second.get("amount"));
        // an update does not count the transaction's own stored value twice
        ((ObjectNode) second).put("credit", 10).put("debit", 0);
        JsonNode updated = json(200, "PUT", "/accounting/transaction", token, second);
        assertDecimal("110", updated.get("amount"));
        // The find body filters on account eq id, and both transactions of the new account must
        // come back.
        assertEquals(2, json(200, "POST", "/accounting/transaction/find", token,
                Map.of("account", Map.of("eq", Map.of("id", id)))).size());

        // Each DELETE path ends in the remove strategy name DEFAULT and answers true. Transactions
        // are removed before the account they belong to.
        assertTrue(json(200, "DELETE", "/accounting/transaction/" + first.get("id").asText() + "/DEFAULT", token, null).asBoolean());
        assertTrue(json(200, "DELETE", "/accounting/transaction/" + second.get("id").asText() + "/DEFAULT", token, null).asBoolean());
        assertTrue(json(200, "DELETE", "/accounting/account/" + id + "/DEFAULT", token, null).asBoolean());
    }

    @Test
    void aTransactionDatedBeforeAnotherLeavesItOutOfItsBalance() throws Exception {
        String token = admin();
        String id = json(201, "POST", "/accounting/account", token,
                Map.of("name", "B" + UUID.randomUUID().toString().substring(0, 8))).get("id").asText();
        // The first transaction is dated 10 March with a credit of 100.
        json(201, "POST", "/accounting/transaction", token,
                Map.of("account", Map.of("id", id), "credit", 100, "transactionDate", "2024-03-10T00:00:00Z"));
        JsonNode earlier = json(201, "POST", "/accounting/transaction", token,
                Map.of("account", Map.of("id", id), "credit", 30, "transactionDate", "2024-03-01T00:00:00Z"));
        // This one is dated 1 March, before the first, so its amount counts only itself: 30, not
        // 130.
        assertDecimal("30", earlier.get("amount"));
    }

    @Test
    void aRecurringTemplateCopiesItselfOnEachDueDateUntilItsOccurrencesAreUsed() {
        AccountingModule accounting = TestApp.context().getBean(AccountingModule.class);
        AccAccount account = new AccAccount();
        account.setName("R" + UUID.randomUUID().toString().substring(0, 8));
        // asAdmin runs module calls with the admin's rights. addAccount gives the account the id
        // that toRef uses below.
        asAdmin(() -> accounting.addAccount(account));
        AccTransaction template = new AccTransaction();
        template.setAccount(account.toRef());
        template.setCredit(BigDecimal.TEN);
        template.setIsRecurring(true);
        template.setRecurrenceFrequency("MONTHLY");
        template.setRecurrenceEndType("OCCURRENCES");
        template.setMaxOccurrences(2);
        // The start date is Jan 31 of a leap year, so a monthly step must deal with the end of
        // February. Two occurrences are allowed.
        template.setNextExecutionDate(Date.from(Instant.parse("2020-01-31T00:00:00Z")));
        asAdmin(() -> accounting.addTransaction(template));

        TransactionBusiness business = TestApp.context().getBean(TransactionBusiness.class);
        // Each run should copy the template once for its due date and move the date on. After the
        // second run the occurrence count reaches maxOccurrences of 2.
        business.processRecurringTransactions();
        business.processRecurringTransactions();

        AccTransaction stopped = asAdmin(() -> accounting.findTransactionById(template.getId()).get());
        assertEquals(false, stopped.getIsRecurring());
        assertEquals(2, stopped.getCurrentOccurrences());
        // a month from Jan 31 is Feb 29 (2020), and the next steps on from that day
        assertEquals(Instant.parse("2020-03-29T00:00:00Z"), stopped.getNextExecutionDate().toInstant());
        // The template is stored on the same account, so it is filtered out by id. What remains is
        // the sorted dates of the copies.
        List<Instant> copies = asAdmin(() -> accounting.findTransactionsByQuery(
                new AccTransactionQuery().whereAccount().is(account.toRef()))).stream()
                .filter(t -> !t.getId().equals(template.getId()))
                .map(t -> t.getTransactionDate().toInstant()).sorted().toList();
        // Each copy carries the due date that was current when it was made: Jan 31, then Feb 29.
        assertEquals(List.of(Instant.parse("2020-01-31T00:00:00Z"), Instant.parse("2020-02-29T00:00:00Z")), copies);
    }

    @Test
    void aTemplateOfAnotherFrequencyStepsOnByMonths() {
        AccountingModule accounting = TestApp.context().getBean(AccountingModule.class);
        AccAccount account = new AccAccount();
        account.setName("Q" + UUID.randomUUID().toString().substring(0, 8));
        asAdmin(() -> accounting.addAccount(account));
        AccTransaction template = new AccTransaction();
        template.setAccount(account.toRef());
        template.setCredit(BigDecimal.TEN);
        template.setIsRecurring(true);
        // QUARTERLY is expected to step one month, like MONTHLY, so Jan 31 moves to Feb 29 after
        // one run.
        template.setRecurrenceFrequency("QUARTERLY");
        template.setRecurrenceEndType("OCCURRENCES");
        template.setMaxOccurrences(1);
        template.setNextExecutionDate(Date.from(Instant.parse("2020-01-31T00:00:00Z")));
        asAdmin(() -> accounting.addTransaction(template));

        TestApp.context().getBean(TransactionBusiness.class).processRecurringTransactions();

        // The single run uses up the only occurrence, yet the next execution date still moves on.
        assertEquals(Instant.parse("2020-02-29T00:00:00Z"),
                asAdmin(() -> accounting.findTransactionById(template.getId()).get()).getNextExecutionDate().toInstant());
    }

    private static void assertDecimal(String expected, JsonNode actual) {
        // compareTo ignores scale, so "20" matches 20.00. The message supplier builds its text
        // only when the check fails.
        assertEquals(0, new BigDecimal(expected).compareTo(actual.decimalValue()), () -> expected + " != " + actual);
    }
}
