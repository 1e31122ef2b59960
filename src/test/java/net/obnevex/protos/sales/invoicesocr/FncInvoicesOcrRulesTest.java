/*
 * Covers invoice OCR rules partly over HTTP and partly by calling server classes directly, using
 * helpers from the main OCR test. The page-limit test sets the workspace maximum through the
 * module, runs the scheduler by hand and watches the invoice step and the page count. The upload
 * test sends a bad name, a non-PDF and a readable PDF. The last two call the engine client's
 * static page counter and JSON check and the raw product mapping without the server, apart from
 * one 404 update.
 */
package net.obnevex.protos.sales.invoicesocr;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static net.obnevex.protos.sales.invoicesocr.FncInvoicesOcrTest.customerPiece;
import static net.obnevex.protos.sales.invoicesocr.FncInvoicesOcrTest.pdf;
import static net.obnevex.protos.sales.invoicesocr.FncInvoicesOcrTest.post;
import static net.obnevex.protos.sales.invoicesocr.FncInvoicesOcrTest.upload;
import static net.obnevex.protos.sales.invoicesocr.FncInvoicesOcrTest.waitForRaw;
import static net.obnevex.protos.sales.invoicesocr.FncInvoicesOcrTest.workspace;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrProduct;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrWorkspace;
import net.obnevex.protos.invoicesocr.infra.model.FncOcrRawProduct;
import net.obnevex.protos.invoicesocr.service.api.FncInvoicesOcrModule;
import net.obnevex.protos.invoicesocr.service.impl.business.SchedulerBusiness;
import net.obnevex.protos.invoicesocr.service.impl.entity.OcrInvoicesEngineClient;

import org.junit.jupiter.api.Test;

/**
 * The rules of invoice OCR: the workspace's page limit, the file names an upload takes, the pages
 * a file counts, and the engine's answers that are refused.
 */
class FncInvoicesOcrRulesTest {

    @Test
    void theEngineReadsNoPageOverTheWorkspaceLimitButReadsUpToIt() throws Exception {
        String token = admin();
        String ws = workspace(token);
        // With room 0 the limit equals the pages already counted, so even a one-page file is over
        // it.
        int current = limit(ws, 0);
        String id = upload(token, customerPiece(token, UUID.randomUUID().toString().substring(0, 8)), "one.pdf",
                pdf("Invoice Number: L1")).get("id").asText();
        // one page over the limit: refused, the invoice waits and nothing is counted
        assertTrue(assertThrows(RuntimeException.class, () -> TestApp.context().getBean(SchedulerBusiness.class).executeOcr())
                .getMessage().contains("limit"));
        // The refused invoice stays at step FILE, and the run below can still read it.
        assertEquals("FILE", json(200, "GET", "/invoices-ocr/ocr-invoice/find/" + id, token, null).get("step").asText());
        // reaching the limit exactly is allowed
        assertEquals(current, limit(ws, 1));
        // With room for one page, the one-page file is read and its invoice number L1 comes back.
        assertEquals("L1", waitForRaw(token, id).get("invoiceNumber").asText());
        // Reading the count again shows the successful read added exactly one page.
        assertEquals(current + 1, limit(ws, 100));
    }

    @Test
    void uploadsRefuseNamesOutsideTheWorkspaceAndFilesTheEngineCannotRead() throws Exception {
        String token = admin();
        workspace(token);
        // A file name of .. is refused with an invalid file name message in the body.
        assertTrue(post(token, "/invoices-ocr/ocr-invoice-file/upload/" + customerPiece(token,
                UUID.randomUUID().toString().substring(0, 8)), "..", pdf("x")).body().contains("invalid file name"));
        // the engine's refusal reaches the caller
        assertTrue(post(token, "/invoices-ocr/ocr-invoice-file/upload/Legacy", "notes.txt", "text".getBytes()).body().contains("not a PDF"));
        // The Legacy upload answers with a JSON array whose first entry carries the invoice number
        // read from the PDF.
        assertEquals("G1", TestApp.JSON.readTree(post(token, "/invoices-ocr/ocr-invoice-file/upload/Legacy", "g.pdf",
                pdf("Invoice Number: G1")).body()).get(0).get("invoiceNumber").asText());
    }

    @Test
    void pagesAreCountedPerFileKindAndIncompleteReadingsAreRefused() throws Exception {
        // The zip holds a PDF, a PNG with an upper-case extension, a text file and a directory
        // entry; only the PDF entry gets content.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            for (String name : new String[]{"a.pdf", "b.PNG", "c.txt", "d/"}) {
                z.putNextEntry(new ZipEntry(name));
                if (name.endsWith(".pdf")) {
                    z.write(pdf("a"));
                }
            }
        }
        // The expected 2 comes from the PDF and PNG entries, since a plain text file counts 0, as
        // the line below shows.
        assertEquals(2, OcrInvoicesEngineClient.countPages(resource("scan.ZIP", zip.toByteArray())));
        // An image counts one page though its content here is empty, so its count comes from the
        // name alone.
        assertEquals(1, OcrInvoicesEngineClient.countPages(resource("photo.jpeg", new byte[0])));
        assertEquals(0, OcrInvoicesEngineClient.countPages(resource("notes.txt", new byte[0])));
        // an answer without the receipt
        assertThrows(IllegalArgumentException.class, () -> OcrInvoicesEngineClient.validateJson("{data:[{info:{supplierId:'',"
                + "invoiceNumber:'',invoiceDate:'',supplierName:'',supplierAddress:'',paymentMethod:'',inventoryRef:'',"
                + "operatorName:''},customer:{},products:[],summary:{}}]}"));
    }

    @Test
    void numbersAsTheInvoicePrintsThemAreReadAndAFailedValidationIsReported() throws Exception {
        // The raw values are text as printed, with a space between thousands, a comma as decimal
        // mark, a currency sign and a percent sign; the mapping turns them into 1250.5 and 19.0.
        FncOcrProduct p = FncOcrRawProduct.builder().unitPrice("1 250,50 €").taxPercent("19%").build().mapToOcrProduct();
        assertEquals(1250.5, p.getUnitPrice());
        assertEquals(19.0, p.getTaxPercent());
        // Updating an invoice with an id that matches nothing must answer 404.
        json(404, "POST", "/invoices-ocr/ocr-invoice/update", admin(), Map.of("id", "unknown"));
    }

    /**
     * Sets the workspace's limit to its count plus room, giving the count.
     */
    private static int limit(String workspace, int room) {
        // The module comes from the running context, and the read and update run inside
        // Sudo.runAsRoot.
        FncInvoicesOcrModule module = TestApp.context().getBean(FncInvoicesOcrModule.class);
        // A one-element array carries the count out of the lambda, which can capture only
        // effectively final locals.
        int[] current = new int[1];
        Sudo.runAsRoot("protos", () -> {
            // Optional.get throws NoSuchElementException if no workspace has this id.
            FncOcrWorkspace w = module.findDocumentWorkspaceById(workspace).get();
            current[0] = w.getCurrentNumberDocument();
            // The maximum becomes count plus room: with a count of 5, room 0 gives 5 and fills the
            // workspace, room 1 gives 6 and allows one more page.
            w.setMaxNumberDocument(current[0] + room);
            module.updateDocumentWorkspace(w);
        });
        return current[0];
    }

    private static FsResource resource(String name, byte[] content) {
        // In-memory resource built from a name and bytes; each getInputStream call opens a new
        // stream over the same bytes, the content type is null and transferTo writes nothing.
        return new FsResource() {
            public InputStream getInputStream() {
                return new ByteArrayInputStream(content);
            }

            public long getSize() {
                return content.length;
            }

            public String getOriginalFilename() {
                return name;
            }

            public String getContentType() {
                return null;
            }

            public void transferTo(Path path) {
            }
        };
    }
}
