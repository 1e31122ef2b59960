/*
 * Runs customer pieces through the started program over HTTP. The first test builds a home
 * institution, an INVOICE piece type, a customer and a product whose names share one random
 * suffix. It adds a piece with a product row and a free-text row, then updates, finds, prints,
 * validates twice and hard-removes it. The second adds a sales tax through the taxes module and
 * asks the server to evaluate one taxed row. The third edits a payment through the piece update
 * and reads it back through the payment find.
 */
package net.obnevex.protos.sales.customerinvoices;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.taxes.infra.entity.AccTax;
import net.obnevex.protos.taxes.infra.model.AccTaxAmountEnum;
import net.obnevex.protos.taxes.infra.model.AccTaxKind;
import net.obnevex.protos.taxes.infra.model.AccTaxType;
import net.obnevex.protos.taxes.service.api.AccTaxesModule;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

/**
 * /customer-invoices on the started program: a customer invoice is added, found, updated,
 * validated once and removed.
 */
class InvcCustomerInvoicesTest {

    @Test
    void aCustomerInvoiceIsAddedFoundUpdatedValidatedAndRemoved() throws Exception {
        String token = admin();
        // One random suffix ties every name in this test together, so the refNumber query later
        // matches only this run's piece.
        String n = UUID.randomUUID().toString().substring(0, 8);
        String home = json(201, "POST", "/institutions/home-institution", token, Map.of("name", "H" + n)).get("id").asText();
        // Piece types and pieces answer 200 on add, unlike the 201 of customers and products.
        String type = json(200, "POST", "/customer-invoices/customer-piece-type/add", token,
                Map.of("name", "T" + n, "pieceKind", "INVOICE")).get("id").asText();
        String customer = json(201, "POST", "/customers/customer", token,
                Map.of("name", "C" + n, "legalEntityType", "PERSON")).get("id").asText();
        String product = json(201, "POST", "/products/product", token, Map.of("name", "P" + n, "productType",
                Map.of("id", json(201, "POST", "/products/product-type", token, Map.of("name", "PT" + n)).get("id").asText()))).get("id").asText();
        // The first row is 2 at 10 with a product; the second, 1 at 5, has no product, so its own
        // name is its only label.
        JsonNode piece = json(200, "POST", "/customer-invoices/customer-piece/add", token, Map.of(
                "homeInstitution", Map.of("id", home), "pieceType", Map.of("id", type),
                "customer", Map.of("id", customer, "name", "C" + n), "customerSnapshot", Map.of("name", "C" + n),
                "date", "2026-03-01T10:00:00Z", "refNumber", "R" + n,
                "rows", List.of(Map.of("name", "item", "product", Map.of("id", product, "name", "P" + n), "quantity", 2, "unitTaxFreePrice", 10),
                        Map.of("name", "text row " + n, "quantity", 1, "unitTaxFreePrice", 5))));
        String id = piece.get("id").asText();
        // the kind comes from the piece type, and the rows are priced
        assertEquals("INVOICE", piece.get("pieceKind").asText());
        // Rows total 2 x 10 + 1 x 5 = 25, so a positive tax-free amount shows they were priced;
        // the exact total is not asserted.
        assertTrue(piece.get("summary").get("taxFreeAmount").decimalValue().signum() > 0);
        ((ObjectNode) piece).put("bcNumber", "BC" + n);
        // The whole returned piece is sent back, so the update keeps its rows and summary along
        // with the new bcNumber.
        json(200, "PUT", "/customer-invoices/customer-piece/update", token, piece);
        assertEquals("BC" + n, json(200, "GET", "/customer-invoices/customer-piece/find/" + id, token, null).get("bcNumber").asText());
        // a changed row is stored, and printed
        ((ObjectNode) piece.get("rows").get(1)).put("quantity", 7);
        json(200, "PUT", "/customer-invoices/customer-piece/update", token, piece);
        // The check searches the rows' JSON text, so it passes whichever row holds quantity 7.
        assertTrue(json(200, "GET", "/customer-invoices/customer-piece/find/" + id, token, null).get("rows").toString().contains("\"quantity\":7"));
        assertEquals(1, json(200, "POST", "/customer-invoices/customer-piece/find", token,
                Map.of("refNumber", Map.of("eq", "R" + n))).size());
        // printed through the Jasper template, a row without a product under its own name
        HttpResponse<byte[]> pdf = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:"
                        + TestApp.context().getEnvironment().getProperty("local.server.port") + "/customer-invoices/customer-piece/pdf"))
                .header("Authorization", "Bearer " + token).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"id\":\"" + id + "\"}")).build(), HttpResponse.BodyHandlers.ofByteArray());
        // The request goes to the port the started program reports in its environment, and PDFBox
        // parses the returned bytes into plain text.
        try (PDDocument document = PDDocument.load(pdf.body())) {
            String text = new PDFTextStripper().getText(document);
            // The edited row prints as 7.00 x 5.00, quantity times unit price with two decimals.
            assertTrue(text.contains("text row " + n) && text.contains("7.00 x 5.00"), text);
        }
        // a pending piece is validated once
        assertTrue(json(200, "POST", "/customer-invoices/customer-piece/validate", token, Map.of("id", id)).asBoolean());
        // A second validate on the same piece answers false rather than failing.
        assertFalse(json(200, "POST", "/customer-invoices/customer-piece/validate", token, Map.of("id", id)).asBoolean());
        // Here the remove strategy is a query parameter, not a path segment as on the customer and
        // supplier endpoints.
        assertTrue(json(200, "DELETE", "/customer-invoices/customer-piece/remove/" + id + "?removeStrategy=HARD", token, null).asBoolean());
    }

    @Test
    void aRowTaxOfTheTaxLevelIsChargedOnce() throws Exception {
        String token = admin();
        // The tax is added through the module bean inside asAdmin, not over HTTP; the row below
        // refers to it only by id.
        AccTaxesModule taxes = TestApp.context().getBean(AccTaxesModule.class);
        AccTax tax = TestApp.asAdmin(() -> taxes.addTax(new AccTax("PT" + UUID.randomUUID().toString().substring(0, 8),
                BigDecimal.TEN, 1, AccTaxType.PRODUCT_TAX, AccTaxAmountEnum.TAX_AMOUNT, AccTaxKind.SALES, false)));
        // The finally block removes the tax even when the assertion fails, so no tax made here
        // outlives the test.
        try {
            // One row of quantity 1 at 100 carries the tax with rate TEN; compareTo ignores scale,
            // so 10.00 equals 10, and a tax charged twice would give 20.
            JsonNode summary = json(200, "POST", "/customer-invoices/customer-piece/evaluate-taxes", token, Map.of("rows", List.of(
                    Map.of("name", "item", "quantity", 1, "unitTaxFreePrice", 100, "taxes", List.of(Map.of("id", tax.getId()))))));
            // 10% of 100
            assertEquals(0, summary.get("taxPart").decimalValue().compareTo(BigDecimal.TEN));
        } finally {
            TestApp.asAdmin(() -> taxes.removeTax(tax.getId(), RemoveStrategy.HARD));
        }
    }

    @Test
    void anEditedPaymentAmountIsStored() throws Exception {
        String token = admin();
        String n = UUID.randomUUID().toString().substring(0, 8);
        String home = json(201, "POST", "/institutions/home-institution", token, Map.of("name", "H" + n)).get("id").asText();
        String type = json(200, "POST", "/customer-invoices/customer-piece-type/add", token,
                Map.of("name", "T" + n, "pieceKind", "INVOICE")).get("id").asText();
        // This piece has no rows and one payment snapshot of 40; the add stores that payment as
        // its own entity, found below by the piece id.
        JsonNode piece = json(200, "POST", "/customer-invoices/customer-piece/add", token, Map.of(
                "homeInstitution", Map.of("id", home), "pieceType", Map.of("id", type), "date", "2026-03-01T10:00:00Z",
                "refNumber", "R" + n, "rows", List.of(), "paymentsSnapshots", List.of(Map.of("value", 40, "date", "2026-03-02T00:00:00Z"))));
        String id = piece.get("id").asText();
        // The query finds payments by their piece reference and is reused before and after the
        // update.
        Map<String, Object> query = Map.of("customerPiece", Map.of("eq", Map.of("id", id)));
        JsonNode payment = json(200, "POST", "/customer-invoices/customer-piece-payment/find", token, query).get(0);
        ((ObjectNode) payment).put("value", 60);
        ((ObjectNode) piece).set("paymentsSnapshots", TestApp.JSON.createArrayNode().add(payment));
        // The piece now carries the stored payment, id included, with value 60, so the update
        // edits that payment.
        json(200, "PUT", "/customer-invoices/customer-piece/update", token, piece);
        // The payment read back shows 60, not 40.
        assertEquals(60, json(200, "POST", "/customer-invoices/customer-piece-payment/find", token, query).get(0).get("value").asInt());
    }
}
