/*
 * Supplies the data that the VEONI JasperReports invoice layout needs for a customer piece.
 * generate turns each invoice row into an item bean holding display names and a
 * quantity-times-unit-price string. generateParameters builds the header and totals map, including
 * the amounts of the same customer's earlier pending invoices and three classpath images.
 * getReport loads the compiled report. The bean is marked @Primary, so Spring injects it by
 * default where several JasperItemsGenerator beans exist.
 */
package net.obnevex.protos.veoni.service.impl.business;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRRuntimeException;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;
import net.obnevex.protos.customers.invoices.infra.query.InvcCustomerPieceQuery;
import net.obnevex.protos.customers.invoices.service.api.InvcCustomerInvoicesModule;
import net.obnevex.protos.customers.invoices.service.api.JasperItemsGenerator;
import net.obnevex.protos.invoices.infra.entity.InvcPieceRow;
import net.obnevex.protos.invoices.infra.ref.InvcPieceStatusRef;
import net.obnevex.protos.invoices.service.api.InvcInvoicesModule;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.veoni.infra.model.VeoJasperItemsDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

/**
 * Jasper items generator for VEONI invoices
 */
@Service
@Primary
public class VeoJasperItemsGenerator implements JasperItemsGenerator {

    @Autowired
    private InvcCustomerInvoicesModule invcCustomerInvoicesModule;

    @Autowired
    private InvcInvoicesModule invcInvoicesModule;


    /**
     * Produces one item per row, in row order; a row without a product is named by its own name.
     */
    @Override
    public JRBeanCollectionDataSource generate(InvcCustomerPiece piece) {
        List<InvcPieceRow> listItems = new ArrayList<>();
        listItems.addAll(Arrays.asList(piece.getRows()));
        List<VeoJasperItemsDTO> items = new ArrayList<>();
        for (InvcPieceRow listItem : listItems) {
            VeoJasperItemsDTO item = new VeoJasperItemsDTO();
            item.setProductFrName(listItem.getProduct() == null ? listItem.getName() : _resolveFrName(listItem.getProduct()));
            // The subscription name is the product short name in upper case. It is cleared when
            // the short name equals the full name, and left unset when there is no product or
            // short name.
            if (listItem.getProduct() != null && listItem.getProduct().getShortName() != null) {
                item.setSubscriptionName(listItem.getProduct().getShortName().toUpperCase());
                if (listItem.getProduct().getShortName().equals(listItem.getProduct().getName())) {
                    item.setSubscriptionName("");
                }
            }
            item.setProductArName(listItem.getProduct() == null ? listItem.getName() : _resolveArName(listItem.getProduct()));
            // Uses BigDecimal toString; for example, quantity 1.50 and unit price 20.000 print as
            // "1.50 x 20.000".
            item.setProductQtyPrice(listItem.getQuantity().toString() + " x " + listItem.getUnitTaxFreePrice().toString());
            items.add(item);
        }
        return new JRBeanCollectionDataSource(items);
    }

    /**
     * Any product name containing "Service Tracking" is shown as one fixed package label; other
     * names are shown unchanged.
     */
    private String _resolveFrName(InvrProductRef product) {
        if (product.getName().contains("Service Tracking")) {
            return "Forfait abonnements ";
        } else {
            return product.getName();
        }
    }

    /**
     * Follows the same "Service Tracking" rule as the French name. Three exact French product
     * names map to fixed Arabic labels, and any other name passes through as is.
     */
    private String _resolveArName(InvrProductRef product) {
        if (product.getName().contains("Service Tracking")) {
            return " حزمة الاشتراك ";
        } else {
            return switch (product.getName()) {
                case "Installation" ->
                    "تركيب";
                case "Réparation" ->
                    "اصلاحات";
                case "Remplacements équipements" ->
                    "تغيير معدات";
                default ->
                    product.getName();
            };
        }
    }

    /**
     * Treats null, empty and the literal text "null" alike, so concatenated nulls never print on
     * the report.
     */
    private String orEmpty(String value) {
        if (value == null || value.isEmpty() || value.equals("null")) {
            return "";
        } else {
            return value;
        }
    }

    @Override
    public Map<String, Object> generateParameters(InvcCustomerPiece invoice) {
        InvcPieceStatusRef unpaidState = invcInvoicesModule.findPieceStatusRefByName("En attente").get();
        // Pending invoices of the same customer dated before this one whose due date is still in
        // the future.
        List<InvcCustomerPiece> impayee = invcCustomerInvoicesModule.findCustomerPiecesByQuery(new InvcCustomerPieceQuery().whereStatus().is(unpaidState).whereCustomer().is(invoice.getCustomer()).whereDate().lt(invoice.getDate()).end().whereDueDate().gt(Instant.now()).end());
        // Same selection as above, but the due date has already passed; these are the arrears.
        List<InvcCustomerPiece> arrieres = invcCustomerInvoicesModule.findCustomerPiecesByQuery(new InvcCustomerPieceQuery().whereStatus().is(unpaidState).whereCustomer().is(invoice.getCustomer()).whereDate().lt(invoice.getDate()).end().whereDueDate().lt(Instant.now()).end());
        BigDecimal prvUnpaid = BigDecimal.ZERO;
        for (InvcCustomerPiece unpaid : impayee) {
            prvUnpaid = prvUnpaid.add(unpaid.getTotal());
        }
        BigDecimal arr = BigDecimal.ZERO;
        for (InvcCustomerPiece unpaid : arrieres) {
            arr = arr.add(unpaid.getTotal());
        }
        SimpleDateFormat sf = new SimpleDateFormat("dd-MM-yyyy");
        // Always three decimals with grouping; for example, 1234.5 prints as "1,234.500" in an
        // English locale.
        DecimalFormat df = new DecimalFormat("#,##0.000");
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("Date", orEmpty(sf.format(Date.from(invoice.getDate()))));
        parameters.put("Period", orEmpty(invoice.getPeriod().getName()));
        parameters.put("Reference", orEmpty(invoice.getRefNumber()));
        parameters.put("ClientName", orEmpty(invoice.getCustomer().getName()));
        parameters.put("Representative", orEmpty(invoice.getCustomerSnapshot().getLegalRepresentative()));
        parameters.put("ClientEmail", orEmpty(invoice.getCustomerSnapshot().getBillingEmailAddress()));
        parameters.put("ServiceType", "Tracking");
        parameters.put("PhoneNumber", orEmpty(invoice.getCustomerSnapshot().getPhoneNumber()));
        parameters.put("TotalWithoutTVA", orEmpty(df.format(invoice.getTotalTaxFree())));
        parameters.put("TotalWithTVA", orEmpty(df.format(invoice.getTotal())));
        // One percent of the tax-free total; for example, 250 gives 2.5, printed as "2.500".
        // Dividing by 100 always terminates, so divide without a scale cannot throw.
        parameters.put("1Percent", orEmpty(df.format(invoice.getTotalTaxFree().divide(BigDecimal.valueOf(100)))));
        parameters.put("TVA_19", orEmpty(df.format(invoice.getSummary().getVatPart())));
        parameters.put("TVA_7", orEmpty(df.format(invoice.getSummary().getTaxPart())));
        parameters.put("TIMBRE", orEmpty(df.format(invoice.getSummary().getStamp())));
        parameters.put("PrevUnpaidAmount", orEmpty(df.format(prvUnpaid)));
        parameters.put("OtherUnpaid", orEmpty(df.format(arr)));
        // The amount due adds both earlier groups to this invoice; for example, 119 + 50 + 30
        // prints as "199.000". The same text is stored under "TOTAL" as well.
        parameters.put("Total", orEmpty(df.format(invoice.getTotal().add(prvUnpaid).add(arr))));
        parameters.put("TOTAL", orEmpty(df.format(invoice.getTotal().add(prvUnpaid).add(arr))));
        parameters.put("Delegate", " ");
        parameters.put("ClientCode", orEmpty(invoice.getCustomerSnapshot().getCustomsIdNumber()));
        parameters.put("Adress", orEmpty(invoice.getCustomerSnapshot().getShippingAddress()));
        try {
            // Each image is read fully into a byte array. A missing image throws
            // IllegalStateException, and a read error is rethrown unchecked.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            try (InputStream is = cl.getResourceAsStream("images/Header.png")) {
                if (is == null) {
                    throw new IllegalStateException("Header.png not found on classpath");
                }
                parameters.put("HEADER_IMAGE", is.readAllBytes());
            }

            try (InputStream is = cl.getResourceAsStream("images/TableHeader.png")) {
                if (is == null) {
                    throw new IllegalStateException("TableHeader.png not found on classpath");
                }
                parameters.put("TABLE_HEADER_IMAGE", is.readAllBytes());
            }

            try (InputStream is = cl.getResourceAsStream("images/Footer.png")) {
                if (is == null) {
                    throw new IllegalStateException("Footer.png not found on classpath");
                }
                parameters.put("FOOTER_IMAGE", is.readAllBytes());
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        return parameters;
    }

    @Override
    public JasperReport getReport() {
        try {
            // Loads the compiled report from the classpath on every call. Any failure, including a
            // missing resource, is rethrown as JRRuntimeException.
            return (JasperReport) JRLoader.loadObject(getClass().getResource("/net/obnevex/protos/invoices/service/impl/reports/newInvoiceVeoni.jasper").openStream());
        } catch (Exception e) {
            throw new JRRuntimeException(e);
        }
    }

}
