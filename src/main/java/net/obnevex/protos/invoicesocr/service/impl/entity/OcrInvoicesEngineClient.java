/*
 * Sends an invoice file to a remote OCR HTTP service and turns its JSON reply into raw invoice
 * objects. It also offers static helpers that write a stored invoice as CSV, count the pages of
 * PDF, ZIP or image uploads, and build random strings. runOcr first probes the configured host and
 * port with a plain socket. It then posts the file as multipart, checks the status, checks the
 * JSON shape with validateJson, and only then reads fields out of the reply. The three fields
 * together form the endpoint, so all must be set before runOcr runs, and its failures surface as
 * unchecked exceptions.
 */
package net.obnevex.protos.invoicesocr.service.impl.entity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrInvoice;
import net.obnevex.protos.invoicesocr.infra.entity.FncOcrProduct;
import net.obnevex.protos.invoicesocr.infra.model.FncOcrInvoiceTax;
import net.obnevex.protos.invoicesocr.infra.model.FncOcrRawInvoice;
import net.obnevex.protos.invoicesocr.infra.model.FncOcrRawProduct;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lombok generates getters, setters and two constructors, the full one taking serverAddress,
 * serverPort and uri in that order; the static helpers below use none of this state.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class OcrInvoicesEngineClient {
    private String serverAddress;
    /**
     * Boxed, yet unboxed when passed to checkPortOpen, so a null value throws NullPointerException
     * before any network call.
     */
    private Integer serverPort;
    /**
     * Concatenated directly after the port with no separator added, so it needs its own leading
     * slash, as in /ocr.
     */
    private String uri;
    public List<FncOcrRawInvoice> runOcr(FsResource file) {
        // Fails fast with UncheckedIOException when nothing listens on the port, instead of
        // waiting on the HTTP client's own connection handling.
        checkPortOpen(serverAddress, serverPort);
        String endpoint = serverAddress + ":"+ serverPort +uri;
        String acceptType = "application/json";
        HttpPost httpPost = new HttpPost(endpoint);
        httpPost.setHeader("Accept", acceptType);
        // A single multipart part named file carries the upload's stream, with its original
        // filename and a generic binary content type.
        HttpEntity multipartEntity = MultipartEntityBuilder.create()
                .addBinaryBody("file", file.getInputStream(), ContentType.APPLICATION_OCTET_STREAM, file.getOriginalFilename())
                .build();
        httpPost.setEntity(multipartEntity);
        // The client is closed when this block ends, which happens only after the response body
        // has been read into a string.
        try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
            CloseableHttpResponse response = null;
            response = httpClient.execute(httpPost);
            HttpEntity responseEntity = response.getEntity();
            int statusCode = response.getStatusLine().getStatusCode();
            // Any 4xx or 5xx reply becomes an IllegalArgumentException carrying the server's body
            // text; it is not caught by the handlers below because it is neither a JSONException
            // nor an IOException.
            if (statusCode >= 400) {
                String errorMessage = EntityUtils.toString(responseEntity);
                throw new IllegalArgumentException("Error occurred: " + errorMessage);
            } else {
                if (responseEntity != null) {

                    String responseString = EntityUtils.toString(responseEntity);
                    // Runs before any field is read, so a reply lacking data, info, customer,
                    // products or summary, or any of their listed keys, fails here with
                    // IllegalArgumentException rather than part-way through building results.
                    validateJson(responseString);
                    JSONObject jsonObject = new JSONObject(responseString);
                    JSONArray data = jsonObject.getJSONArray("data");
                    List<FncOcrRawInvoice> invoicesOcrResults = new ArrayList<>();
                    // Each element of data yields one FncOcrRawInvoice, in reply order; an empty
                    // data array returns an empty list.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject obj = data.getJSONObject(i);
                        String supplierId = obj.getJSONObject("info").getString("supplierId");
                        String invoiceNumber = obj.getJSONObject("info").getString("invoiceNumber");
                        String invoiceDate = obj.getJSONObject("info").getString("invoiceDate");
                        String supplierName = obj.getJSONObject("info").getString("supplierName");
                        String supplierAddress = obj.getJSONObject("info").getString("supplierAddress");
                        String paymentMethod = obj.getJSONObject("info").getString("paymentMethod");
                        String inventoryRef = obj.getJSONObject("info").getString("inventoryRef");
                        String operatorName = obj.getJSONObject("info").getString("operatorName");
                        // The capitalised key Receipt matches the name validateJson requires, and
                        // its value feeds the builder's receipt field.
                        String Receipt = obj.getJSONObject("info").getString("Receipt");
                        String customerRef = obj.getJSONObject("customer").getString("customerRef");
                        String customerId = obj.getJSONObject("customer").getString("customerId");
                        String customerName = obj.getJSONObject("customer").getString("customerName");
                        String customerAddress = obj.getJSONObject("customer").getString("customerAddress");
                        JSONArray productsArray = obj.getJSONArray("products");
                        List<FncOcrRawProduct> productList = new ArrayList<>();
                        // Product fields are kept as the strings the service sent; no numeric
                        // parsing happens at this stage.
                        for (int j = 0; j < productsArray.length(); j++) {
                            JSONObject product = productsArray.getJSONObject(j);
                            String ref = product.getString("ref");
                            String name = product.getString("name");
                            String quantity = product.getString("quantity");
                            String unit = product.getString("unit");
                            String unitPrice = product.getString("unitPrice");
                            String discount = product.getString("discount");
                            String priceTaxFree = product.getString("priceTaxFree");
                            String taxPercent = product.getString("taxPercent");
                            FncOcrRawProduct product1 = FncOcrRawProduct.builder()
                                    .ref(ref)
                                    .productName(name)
                                    .quantity(quantity)
                                    .unit(unit)
                                    .unitPrice(unitPrice)
                                    .discount(discount)
                                    .priceTaxFree(priceTaxFree)
                                    .taxPercent(taxPercent)
                                    .build();
                            productList.add(product1);
                        }
                        String totalRaw = obj.getJSONObject("summary").getString("totalRaw");
                        String totalDiscount = obj.getJSONObject("summary").getString("totalDiscount");
                        String totalTaxFree = obj.getJSONObject("summary").getString("totalTaxFree");
                        String total = obj.getJSONObject("summary").getString("total");
                        String totalString = obj.getJSONObject("summary").getString("totalString");
                        // Tax entries are not checked by validateJson, so an entry missing name or
                        // value throws JSONException here, which the catch below rethrows as
                        // IllegalArgumentException.
                        JSONArray taxesArray = obj.getJSONObject("summary").getJSONArray("taxes");
                        List<FncOcrInvoiceTax> taxesList = new ArrayList<>();
                        for (int j = 0; j < taxesArray.length(); j++) {
                            JSONObject tax = taxesArray.getJSONObject(j);
                            String nameTax = tax.getString("name");
                            JSONArray valueTax = tax.getJSONArray("value");
                            List<String> valueTaxes = new ArrayList<>();
                            // Collects every string in the tax's value array, though only the
                            // first is used when the tax object is built.
                            for (int k = 0; k < valueTax.length(); k++) {
                                String value = valueTax.getString(k);
                                valueTaxes.add(value);
                            }
                            FncOcrInvoiceTax tax1 = FncOcrInvoiceTax.builder()
                                    .taxName(nameTax)
                                    .value(valueTaxes.isEmpty() ? null : FncOcrRawProduct.number(valueTaxes.get(0)))
                                    .build();
                            taxesList.add(tax1);
                        }
                        FncOcrRawInvoice invoicesOcrResult = FncOcrRawInvoice.builder()
                                .supplierId(supplierId)
                                .invoiceNumber(invoiceNumber)
                                .invoiceDate(invoiceDate)
                                .supplierName(supplierName)
                                .supplierAddress(supplierAddress)
                                .paymentMethod(paymentMethod)
                                .inventoryRef(inventoryRef)
                                .operatorName(operatorName)
                                .receipt(Receipt)
                                .customerId(customerId)
                                .customerRef(customerRef)
                                .customerName(customerName)
                                .customerAddress(customerAddress)
                                .productList(productList)
                                .totalRaw(totalRaw)
                                .totalDiscount(totalDiscount)
                                .totalTaxFree(totalTaxFree)
                                .total(total)
                                .totalString(totalString)
                                .taxesList(taxesList)
                                .build();
                        invoicesOcrResults.add(invoicesOcrResult);
                    }
                    return invoicesOcrResults;
                } else {
                    // A successful status whose response carries no entity is treated as an error
                    // instead of returning an empty list.
                    throw new RuntimeException("Response entity is null");
                }
            }
        } catch (JSONException ex) {
            // Parsing and lookup errors are rethrown as IllegalArgumentException, the same type
            // validateJson uses, so callers handle one type for a bad reply.
            throw new IllegalArgumentException(ex);
        } catch (IOException ex) {
            // Network and read failures from execute or toString leave as UncheckedIOException, so
            // the method declares no checked exceptions.
            throw new UncheckedIOException(ex);
        }
    }


    /**
     * A reachability probe that opens and immediately closes a TCP connection; it returns normally
     * on success and throws otherwise.
     */
    public static void checkPortOpen(String host, int port) {
        System.out.println("Check opening port");
        // Only strings starting with a scheme are parsed as URIs; a bare host name or IP is used
        // as given.
        if (host.startsWith("http://") || host.startsWith("https://")) {
            URI uri = null;
            try {
                uri = new URI(host);
            } catch (URISyntaxException e) {
                throw new IllegalArgumentException("invalid URI "+host,e);
            }
            host = uri.getHost();
        }
        try (Socket socket = new Socket()) {
            // The timeout is in milliseconds, so an unreachable host fails after about one second.
            socket.connect(new InetSocketAddress(host, port), 1000);
        } catch (IOException e) {
            // Covers connection refused, timeout and unknown host alike, with the host and port
            // named in the message.
            throw new UncheckedIOException("Exception: Port " + port + " is not active on " + host, e);
        }
    }

    /**
     * Builds a string of n characters chosen independently and uniformly from the pool below; n of
     * zero yields an empty string, and a negative n makes the StringBuilder constructor throw.
     */
    public static String getAlphaNumericString(int n) {

        String AlphaNumericString = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
                + "abcdefghijklmnopqrstuvxyz";

        StringBuilder sb = new StringBuilder(n);

        for (int i = 0; i < n; i++) {

            // Math.random returns a value in [0, 1), so multiplying by the pool length and
            // truncating always gives an index from zero up to length minus one.
            int index
                    = (int)(AlphaNumericString.length() * Math.random());

            sb.append(AlphaNumericString
                    .charAt(index));
        }

        return sb.toString();
    }

    /**
     * Writes one header line, then one row per pair of product and tax, so 3 products and 2 taxes
     * give 6 rows and an empty tax or product list gives only the header.
     */
    public static void convertToCsv(FncOcrInvoice invoice, String filename) {
        // A relative path, resolved against the process working directory.
        String csvDirectory = "./files-store/temp/csvFiles";
        Path csvPath = Paths.get(csvDirectory);
        // Must run before the FileWriter opens, because FileWriter does not create missing parent
        // directories.
        directoriesCreate(csvDirectory, csvPath);
        // The filename is appended as given, and an existing file of that name is overwritten,
        // since FileWriter opens without append.
        String outputPath = csvDirectory+"/"+filename;
        File outputFile = new File(outputPath);
        try (FileWriter writer = new FileWriter(outputFile)) {
            writer.write("Supplier ID,Invoice Number,Invoice Date,Supplier Name,Supplier Address,Payment Method,Inventory Ref," +
                    "Operator Name,Receipt,Customer Ref,Customer ID,Customer Name,Customer Address,Product Ref,Product Name," +
                    "Quantity,Unit,Unit Price,Discount,Price Tax Free,Tax Percent,Tax Name,Tax Values,Total Raw,Total Discount," +
                    "Total Tax Free,Total,Total String\n");
            // Invoice-level columns repeat on every row, and only product and tax columns vary
            // between rows.
            for (FncOcrProduct product : invoice.getProductList()) {
                for (FncOcrInvoiceTax tax : invoice.getTaxesList()) {
                    // These 28 writes follow the header's column order, and only the last omits
                    // the trailing comma. Null fields print as "null", and values holding a
                    // comma, quote or line break are quoted.
                    writer.write(csvValue(invoice.getSupplierId()) + ",");
                    writer.write(csvValue(invoice.getInvoiceNumber()) + ",");
                    writer.write(csvValue(invoice.getInvoiceDate()) + ",");
                    writer.write(csvValue(invoice.getSupplierName()) + ",");
                    writer.write(csvValue(invoice.getSupplierAddress()) + ",");
                    writer.write(csvValue(invoice.getPaymentMethod()) + ",");
                    writer.write(csvValue(invoice.getInventoryRef()) + ",");
                    writer.write(csvValue(invoice.getOperatorName()) + ",");
                    writer.write(csvValue(invoice.getReceipt()) + ",");
                    writer.write(csvValue(invoice.getCustomerRef()) + ",");
                    writer.write(csvValue(invoice.getCustomerId()) + ",");
                    writer.write(csvValue(invoice.getCustomerName()) + ",");
                    writer.write(csvValue(invoice.getCustomerAddress()) + ",");
                    writer.write(csvValue(product.getRef()) + ",");
                    writer.write(csvValue(product.getName()) + ",");
                    writer.write(csvValue(product.getQuantity()) + ",");
                    writer.write(csvValue(product.getUnit()) + ",");
                    writer.write(csvValue(product.getUnitPrice()) + ",");
                    writer.write(csvValue(product.getDiscount()) + ",");
                    writer.write(csvValue(product.getPriceTaxFree()) + ",");
                    writer.write(csvValue(product.getTaxPercent()) + ",");
                    writer.write(csvValue(tax.getTaxName()) + ",");
                    // This column is written without csvValue and with a leading semicolon, so its
                    // text comes out unlike the other columns.
                    writer.write(";" + tax.getValue() + ",");
                    writer.write(csvValue(invoice.getTotalRaw()) + ",");
                    writer.write(csvValue(invoice.getTotalDiscount()) + ",");
                    writer.write(csvValue(invoice.getTotalTaxFree()) + ",");
                    writer.write(csvValue(invoice.getTotal()) + ",");
                    writer.write(csvValue(invoice.getTotalString()));

                    writer.write("\n");
                }
            }
        } catch (IOException ex) {
            // Write failures leave as UncheckedIOException, and try-with-resources still closes
            // the writer first.
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * Quotes a value when it contains a comma, quote, CR or LF, doubling inner quotes; for example
     * a"b,c becomes "a""b,c".
     */
    private static String csvValue(Object value) {
        String text = String.valueOf(value);
        if (text.contains(",") || text.contains("\"") || text.contains("\n") || text.contains("\r")) {
            return "\"" + text.replace("\"", "\"\"") + "\"";
        }
        return text;
    }

    /**
     * Logs whether the directory already existed or was created; on failure the IOException is
     * replaced by an IllegalArgumentException naming the directory.
     */
    private static void directoriesCreate(String directory, Path path) {
        if (Files.exists(path)) {
            System.out.println("Directory " + directory + " already exists");
        } else {
            try {
                // Also creates any missing parents, so a fresh working directory gets the whole
                // files-store/temp/csvFiles chain.
                Files.createDirectories(path);
                System.out.println("Directory " + directory + " created");
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to create directory " + directory);
            }
        }
    }

    /**
     * Checks only that keys exist and that the four sections have the right JSON kind; value types
     * inside the sections and the entries of taxes are left to runOcr.
     */
    public static void validateJson(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (!jsonObject.has("data") || !(jsonObject.get("data") instanceof JSONArray)) {
                // Thrown as JSONException so the catch at the end rethrows it as
                // IllegalArgumentException, the same type the direct throws below use.
                throw new JSONException("'data' field is not a JSON array");
            }
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws JSONException when an element of data is not an object,
                // which the catch also turns into IllegalArgumentException.
                JSONObject dataObj = jsonArray.getJSONObject(i);
                if (!dataObj.has("info") || !dataObj.has("customer") ||
                        !dataObj.has("products") || !dataObj.has("summary")) {
                    throw new IllegalArgumentException("Invalid JSON: Missing required fields in data object");
                }

                if (!(dataObj.get("info") instanceof JSONObject)) {
                    throw new IllegalArgumentException("Invalid JSON: 'info' field is not a JSON object");
                }

                if (!(dataObj.get("customer") instanceof JSONObject)) {
                    throw new IllegalArgumentException("Invalid JSON: 'customer' field is not a JSON object");
                }

                if (!(dataObj.get("products") instanceof JSONArray)) {
                    throw new IllegalArgumentException("Invalid JSON: 'products' field is not a JSON array");
                }

                if (!(dataObj.get("summary") instanceof JSONObject)) {
                    throw new IllegalArgumentException("Invalid JSON: 'summary' field is not a JSON object");
                }

                JSONObject infoObj = dataObj.getJSONObject("info");
                JSONObject customerObj = dataObj.getJSONObject("customer");
                JSONArray productsArray = dataObj.getJSONArray("products");
                JSONObject summaryObj = dataObj.getJSONObject("summary");

                // validate required fields in "info"
                if (!infoObj.has("supplierId") || !infoObj.has("invoiceNumber") || !infoObj.has("invoiceDate") ||
                        !infoObj.has("supplierName") || !infoObj.has("supplierAddress") || !infoObj.has("paymentMethod") ||
                        !infoObj.has("inventoryRef") || !infoObj.has("operatorName") || !infoObj.has("Receipt")) {
                    throw new JSONException("Invalid JSON format: 'info' object is missing required fields");
                }

                // validate required fields in "customer"
                if (!customerObj.has("customerRef") || !customerObj.has("customerId") ||
                        !customerObj.has("customerName") || !customerObj.has("customerAddress")) {
                    throw new JSONException("Invalid JSON format: 'customer' object is missing required fields");
                }

                // validate required fields in "products"
                for (int j = 0; j < productsArray.length(); j++) {
                    // The first product missing any of the eight keys stops validation, and the
                    // message does not say which product or key was missing.
                    JSONObject productObj = productsArray.getJSONObject(j);
                    if (!productObj.has("ref") || !productObj.has("name") || !productObj.has("quantity") ||
                            !productObj.has("unit") || !productObj.has("unitPrice") || !productObj.has("discount") ||
                            !productObj.has("priceTaxFree") || !productObj.has("taxPercent")) {
                        throw new JSONException("Invalid JSON format: 'products' array is missing required fields");
                    }
                }

                // validate required fields in "summary"
                if (!summaryObj.has("totalRaw") || !summaryObj.has("totalDiscount") ||
                        !summaryObj.has("totalTaxFree") || !summaryObj.has("total") ||
                        !summaryObj.has("totalString") || !summaryObj.has("taxes")) {
                    throw new JSONException("Invalid JSON format: 'summary' object is missing required fields");
                }
            }
        } catch (JSONException e) {
            // Callers see IllegalArgumentException for every failure here, including text that is
            // not valid JSON at all.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Returns a page count by file extension, matched without regard to case, and 0 for any other
     * extension; a null original filename throws NullPointerException at toLowerCase.
     */
    public static int countPages(FsResource file) throws IOException {
        String filename = file.getOriginalFilename().toLowerCase();
        int pageCount = 0;
        if (filename.endsWith(".pdf")) {
            try (InputStream pdfStream = file.getInputStream()) {
                pageCount = countPdfPages(pdfStream);
            }
        } else if (filename.endsWith(".zip")) {
            // The ZipInputStream inside countZipPages closes this stream when it finishes, so no
            // separate try-with-resources is needed here.
            pageCount = countZipPages(file.getInputStream());
        } else if (isImageFile(filename)) {
            // Any name that isImageFile accepts counts as one page, whatever the image holds.
            pageCount = 1;  // Image files should be counted as one page
        }

        return pageCount;
    }

    private static int countPdfPages(InputStream file) throws IOException {
        try (PDDocument document = PDDocument.load(file)) {
            return document.getNumberOfPages();
        }
    }

    /**
     * Walks entries in order, adding each PDF's page count and one per image, while other entries
     * add nothing; for example a ZIP holding a 3-page PDF, two PNGs and a text file gives 5.
     */
    private static int countZipPages(InputStream file) throws IOException {
        int pageCount = 0;

        try (ZipInputStream zipFile = new ZipInputStream(file)) {
            ZipEntry entry;

            while ((entry = zipFile.getNextEntry()) != null) {
                String entryName = entry.getName().toLowerCase();

                if (entryName.endsWith(".pdf")) {
                    // Passes the ZipInputStream itself, which at this point reads only the current
                    // entry's bytes, so the PDF is loaded without extracting it to disk.
                    pageCount += countPdfPagesFromZipEntry(zipFile, entry);
                } else if (isImageFile(entryName)) {
                    pageCount++;
                }
            }
        }

        return pageCount;
    }

    private static int countPdfPagesFromZipEntry(InputStream inputStream, ZipEntry entry) throws IOException {
        try (PDDocument document = PDDocument.load(inputStream)) {
            return document.getNumberOfPages();
        }
    }

    /**
     * Only a suffix check against six extensions on an already lowercased name; file contents are
     * never inspected.
     */
    private static boolean isImageFile(String filename) {
        return filename.endsWith(".jpg") || filename.endsWith(".jpeg") || filename.endsWith(".png") ||
                filename.endsWith(".gif") || filename.endsWith(".bmp") || filename.endsWith(".tiff");
    }

}
