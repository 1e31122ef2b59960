// Stand-in for the invoice OCR engine that OcrInvoicesEngineClient (invoices OCR) posts
// files to: no such engine can be had here. Written from the client's calls.
package net.obnevex.protos.stubs.ocr;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;

import net.obnevex.protos.stubs.LoopbackStandIn;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.springframework.stereotype.Component;

/**
 * Serves POST of a multipart "file" on this machine's loopback address, at the port of the setting
 * protos.invoicesocr.standin.port (no setting, no server; 0 takes a free port, which then replaces
 * the setting's value, so the client's settings that name it point here). It starts before any
 * other bean is made. It reads no image: it takes the text of the PDF it is sent (PDFBox), one
 * invoice a document, from lines "Label: value" (the label is the answer's key, spaces and case
 * aside, e.g. "Invoice Number: F1"), "Product: ref; name; quantity; unit; unit price; discount;
 * price tax free; tax percent" and "Tax: name; value; ...". What the text lacks is answered empty.
 * Any other file is refused with 400.
 */
@Component
public class OcrEngineStandIn extends LoopbackStandIn {
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final Map<String, List<String>> KEYS = Map.of(
            "info", List.of("supplierId", "invoiceNumber", "invoiceDate", "supplierName", "supplierAddress",
                    "paymentMethod", "inventoryRef", "operatorName", "Receipt"),
            "customer", List.of("customerRef", "customerId", "customerName", "customerAddress"),
            "summary", List.of("totalRaw", "totalDiscount", "totalTaxFree", "total", "totalString"));
    private static final List<String> PRODUCT = List.of("ref", "name", "quantity", "unit", "unitPrice", "discount",
            "priceTaxFree", "taxPercent");

    public OcrEngineStandIn() {
        super("protos.invoicesocr.standin.port", "OCR engine stand-in", "ocrEngineStandIn");
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            byte[] file = "POST".equals(exchange.getRequestMethod())
                    ? filePart(exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestBody().readAllBytes())
                    : null;
            if (file == null) {
                send(exchange, 400, "a multipart POST with a 'file' part is expected".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String text;
            try (PDDocument document = PDDocument.load(file)) {
                text = new PDFTextStripper().getText(document);
            } catch (IOException e) {
                send(exchange, 400, ("not a PDF: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            send(exchange, 200, JSON.writeValueAsBytes(Map.of("data", List.of(invoice(text)))));
        }
    }

    private static Map<String, Object> invoice(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        List<Map<String, String>> products = new ArrayList<>();
        List<Map<String, Object>> taxes = new ArrayList<>();
        for (String line : text.split("\\R")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String label = line.substring(0, colon).replaceAll("[^A-Za-z0-9]", "").toLowerCase();
            String value = line.substring(colon + 1).trim();
            List<String> cells = Arrays.stream(value.split(";")).map(String::trim).toList();
            if (label.equals("product")) {
                Map<String, String> p = new LinkedHashMap<>();
                for (int i = 0; i < PRODUCT.size(); i++) {
                    p.put(PRODUCT.get(i), i < cells.size() ? cells.get(i) : "");
                }
                products.add(p);
            } else if (label.equals("tax")) {
                taxes.add(Map.of("name", cells.get(0), "value", cells.subList(1, cells.size())));
            } else {
                values.putIfAbsent(label, value);
            }
        }
        Map<String, Object> invoice = new LinkedHashMap<>();
        KEYS.forEach((group, keys) -> {
            Map<String, Object> g = new LinkedHashMap<>();
            for (String k : keys) {
                g.put(k, values.getOrDefault(k.toLowerCase(), ""));
            }
            invoice.put(group, g);
        });
        ((Map<String, Object>) invoice.get("summary")).put("taxes", taxes);
        invoice.put("products", products);
        return invoice;
    }

    /**
     * The bytes of the part named "file" of a multipart/form-data body, or null.
     */
    private static byte[] filePart(String contentType, byte[] body) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        byte[] delimiter = ("--" + contentType.substring(b + 9).split(";")[0].replace("\"", "").trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            int next = indexOf(body, delimiter, at + delimiter.length);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, at, headersEnd - at, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"file\"")) {
                // the part's content ends with the CRLF before the next delimiter
                return Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            }
            at = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
