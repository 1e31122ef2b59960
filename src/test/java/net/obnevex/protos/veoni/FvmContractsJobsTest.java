/*
 * Drives the /fvm endpoints of the started program through the shared HTTP helpers with an admin
 * token, giving each test its own records under names made unique by a random UUID and removing
 * them afterwards. Private helpers build the chain of institution, customer and contract that most
 * tests need. The invoicing tests make monthly contracts active, run the invoice scheduler
 * directly inside an admin session, read back the customer's pieces, and suspend their contracts
 * in finally blocks. Generated Word documents are turned back into plain text with the Apache POI
 * extractor, so the tests check values and not layout. The notice of default is also checked
 * through the mail that the share-by-email bean collects in its outbox.
 */
package net.obnevex.protos.veoni;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.asAdmin;
import static net.obnevex.protos.TestApp.bytes;
import static net.obnevex.protos.TestApp.call;
import static net.obnevex.protos.TestApp.json;
import static net.obnevex.protos.veoni.FvmVehiclesJobsTest.ref;
import static net.obnevex.protos.veoni.FvmVehiclesJobsTest.remove;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.nuts.io.NInputSource;
import net.obnevex.protos.TestApp;
import net.obnevex.protos.customers.invoices.infra.ref.InvcCustomerPieceRef;
import net.obnevex.protos.drivers.share.service.impl.AppShareByEmailStandIn;
import net.obnevex.protos.extensions.share.infra.AppContent;
import net.obnevex.protos.veoni.service.impl.business.VeoCustomerContractBusiness;
import net.obnevex.protos.veoni.service.impl.business.VeoSchedulers;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.Test;

/**
 * The /fvm jobs of claims, subscription types, contract groups, contracts and their documents, and
 * POIs on the started program.
 */
class FvmContractsJobsTest {

    /**
     * Adds a bare person customer with no institution and returns only its new id.
     */
    private static String customer(String token, String name) throws Exception {
        return json(201, "POST", "/customers/customer", token, Map.of("name", name, "legalEntityType", "PERSON")).get("id").asText();
    }

    /**
     * A customer of an institution with its legal status, city, commercial code, fax and billing
     * e-mail, each named after name.
     */
    private static String customerOfInstitution(String token, String name) throws Exception {
        // The legal status named Personnel is looked up rather than built, so it must already
        // exist in the program's data.
        JsonNode person = json(200, "GET", "/institutions/institution-legalstatus/name/Personnel", token, null);
        // Every distinguishing field of the institution is derived from name, so a test can later
        // find each one by text in a document or a mail.
        String institution = json(201, "POST", "/institutions/institution", token, Map.of("name", name, "institutionLegalStatus", person,
                "contact", Map.of("city", "Sousse"), "commercialCode", "CC-" + name, "faxNumber", "FX-" + name, "billingEmailAddress", name + "@example.org")).get("id").asText();
        // The customer is linked to the new institution by id alone.
        return json(201, "POST", "/customers/customer", token, Map.of("name", name, "legalEntityType", "PERSON",
                "institution", Map.of("id", institution))).get("id").asText();
    }

    /**
     * A customer of such an institution, and its contract of 2026, paid by check each quarter.
     */
    static JsonNode contract(String token, String name) throws Exception {
        // The dates, the check payment and the quarterly plan are fixed, so the document test can
        // look for them in the generated contract.
        return json(201, "POST", "/fvm/customer-contract", token, Map.of("customer", Map.of("id", customerOfInstitution(token, name)),
                "startDate", "2026-01-15T12:00:00Z", "endDate", "2026-12-15T12:00:00Z", "paymentMethod", "CHECK", "paymentPlan", "QUARTERLY"));
    }

    private static String docxText(InputStream docx) throws Exception {
        // Try-with-resources closes the extractor once the text has been read.
        try (XWPFWordExtractor text = new XWPFWordExtractor(new XWPFDocument(docx))) {
            return text.getText();
        }
    }

    @Test
    void aClaimWithItsItemIsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        // The same id map serves both as the claim's customer and as the value of the equality
        // filter in the find below.
        Map<String, Object> customer = Map.of("id", customer(token, name));
        JsonNode item = json(201, "POST", "/fvm/claim-item", token, Map.of("name", name, "type", "DATA_CLAIM"));
        // The claim carries the item just added as its only element.
        JsonNode added = json(201, "POST", "/fvm/claim", token, Map.of("name", name, "type", "DATA_CLAIM",
                "customer", customer, "elements", List.of(item)));
        String id = added.get("id").asText();
        // the interceptor opens the claim at medium priority
        assertEquals("OPEN", added.get("status").asText());
        assertEquals("MEDIUM", added.get("priority").asText());
        // Reading the claim back by id returns its elements, which shows the item was stored with
        // the claim.
        assertEquals(name, json(200, "GET", "/fvm/claim/id/" + id, token, null).get("elements").get(0).get("name").asText());
        ((ObjectNode) added).put("status", "UNDER_REVIEW");
        json(200, "PUT", "/fvm/claim", token, added);
        // Find takes a map of field to operator, here an equality on the customer, and answers a
        // JSON array.
        JsonNode found = json(200, "POST", "/fvm/claim/find", token, Map.of("customer", Map.of("eq", customer)));
        assertEquals("UNDER_REVIEW", found.get(0).get("status").asText());
        // A DELETE ending in HARD answers true when the record was removed.
        assertTrue(json(200, "DELETE", "/fvm/claim/" + id + "/HARD", token, null).asBoolean());
    }

    @Test
    void aClaimWithoutTypeIsRefused() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        // Type is the only field left out here, so the 400 refusal comes from the missing type.
        json(400, "POST", "/fvm/claim", token, Map.of("name", name, "customer", Map.of("id", customer(token, name))));
    }

    @Test
    void aSubscriptionTypeIsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        // The price starts at 12 and is raised to 15 below, so reading 15 back shows the update
        // was stored.
        JsonNode added = json(201, "POST", "/fvm/sub-type", token, Map.of("name", name, "price", 12));
        String id = added.get("id").asText();
        ((ObjectNode) added).put("price", 15);
        // This update goes through its own path and answers a boolean rather than the record.
        assertTrue(json(200, "PUT", "/fvm/veoni/sub-type", token, added).asBoolean());
        assertEquals(15, json(200, "GET", "/fvm/sub-type/id/" + id, token, null).get("price").asInt());
        assertEquals(id, json(200, "POST", "/fvm/sub-type/find", token, Map.of("name", Map.of("eq", name))).get(0).get("id").asText());
        assertTrue(json(200, "DELETE", "/fvm/sub-type/" + id + "/HARD", token, null).asBoolean());
    }

    @Test
    void aContractGroupIsAddedFoundUpdatedAndRemovedAndItsNameIsUniquePerContract() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        JsonNode added = json(201, "POST", "/fvm/contract-grp", token, Map.of("name", name));
        String id = added.get("id").asText();
        // A second group with the same name and no contract is refused with 400.
        json(400, "POST", "/fvm/contract-grp", token, Map.of("name", name));
        // the counts follow the group's subscriptions and users: a count set by hand is recomputed
        ((ObjectNode) added).put("vehiclesCount", 3);
        json(200, "PUT", "/fvm/contract-grp", token, added);
        // The group has no subscriptions, so the count is recomputed to 0 and the 3 sent by hand
        // is dropped.
        assertEquals(0, json(200, "GET", "/fvm/contract-grp/id/" + id, token, null).get("vehiclesCount").asInt());
        assertEquals(id, json(200, "POST", "/fvm/contract-grp/find", token, Map.of("name", Map.of("eq", name))).get(0).get("id").asText());
        assertTrue(json(200, "DELETE", "/fvm/contract-grp/" + id + "/HARD", token, null).asBoolean());
    }

    @Test
    void aCustomerContractWithAUserIsAddedFoundUpdatedAndRemoved() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        // the contract's interceptor reads the legal status of the customer's institution
        JsonNode person = json(200, "GET", "/institutions/institution-legalstatus/name/Personnel", token, null);
        // The legal status is given through the customer's institution snapshot rather than
        // through a stored institution.
        JsonNode customer = json(201, "POST", "/customers/customer", token, Map.of("name", name, "legalEntityType", "PERSON",
                "institutionSnapshot", Map.of("institutionLegalStatus", person)));
        Map<String, Object> ref = Map.of("id", customer.get("id").asText());
        // Only the customer is sent, and the answer carries the generated reference number and
        // status.
        JsonNode added = json(201, "POST", "/fvm/customer-contract", token, Map.of("customer", ref));
        String id = added.get("id").asText();
        // the contract is numbered after the stored customer's reference number
        assertTrue(added.get("refNumberInfo").get("refNumber").asText().startsWith(customer.get("refNumberInfo").get("refNumber").asText() + "-"));
        assertEquals("CREATED", added.get("status").asText());
        ((ObjectNode) added).put("status", "SUSPENDED");
        // Updating a contract answers 201, not 200, and the invoicing helpers below expect the
        // same.
        json(201, "PUT", "/fvm/customer-contract", token, added);
        assertEquals("SUSPENDED", json(200, "GET", "/fvm/customer-contract/id/" + id, token, null).get("status").asText());
        assertEquals(id, json(200, "POST", "/fvm/customer-contract/find", token, Map.of("customer", Map.of("eq", ref))).get(0).get("id").asText());
        // The user is taken from the customer's creation trace, so the contract user links the
        // contract to the account that created the customer.
        Map<String, Object> user = Map.of("contract", Map.of("id", id, "name", name), "user", customer.get("trace").get("creationUser"));
        String userId = json(201, "POST", "/fvm/customer-contract-user", token, user).get("id").asText();
        // Posting the same contract and user pair again is refused with 400.
        json(400, "POST", "/fvm/customer-contract-user", token, user);
        // The contract user is removed before the contract it points to.
        assertTrue(json(200, "DELETE", "/fvm/customer-contract-user/" + userId + "/HARD", token, null).asBoolean());
        assertTrue(json(200, "DELETE", "/fvm/customer-contract/" + id + "/HARD", token, null).asBoolean());
    }

    @Test
    void theSingleSettingIsFoundByAnyIdAndUpdated() throws Exception {
        String token = admin();
        // the settings are one record, which the program's default data adds: any id finds it
        JsonNode setting = json(200, "GET", "/fvm/setting/id/any", token, null);
        // The current value is read first so it can be restored at the end, since the setting is
        // shared by the whole program.
        int days = setting.get("latePenaltyGraceDays").asInt();
        ((ObjectNode) setting).put("latePenaltyGraceDays", days + 1);
        json(200, "PUT", "/fvm/setting", token, setting);
        assertEquals(days + 1, json(200, "GET", "/fvm/setting/id/" + setting.get("id").asText(), token, null).get("latePenaltyGraceDays").asInt());
        ((ObjectNode) setting).put("latePenaltyGraceDays", days);
        json(200, "PUT", "/fvm/setting", token, setting);
    }

    @Test
    void aClaimPutInProgressKeepsItsStatusAndDropsTheSubscriptionsLeftOut() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        // The registration number is built from the name's hash so it differs from run to run.
        JsonNode subscription = json(201, "POST", "/fvm/box-sub", token, Map.of("name", name, "vehicleRegistrationNumber", "C" + Math.abs(name.hashCode())));
        JsonNode claim = json(201, "POST", "/fvm/claim", token, Map.of("name", name, "type", "TECHNICAL_CLAIM", "customer",
                Map.of("id", customer(token, name)), "elements", List.of(), "selectedSubscriptions", List.of(Map.of("subscription", ref(subscription)))));
        // This filter finds the claim's subscription links, both before and after the update.
        Map<String, Object> byClaim = Map.of("claim", Map.of("eq", ref(claim)));
        assertEquals(1, json(200, "POST", "/fvm/claim-subscription/find", token, byClaim).size());
        ((ObjectNode) claim).put("status", "IN_PROGRESS");
        ((ObjectNode) claim).putArray("selectedSubscriptions");
        json(200, "PUT", "/fvm/claim", token, claim);
        assertEquals("IN_PROGRESS", json(200, "GET", "/fvm/claim/id/" + claim.get("id").asText(), token, null).get("status").asText());
        // Zero links after the update shows that a subscription left out of the list is dropped.
        assertEquals(0, json(200, "POST", "/fvm/claim-subscription/find", token, byClaim).size());
        remove(token, "claim", claim);
        remove(token, "box-sub", subscription);
    }

    @Test
    void aCustomerContractGivesItsDocumentWithItsValuesAndItsFleet() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        JsonNode contract = contract(token, name);
        // The Gold subscription type is looked up by name, so it must come with the program's
        // default data.
        JsonNode gold = json(200, "POST", "/fvm/sub-type/find", token, Map.of("name", Map.of("eq", "Gold"))).get(0);
        JsonNode subscription = json(201, "POST", "/fvm/box-sub", token, Map.of("name", name, "contract", ref(contract),
                "subscriptionType", Map.of("id", gold.get("id").asText(), "name", "Gold"), "boxSerialNumber", "SN-" + name));
        // The docx endpoint takes the contract reference and returns the file's bytes, which are
        // then read back as plain text.
        String text = docxText(new ByteArrayInputStream(bytes(200, "POST", "/fvm/customer-contract/docx", token, ref(contract))));
        assertTrue(text.contains(contract.get("refNumberInfo").get("refNumber").asText()), text);
        // The start date in day/month/year form, the institution's city and the ticked check
        // payment box come from the values the contract helper set.
        assertTrue(text.contains("15/01/2026") && text.contains("Sousse") && text.contains("[x] Chèque"), text);
        // the institution's commercial code and fax, kept by its store and the contract's snapshot
        assertTrue(text.contains("CC-" + name) && text.contains("FX-" + name), text);
        // one Gold subscription: its box in the fleet table, and the Gold box ticked
        assertTrue(text.contains("SN-" + name) && text.contains("[x]Gold : 1"), text);
        // the PDF call hands the same document
        assertEquals(text, docxText(new ByteArrayInputStream(bytes(200, "POST", "/fvm/customer-contract/pdf", token, ref(contract)))));
        // The subscription is removed before its contract.
        remove(token, "box-sub", subscription);
        remove(token, "customer-contract", contract);
    }

    @Test
    void aNoticeOfDefaultNamesTheCustomerAndItsUnpaidInvoice() throws Exception {
        String token = admin();
        // Eight characters of a UUID keep names and reference numbers short but different from run
        // to run.
        String n = UUID.randomUUID().toString().substring(0, 8);
        String home = json(201, "POST", "/institutions/home-institution", token, Map.of("name", "H" + n)).get("id").asText();
        // The piece type is of the INVOICE kind, so the piece below counts as an invoice the
        // notice can name.
        String type = json(200, "POST", "/customer-invoices/customer-piece-type/add", token, Map.of("name", "T" + n, "pieceKind", "INVOICE")).get("id").asText();
        String product = json(201, "POST", "/products/product", token, Map.of("name", "P" + n, "productType",
                Map.of("id", json(201, "POST", "/products/product-type", token, Map.of("name", "PT" + n)).get("id").asText()))).get("id").asText();
        // The piece is dated, given a reference number and one row of 2 items at 10 each, and is
        // owned by a customer whose institution has a billing e-mail.
        String piece = json(200, "POST", "/customer-invoices/customer-piece/add", token, Map.of("homeInstitution", Map.of("id", home),
                "pieceType", Map.of("id", type), "customer", Map.of("id", customerOfInstitution(token, "C" + n)), "date", "2026-03-01T10:00:00Z", "refNumber", "R" + n,
                "rows", List.of(Map.of("name", "item", "product", Map.of("id", product), "quantity", 2, "unitTaxFreePrice", 10)))).get("id").asText();
        // The docx is built by calling the business bean directly in an admin session, not through
        // an endpoint.
        String text = docxText(asAdmin(() -> TestApp.context().getBean(VeoCustomerContractBusiness.class)
                .generateNoticeOfDefaultDocx(new InvcCustomerPieceRef(piece))).getInputStream());
        // The text must name the customer, the invoice number and the 15-day delay.
        assertTrue(text.contains("C" + n) && text.contains("facture n° R" + n) && text.contains("15 jours"), text);
        // the notice goes to the billing e-mail of the customer's institution, naming the invoice
        assertTrue(json(200, "POST", "/fvm/customer-invoice-NoticeOfDefault/email", token, Map.of("id", piece)).asBoolean());
        // The outbox is searched for the mail sent to the institution's billing address; get()
        // throws when no such mail exists, which fails the test.
        AppContent mail = TestApp.context().getBean(AppShareByEmailStandIn.class).outbox().stream()
                .filter(c -> Arrays.stream(c.getTo()).anyMatch(to -> ("C" + n + "@example.org").equals(to.getEmailAddress()))).findFirst().get();
        assertTrue(mail.getSubject().endsWith("Mise en demeure de paiement de facture : R" + n), mail.getSubject());
        // Only the first body part is read, as a string.
        String body = NInputSource.of(mail.getBody()[0].inputStream()).readString();
        assertTrue(body.contains("facture n° R" + n + "."), body);
        // Sending the mail also sets the piece's emailNoticeOfDefaultSent flag.
        assertTrue(json(200, "GET", "/customer-invoices/customer-piece/find/" + piece, token, null).get("emailNoticeOfDefaultSent").asBoolean());
        // The piece is removed with the HARD strategy passed as a query parameter.
        assertTrue(json(200, "DELETE", "/customer-invoices/customer-piece/remove/" + piece + "?removeStrategy=HARD", token, null).asBoolean());
    }

    /**
     * A monthly contract of the customer, started on the 1st of last month and ending on end, put
     * active.
     */
    private static JsonNode activeMonthlyContract(String token, String customer, String home, LocalDate end) throws Exception {
        // The start is the 1st of last month, so the contract is already running on any run day.
        JsonNode contract = json(201, "POST", "/fvm/customer-contract", token, Map.of("customer", Map.of("id", customer), "homeInstitution", Map.of("id", home),
                "startDate", LocalDate.now().minusMonths(1).withDayOfMonth(1) + "T12:00:00Z", "endDate", end + "T12:00:00Z",
                "paymentMethod", "CHECK", "paymentPlan", "MONTHLY"));
        ((ObjectNode) contract).put("status", "ACTIVE");
        json(201, "PUT", "/fvm/customer-contract", token, contract);
        return contract;
    }

    /**
     * A home institution invoicing on today's day of the month.
     */
    private static String homeInvoicingToday(String token, String name) throws Exception {
        // The invoice day is today's day of the month, so a scheduler run made today picks up
        // contracts of this home institution.
        return json(201, "POST", "/institutions/home-institution", token, Map.of("name", name,
                "invoiceGenerationDay", LocalDate.now().getDayOfMonth(), "invoiceGenerationDayOrder", false)).get("id").asText();
    }

    /**
     * Runs the invoice scheduler once inside an admin session, then returns every piece of the
     * customer as a JSON array.
     */
    private static JsonNode createInvoicesAndFindThoseOf(String token, String customer) throws Exception {
        asAdmin(() -> {
            TestApp.context().getBean(VeoSchedulers.class).createInvoices();
            return null;
        });
        // The filter matches only this customer, so pieces of other tests do not count.
        return json(200, "POST", "/customer-invoices/customer-piece/find", token, Map.of("customer", Map.of("eq", Map.of("id", customer))));
    }

    /**
     * Puts each contract given to SUSPENDED with an update; the invoicing tests call it in finally
     * blocks so their contracts do not stay active, whether the test passes or fails.
     */
    private static void suspend(String token, JsonNode... contracts) throws Exception {
        for (JsonNode c : contracts) {
            ((ObjectNode) c).put("status", "SUSPENDED");
            json(201, "PUT", "/fvm/customer-contract", token, c);
        }
    }

    @Test
    void anActiveContractIsInvoicedOnTheGenerationDayOfTheMonth() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        String home = homeInvoicingToday(token, name);
        String customer = customerOfInstitution(token, name);
        // two contracts of the customer, invoiced on the same day: each gets its own invoice
        JsonNode contract = activeMonthlyContract(token, customer, home, LocalDate.now().plusMonths(6));
        JsonNode second = activeMonthlyContract(token, customer, home, LocalDate.now().plusMonths(7));
        try {
            // The first run invoices both contracts.
            createInvoicesAndFindThoseOf(token, customer);
            // the second run finds each contract invoiced and adds nothing
            assertEquals(2, createInvoicesAndFindThoseOf(token, customer).size());
        } finally {
            suspend(token, contract, second);
        }
    }

    @Test
    void aContractWhoseHomeInstitutionCountsBackWithoutADayStopsNoOtherInvoice() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        // the order flag set and no day: that contract takes the default day, and the run goes on
        String dayless = json(201, "POST", "/institutions/home-institution", token, Map.of("name", name + "-d", "invoiceGenerationDayOrder", true)).get("id").asText();
        JsonNode contract = activeMonthlyContract(token, customerOfInstitution(token, name + "-d"), dayless, LocalDate.now().plusMonths(6));
        String customer = customerOfInstitution(token, name);
        // Only this second customer's pieces are counted, so its one invoice shows the dayless
        // contract did not stop the run.
        JsonNode second = activeMonthlyContract(token, customer, homeInvoicingToday(token, name), LocalDate.now().plusMonths(6));
        try {
            assertEquals(1, createInvoicesAndFindThoseOf(token, customer).size());
        } finally {
            suspend(token, contract, second);
        }
    }

    @Test
    void aContractEndingInTheMonthIsBilledUpToItsEndDay() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        LocalDate today = LocalDate.now();
        // ends on the 27th or 28th of this month, a day other than today, with one subscription
        LocalDate end = today.withDayOfMonth(today.getDayOfMonth() == 28 ? 27 : 28);
        String customer = customerOfInstitution(token, name);
        JsonNode contract = activeMonthlyContract(token, customer, homeInvoicingToday(token, name), end);
        String product = json(201, "POST", "/products/product", token, Map.of("name", name, "productType",
                Map.of("id", json(201, "POST", "/products/product-type", token, Map.of("name", name)).get("id").asText()))).get("id").asText();
        // The subscription type is tied to a product, so its subscription can become an invoice
        // row.
        JsonNode type = json(201, "POST", "/fvm/sub-type", token, Map.of("name", name, "price", 10, "product", Map.of("id", product, "name", name)));
        JsonNode subscription = json(201, "POST", "/fvm/box-sub", token, Map.of("name", name, "contract", ref(contract), "subscriptionType", ref(type),
                "vehicleRegistrationNumber", "E" + Math.abs(name.hashCode())));
        try {
            // the days after the end day are not billed, whatever the run day
            assertEquals(BigDecimal.valueOf(end.getDayOfMonth()).divide(BigDecimal.valueOf(today.lengthOfMonth()), 2, RoundingMode.HALF_UP).doubleValue(),
                    createInvoicesAndFindThoseOf(token, customer).get(0).get("rows").get(0).get("quantity").asDouble());
        } finally {
            suspend(token, contract);
            // The subscription is removed through the same helper that is imported statically
            // above.
            FvmVehiclesJobsTest.remove(token, "box-sub", subscription);
        }
    }

    @Test
    void aSuspendedContractPutBackActiveReactivatesItsSubscriptions() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        JsonNode contract = contract(token, name);
        JsonNode subscription = json(201, "POST", "/fvm/box-sub", token, Map.of("name", name, "contract", ref(contract), "status", "ACTIVE",
                "vehicleRegistrationNumber", "S" + Math.abs(name.hashCode())));
        try {
            // suspending the contract deactivates its subscription, and putting it back active reactivates it
            for (String status : List.of("SUSPENDED", "ACTIVE")) {
                ((ObjectNode) contract).put("status", status);
                json(201, "PUT", "/fvm/customer-contract", token, contract);
                // Suspension maps the subscription to DEACTIVATED and reactivation maps it back to
                // ACTIVE.
                assertEquals(status.equals("ACTIVE") ? "ACTIVE" : "DEACTIVATED",
                        json(200, "GET", "/fvm/box-sub/id/" + subscription.get("id").asText(), token, null).get("status").asText());
            }
        } finally {
            remove(token, "box-sub", subscription);
            remove(token, "customer-contract", contract);
        }
    }

    @Test
    void aContractWhoseCustomerHasNoUserHasNoPoi() throws Exception {
        String token = admin();
        JsonNode contract = contract(token, "fvm-" + UUID.randomUUID());
        // Asking for the POIs of a fresh contract, whose customer has no user, answers an empty
        // array.
        assertEquals(0, json(200, "POST", "/fvm/poi", token, Map.of("contractRef", ref(contract))).size());
        remove(token, "customer-contract", contract);
    }

    @Test
    void aCustomerAdminAddsUsersOnlyToTheGroupsOfItsContracts() throws Exception {
        String token = admin();
        String name = "fvm-" + UUID.randomUUID();
        // Both groups share the same name but belong to different contracts, which the
        // per-contract uniqueness allows.
        String own = json(201, "POST", "/fvm/contract-grp", token, Map.of("name", name, "contract", ref(contract(token, name + "a")))).get("id").asText();
        String other = json(201, "POST", "/fvm/contract-grp", token, Map.of("name", name, "contract", ref(contract(token, name + "b")))).get("id").asText();
        // The new user is added as admin of the first group only, and this call also sets its
        // e-mail and password.
        json(201, "POST", "/fvm/contract-grp-new-user", token, Map.of("contractGroup", Map.of("id", own, "name", name), "admin", true,
                "appUser", Map.of("firstName", "Cu", "lastName", "Admin", "emailAddress", name + "@example.org", "password", "pw1")));
        // The customer admin logs in with its e-mail and the password just set.
        String customerAdmin = TestApp.login(name + "@example.org", "pw1");
        for (String group : List.of(own, other)) {
            // The same request is allowed with 201 for the admin's own group and refused with 403
            // for the group of the other contract.
            assertEquals(group.equals(own) ? 201 : 403, call("POST", "/fvm/contract-grp-new-user", customerAdmin, Map.of("contractGroup", Map.of("id", group, "name", name),
                    "admin", false, "appUser", Map.of("firstName", "U", "lastName", group, "emailAddress", group + "@example.org", "password", "pw2"))).statusCode());
        }
    }
}
