/*
 * Prepares the data for the compiled invoice report. getReport loads the report template from the
 * classpath. generate turns a piece's rows into the bean data source for the item table.
 * generateParameters builds the map of named values the template reads: the logo, a QR code of the
 * reference number, the summary table, and the client, company and total texts. Amounts are
 * formatted with three decimals and the currency name, and labels are mapped to French wording by
 * the two _i18n helpers.
 */
package net.obnevex.protos.customers.invoices.service.impl.business;

import java.awt.Image;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import net.sf.jasperreports.engine.JRRuntimeException;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;
import net.obnevex.protos.customers.invoices.service.api.JasperItemsGenerator;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.invoices.infra.entity.InvcPieceRow;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.modules.files.service.api.FsFilesModule;
import net.obnevex.protos.modules.files.service.api.FsFilesUtils;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProtosJasperItemsGenerator implements JasperItemsGenerator {

    @Autowired
    private AppInstitutionsModule institutions;
    @Autowired
    private QrCodeGenerator qrCodeGenerator;
    @Autowired
    private FsFilesModule fsFilesModule;

    @Override
    public JasperReport getReport() {
        JasperReport report = null;
        try {
            // The template is read from the classpath again on every call. Any failure while
            // loading is rethrown as an unchecked JRRuntimeException.
            report = (JasperReport) JRLoader.loadObject(
                    this.getClass().getResourceAsStream("/net/obnevex/protos/invoices/service/impl/invoice.jasper")
            );
        } catch (Exception e) {
            throw new JRRuntimeException(e);
        }
        return report;
    }

    @Override
    public JRBeanCollectionDataSource generate(InvcCustomerPiece piece) {
        // The rows are copied into a new list, but the row objects are the same ones the piece
        // holds, so renaming them below changes the piece itself.
        List<InvcPieceRow> listItems = new ArrayList<>();
        listItems.addAll(Arrays.asList(piece.getRows()));
        for (InvcPieceRow listItem : listItems) {
            String name = NStringUtils.strip(listItem.getName());
            String productName = null;
            String observations = null;

            // Only rows that carry a product have a product name to fall back on.
            if (listItem.getProduct() != null) {
                InvrProductRef product = listItem.getProduct();
                productName = NStringUtils.strip(product.getName());
                observations = NStringUtils.strip(listItem.getObservations());
            }
            // The row keeps its own stripped name unless that name is blank; then the product's
            // stripped name is used, so a row named null with product "Pen" ends up named "Pen".
            listItem.setName(
                    NStringUtils.firstNonBlank(
                            name, productName
                    )
            );
        }
        return new JRBeanCollectionDataSource(listItems);
    }

    /**
     * A bean holding one line of the summary table; the table data source reads its label and
     * value through the Lombok getters.
     */
    public class JasperSummaryDTO {
        @Getter
        @Setter
        private String label;
        @Getter
        @Setter
        private String value;
    }


    @Override
    public Map<String, Object> generateParameters(InvcCustomerPiece invoice) {
        // Looks up the full home institution from the invoice's reference, for the logo, address
        // and tax id used below.
        AppHomeInstitution homeInstitution = institutions.findHomeInstitutionByRef(invoice.getHomeInstitution()).get();
        Image image = FsFilesUtils.loadImage(homeInstitution.getPhoto(),fsFilesModule).orNull();
        List<JasperSummaryDTO> items = new ArrayList<>();
        // For example, 1234.5 is formatted as "1,234.500" under a locale whose grouping separator
        // is a comma; there are always three decimals.
        DecimalFormat df = new DecimalFormat("#,##0.000");
        SimpleDateFormat sf = new SimpleDateFormat("dd-MM-yyyy");
        invoice.getSummary().getItems().forEach((item) -> {
            JasperSummaryDTO dto = new JasperSummaryDTO();
            dto.setLabel(_i18n(item.getName()));
            // Summary values put the currency name first, followed by a space, while the totals
            // below append the currency name with no space.
            dto.setValue(invoice.getCurrency().getName() + " " + df.format(item.getAmount()));
            items.add(dto);
        });

        Map<String, Object> parameters = new HashMap();
        // The QR code encodes the reference number, with 400 passed as the size.
        parameters.put("QrCode", qrCodeGenerator.generateQRCodePng(invoice.getRefNumber(),400));

        /*** Image Parameters ***/
        parameters.put("CompanyLogo", image);
        // The same institution image is used as both the logo and the watermark.
        parameters.put("Watermark", image);
        parameters.put("OtherType", "client");

        /*** Table Content ***/
        parameters.put("TABLE_DATASOURCE", new JRBeanCollectionDataSource(items));

        /*** Texts Parameters ****/
        // ---- Sub Header Parameters ----
        parameters.put("Reference", NStringUtils.strip(invoice.getRefNumber()));
        // The invoice date is converted from an Instant to a Date so it can be shown as
        // day-month-year, for example 05-03-2024.
        parameters.put("Date", sf.format(Date.from(invoice.getDate())));


        parameters.put("CompanyName", NStringUtils.strip(invoice.getHomeInstitution().getName()));
        // Each step of the chain may yield nothing, so a missing snapshot, contact or address
        // leaves the client address null instead of failing.
        parameters.put("ClientAddr", NStringUtils.strip(NOptional.of(invoice)
                .then(x -> x.getCustomerSnapshot())
                .then(x -> x.getIdentitySnapshot())
                .then(x -> x.getContact())
                .then(x -> x.getAddress())
                .orNull()));
        parameters.put("FiscalIdentifier", NStringUtils.strip(
                invoice.getCustomerSnapshot().getTaxIdNumber()
        ));

        // ---- Client Part ----
        parameters.put("ClientName", NStringUtils.strip(invoice.getCustomer().getName()));


        // ---- Summary Parameters ---
        parameters.put("TotalWithTVA", df.format(invoice.getTotalTaxFree().add(invoice.getSummary().getVatPart())) + invoice.getCurrency().getName());
        // The brute total is the invoice total minus the summary's gross part. For example, a
        // total of 119.000 with a gross part of 19.000 gives "100.000" followed by the currency
        // name.
        parameters.put("BruteTotal", df.format(invoice.getTotal().subtract(invoice.getSummary().getGrossPart())) + invoice.getCurrency().getName());
        parameters.put("TotalWithoutTVA", df.format(invoice.getTotalTaxFree()) + invoice.getCurrency().getName());
        parameters.put("Total", df.format(invoice.getTotal()) + invoice.getCurrency().getName());
        parameters.put("TVA", df.format(invoice.getSummary().getVatPart()) + invoice.getCurrency().getName());
        parameters.put("Tax", df.format(invoice.getSummary().getTaxPart()) + invoice.getCurrency().getName());

        // ---- Piece Parameters ----
        parameters.put("InvoiceType", _i18n(invoice.getPieceKind()));
        // The discount is always shown as zero, matching "Discounted" set to false below.
        parameters.put("TotalDiscount", "0" + invoice.getCurrency().getName());
        parameters.put("Stamp", df.format(invoice.getSummary().getStamp()) + invoice.getCurrency().getName());
        parameters.put("Discounted", false);
        parameters.put("CustomFooterImage", null);

        // ---- Company Parameters ----
        parameters.put("CompanyAddr", NStringUtils.strip(homeInstitution.getContact().getAddress()));
        parameters.put("CompanyID", NStringUtils.strip(homeInstitution.getTaxIdNumber()));
        // These values are fixed for every invoice rather than taken from the piece.
        parameters.put("COLOR", "#A1A6B4");
        parameters.put("BC", invoice.getBcNumber());
        return parameters;
    }

    /**
     * Maps a piece kind to the invoice-type heading. A null kind is treated as INVOICE and gives
     * "Facture"; any kind not listed here throws IllegalArgumentException.
     */
    private String _i18n(InvcPieceKind kind) {
        if (kind == null) {
            kind = InvcPieceKind.INVOICE;
        }
        String label;
        switch (kind) {
            case ORDER:
                label = "Commande";
                break;
            case INVOICE:
                label = "Facture";
                break;
            case FEE_INVOICE:
                label = "Note";
                break;
            case PROFORMA:
                label = "PROFORMA";
                break;
            case QUOTE:
                label = "Devis";
                break;
            case CREDIT_NOTE:
                label = "Bon de retour";
                break;
            case DELIVERY_NOTE:
                label = "Bon de Livraison";
                break;
            case DELIVERY_INVOICE:
                label = "BL Facture";
                break;
            case STATEMENT_BREAKDOWN:
                label = "Decompte";
                break;
            default:
                throw new IllegalArgumentException();
        }
        return label;
    }

    /**
     * Maps three known summary item names to French labels; any other name is returned unchanged,
     * so "BASE" becomes "BRUT" but "VAT" stays "VAT".
     */
    private String _i18n(String key) {
        String label;
        switch (key) {
            case "TAX FREE":
                label = "TOTAL HORS TAXES";
                break;
            case "VAT FREE":
                label = "TOTAL HORS TVA";
                break;
            case "BASE":
                label = "BRUT";
                break;
            default:
                label = key;
        }
        return label;
    }
}
