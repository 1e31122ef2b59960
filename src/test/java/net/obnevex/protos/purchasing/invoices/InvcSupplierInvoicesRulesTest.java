/*
 * Checks that a supplier piece missing a required reference is refused with status 400, and that
 * the error body names which reference is missing.
 */
package net.obnevex.protos.purchasing.invoices;

import static net.obnevex.protos.TestApp.admin;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.Map;

import net.obnevex.protos.TestApp;

import org.junit.jupiter.api.Test;

/**
 * The rules of supplier pieces that hold before anything is stored.
 */
class InvcSupplierInvoicesRulesTest {

    @Test
    void aPieceNeedsAnInstitutionAndAType() throws Exception {
        String token = admin();
        HttpResponse<String> r = TestApp.call("POST", "/supplier-invoices/supplier-piece/add", token,
                Map.of("refNumber", "R1", "date", "2026-03-01T00:00:00Z"));
        assertEquals(400, r.statusCode());
        assertTrue(r.body().contains("homeInstitution"), r.body());
        // Adding a home institution moves the refusal on to the missing piece type, which shows
        // the institution is checked before the type.
        r = TestApp.call("POST", "/supplier-invoices/supplier-piece/add", token,
                Map.of("refNumber", "R1", "date", "2026-03-01T00:00:00Z", "homeInstitution", Map.of("id", "x")));
        assertEquals(400, r.statusCode());
        assertTrue(r.body().contains("piece-type"), r.body());
    }
}
