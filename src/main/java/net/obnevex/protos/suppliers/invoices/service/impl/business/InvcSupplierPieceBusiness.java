/*
 * Holds the business logic for supplier pieces (invoices, credit notes, orders and the other piece
 * kinds), built on other modules that Spring injects. Reference numbers come from a pattern and a
 * start counter, taken from the request or from module configuration; existing pieces are then
 * probed until an unused number turns up. Tax summaries pass the piece rows through four chained
 * levels (gross, tax, VAT, net), and each level's result feeds the amounts the next level sees. A
 * piece can also be rendered to PDF through a JasperReports template. Saved or removed invoices
 * are pushed to any registered transaction loggers, either as a debit operation or as a removal.
 */
package net.obnevex.protos.suppliers.invoices.service.impl.business;

import java.awt.Image;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.banks.infra.ref.FncBankAccountRef;
import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;
import net.obnevex.protos.core.infra.model.props.AppPropertyCondition;
import net.obnevex.protos.core.infra.model.props.AppPropertyUtils;
import net.obnevex.protos.core.infra.model.props.AppPropertyValue;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.infra.util.RefNumberPattern;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.impl.io.FsResources;
import net.obnevex.protos.institutions.infra.entity.AppHomeInstitution;
import net.obnevex.protos.institutions.infra.query.AppHomeInstitutionQuery;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.invoices.infra.entity.InvcPieceRow;
import net.obnevex.protos.invoices.infra.model.InvcPaymentStatusType;
import net.obnevex.protos.invoices.infra.model.InvcPieceDto;
import net.obnevex.protos.invoices.infra.model.InvcPieceKind;
import net.obnevex.protos.invoices.infra.model.InvcTaxDetailedSummaryDto;
import net.obnevex.protos.invoices.infra.model.InvcTaxDetailedSummaryItemDto;
import net.obnevex.protos.invoices.infra.model.InvcTaxSummaryDto;
import net.obnevex.protos.invoices.infra.model.NextPieceRefNumberRequest;
import net.obnevex.protos.invoices.infra.util.PieceInvoicesUtils;
import net.obnevex.protos.invoices.service.api.InvcInvoicesModule;
import net.obnevex.protos.modules.files.service.api.FsFilesModule;
import net.obnevex.protos.modules.files.service.api.FsFilesUtils;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionOp;
import net.obnevex.protos.modules.fnctransactions.infra.model.ValueWithStatus;
import net.obnevex.protos.modules.fnctransactions.service.api.FncTransactionLogger;
import net.obnevex.protos.modules.fnctransactions.service.api.FncTransactionsModule;
import net.obnevex.protos.modules.products.infra.entity.InvrProduct;
import net.obnevex.protos.modules.products.infra.entity.InvrProductType;
import net.obnevex.protos.modules.products.infra.query.InvrProductQuery;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.modules.products.service.api.InvrProductsModule;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplier;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiece;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiecePayment;
import net.obnevex.protos.suppliers.invoices.infra.model.InvcSupplierInvoicesConfigModel;
import net.obnevex.protos.suppliers.invoices.infra.query.InvcSupplierPieceQuery;
import net.obnevex.protos.suppliers.invoices.infra.ref.InvcSupplierPieceRef;
import net.obnevex.protos.suppliers.invoices.service.api.InvcSupplierInvoicesModule;
import net.obnevex.protos.suppliers.invoices.service.impl.entity.InvcSupplierInvoicesConfigModuleService;
import net.obnevex.protos.suppliers.invoices.service.impl.entity.InvcSupplierPiecePaymentService;
import net.obnevex.protos.suppliers.invoices.service.impl.entity.InvcSupplierPieceService;
import net.obnevex.protos.suppliers.service.api.InvcSuppliersModule;
import net.obnevex.protos.taxes.infra.entity.AccTax;
import net.obnevex.protos.taxes.infra.model.AccTaxAmountEnum;
import net.obnevex.protos.taxes.infra.query.AccTaxQuery;
import net.obnevex.protos.taxes.infra.ref.AccTaxRef;
import net.obnevex.protos.taxes.service.api.AccTaxesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@ForModule("SupplierInvoices")
@AppBusiness
public class InvcSupplierPieceBusiness {

    /**
     * Extension property key on a home institution. enableInstitutionWithSupplierInvoices writes
     * it and findInstitutionRefsWithSupplierInvoices queries on it, so both depend on this one
     * name.
     */
    public static final String SUPPLIER_INVOICES_ENABLE = "SupplierInvoices_enableSupplierInvoices";
    @Autowired
    private AppCoreModule core;
    @Autowired
    private AppInstitutionsModule institutions;
    /**
     * Supplies the piece queries used when searching existing reference numbers. Like most fields
     * below, it is injected lazily, so the target bean is resolved on first use rather than while
     * this bean is being built.
     */
    @Autowired
    @Lazy
    private InvcSupplierInvoicesModule invoices;
    @Autowired
    @Lazy
    private AccTaxesModule taxModule;
    @Autowired
    @Lazy
    private InvcSupplierPieceService supplierPieceService;
    @Autowired
    @Lazy
    private InvcSupplierInvoicesConfigModuleService invoicesConfigModuleService;
    @Autowired
    @Lazy
    private InvcSupplierPiecePaymentService supplierPiecePaymentService;
    /**
     * The loggers are optional (required = false); both propagate methods skip notification when
     * this field is null.
     */
    @Autowired(required = false)
    @Lazy
    private List<FncTransactionLogger> fncAccountingOpLoggers;

    /**
     * Used only in toFncTransactionOp, to map a payment's status to an InvcPaymentStatusType.
     */
    @Autowired
    @Lazy
    private InvcInvoicesModule invcPieceBusiness;
    @Autowired
    @Lazy
    private FncBanksModule banksModule;

    @Autowired
    @Lazy
    private FncTransactionsModule transactionsModule;

    @Autowired
    @Lazy
    private FsFilesModule fsFilesModule;
    @Autowired
    @Lazy
    private InvcSuppliersModule suppliersModule;


    @Autowired
    @Lazy
    private InvrProductsModule products;

    /**
     * Returns the products a supplier can deliver. The supplier group's short name selects a
     * product type, and only products of that type flagged as buy-supported are listed. A supplier
     * without a group gets an empty list and no product lookup is made.
     */
    public List<InvrProductRef> findProductsBySupplier(InvcSupplierRef supplier) {
        InvcSupplier invcSupplier = suppliersModule.findSupplierByRef(supplier).get();
        if(invcSupplier.getSupplierGroup()!=null) {
            // The product type must share its short name with the supplier group; the lookup
            // result is unwrapped directly with get().
            InvrProductType productType = products.findProductTypeByShortName(invcSupplier.getSupplierGroup().getShortName()).get();
            return products.findProductRefsByQuery(
                    new InvrProductQuery()
                            .whereProductType().is(productType.toRef())
                            .whereBuySupported().is(true)

            );
        }
        return Collections.emptyList();
    }

    /**
     * Copies the row's name onto either the product the row references, reloaded by id, or a fresh
     * product instance. Nothing is persisted here; the returned instance differs from its stored
     * state only by that name.
     */
    public InvrProduct saveProductFromRow(InvcPieceRow row) {
        if(row.getProduct()!=null){
            InvrProduct product=products.findProductById(row.getProduct().getId()).get();
            if(product!=null){
                product.setName(row.getName());
                return product;
            }else{
                return product;
            }
        }else {
            InvrProduct product=new InvrProduct();
            product.setName(row.getName());
            return product;
        }
    }

    /**
     * Enabling stores a true value under the extension key, while disabling passes null, which
     * clears the property rather than storing false. The institution is written back only when
     * setExtensionProp reports a change, and the return value tells whether that update happened.
     */
    public boolean enableInstitutionWithSupplierInvoices(AppHomeInstitutionRef institution, boolean enable) {
        AppHomeInstitution in = institutions.findHomeInstitutionByRef(institution).get();
        if (AppPropertyUtils.setExtensionProp(in, SUPPLIER_INVOICES_ENABLE, enable ? AppPropertyValue.ofTrue() : null)) {
            institutions.updateHomeInstitution(in);
            return true;
        }
        return false;
    }

    /**
     * Matches only institutions whose property equals true, so disabled institutions, whose
     * property was cleared, are not returned.
     */
    public List<AppHomeInstitutionRef> findInstitutionRefsWithSupplierInvoices() {
        return institutions.findHomeInstitutionRefsByQuery(
                new AppHomeInstitutionQuery().whereExtensionCondition(
                        AppPropertyCondition.EQ(SUPPLIER_INVOICES_ENABLE, AppPropertyValue.ofTrue())
                )
        );
    }

    /**
     * Builds the detailed summary against every known tax, then condenses it through
     * PieceInvoicesUtils.convert.
     */
    public InvcTaxSummaryDto evaluateSupplierInvoiceTaxSummary(InvcPieceDto invoice) {
        return PieceInvoicesUtils.convert(evaluateSupplierInvoiceTaxDetailedSummary(invoice), true);
    }

    /**
     * Same as above but with a caller-chosen list of level taxes; row tax references are still
     * resolved against every known tax.
     */
    public InvcTaxSummaryDto evaluateSupplierInvoiceTaxSummary(InvcPieceDto invoice, List<AccTax> taxes) {
        return PieceInvoicesUtils.convert(evaluateSupplierInvoiceTaxDetailedSummary(invoice, taxes), true);
    }

    /**
     * Loads the full tax list with an empty query and delegates, so every known tax takes part in
     * the level-by-level evaluation.
     */
    public InvcTaxDetailedSummaryDto evaluateSupplierInvoiceTaxDetailedSummary(InvcPieceDto invoice) {
        List<AccTax> taxes = taxModule.findTaxesByQuery(new AccTaxQuery());
        return evaluateSupplierInvoiceTaxDetailedSummary(invoice, taxes);
    }

    /**
     * Convenience form for a piece of the given kind with pattern and start counter left unset, so
     * both are taken from configuration.
     */
    public RefNumberInfo nextSupplierPieceRefNumber(InvcPieceKind pieceKind) {
        return nextSupplierPieceRefNumber(new NextPieceRefNumberRequest().setPieceKind(pieceKind));
    }

    /**
     * Fills in defaults in order: a null request becomes an empty one and a missing kind becomes
     * INVOICE. The module configuration is fetched at most once, and only when the pattern or the
     * start counter must come from it; a missing configuration falls back to a default model.
     */
    public RefNumberInfo nextSupplierPieceRefNumber(NextPieceRefNumberRequest request) {
        if (request == null) {
            request = new NextPieceRefNumberRequest();
        }
        if (request.getPieceKind() == null) {
            request.setPieceKind(InvcPieceKind.INVOICE);
        }
        String pattern = request.getPattern();
        InvcSupplierInvoicesConfigModel config = null;
        if (NBlankable.isBlank(pattern)) {
            if (config == null) {
                config = invoicesConfigModuleService.findModuleConfig();
            }
            if (config == null) {
                config = new InvcSupplierInvoicesConfigModel();
            }
            // Each kind has its own configured pattern. STATEMENT_BREAKDOWN and FEE_INVOICE have
            // none, so they always end up with the default pattern assigned just below.
            switch (request.getPieceKind()) {
                case CREDIT_NOTE: {
                    pattern = config.getSupplierRefPatternCreditNote();
                    break;
                }
                case DELIVERY_NOTE: {
                    pattern = config.getSupplierRefPatternDeliveryNote();
                    break;
                }
                case DELIVERY_INVOICE: {
                    pattern = config.getSupplierRefPatternDeliveryInvoice();
                    break;
                }
                case PROFORMA: {
                    pattern = config.getSupplierRefPatternProforma();
                    break;
                }
                case INVOICE: {
                    pattern = config.getSupplierRefPatternInvoice();
                    break;
                }
                case ORDER: {
                    pattern = config.getSupplierRefPatternOrder();
                    break;
                }
                case QUOTE: {
                    pattern = config.getSupplierRefPatternQuote();
                    break;
                }
                case STATEMENT_BREAKDOWN: {
                    pattern = null;
                    break;
                }
                case FEE_INVOICE: {
                    pattern = null;
                    break;
                }
            }
            if (NBlankable.isBlank(pattern)) {
                pattern = "{y}/{#:3}";
            }
            // Only a pattern taken from configuration or the default is trimmed; a pattern
            // supplied in the request is used exactly as given.
            pattern = pattern.trim();
        }
        // A start counter from the request is used only when it is positive. Otherwise the kind's
        // configured start counter applies, and if that is absent as well the counter starts at 1.
        Long startCounter = request.getStartCounter();
        if (NBlankable.isBlank(startCounter) || startCounter <= 0) {
            if (config == null) {
                config = invoicesConfigModuleService.findModuleConfig();
            }
            if (config == null) {
                config = new InvcSupplierInvoicesConfigModel();
            }
            Long startCounter2 = null;
            switch (request.getPieceKind()) {
                case CREDIT_NOTE: {
                    startCounter2 = config.getSupplierRefStartCounterCreditNote();
                    break;
                }
                case DELIVERY_NOTE: {
                    startCounter2 = config.getSupplierRefStartCounterDeliveryNote();
                    break;
                }
                case DELIVERY_INVOICE: {
                    startCounter2 = config.getSupplierRefStartCounterDeliveryInvoice();
                    break;
                }
                case PROFORMA: {
                    startCounter2 = config.getSupplierRefStartCounterProforma();
                    break;
                }
                case INVOICE: {
                    startCounter2 = config.getSupplierRefStartCounterInvoice();
                    break;
                }
                case ORDER: {
                    startCounter2 = config.getSupplierRefStartCounterOrder();
                    break;
                }
                case QUOTE: {
                    startCounter2 = config.getSupplierRefStartCounterQuote();
                    break;
                }
                case STATEMENT_BREAKDOWN: {
                    startCounter2 = null;
                    break;
                }
                case FEE_INVOICE: {
                    startCounter2 = null;
                    break;
                }
            }
            // A null configured value leaves startCounter unchanged, so a zero or negative request
            // value can pass through. This does no harm, because the computed counter below is
            // always at least 1.
            if (startCounter2 != null) {
                startCounter = startCounter2;
            }
        }
        if (startCounter == null) {
            startCounter = 1L;
        }
        // The group name is formatted with a throwaway counter of 1, so it depends only on the
        // pattern and the current instant. It scopes the counter search, which keeps counters
        // separate for each group.
        RefNumberPattern refNumberPattern = RefNumberPattern.of(pattern);
        String groupName = refNumberPattern.format(Instant.now(), 1).getGroupName();
        Instant now = Instant.now();
        // Takes the highest group counter among existing pieces of this kind in the current group,
        // ignoring counters below the start counter; when nothing matches the result is -1.
        long counter = invoices.findSupplierPiecesByQuery(
                        new InvcSupplierPieceQuery()
                                .wherePieceKind().is(request.getPieceKind())
                                .whereRefNumberGroupName().is(groupName)
                                .whereRefNumberGroupCounter().gte(startCounter)
                                .end()
                ).stream().mapToLong(x -> x.getRefNumberInfo().getGroupCounter())
                .max().orElse(-1);
        // The next candidate is 1 when nothing was found, otherwise one past the highest counter,
        // and it is then raised to the start counter. Example: start counter 1 with highest
        // existing 7 gives 8; start counter 50 with no pieces gives 1, raised to 50.
        if (counter <= 0) {
            counter = 1L;
        } else {
            counter++;
        }
        if (counter < startCounter) {
            counter = startCounter;
        }
        // skip numbers already used by an existing piece of the same kind
        while (true) {
            // Every candidate uses the single instant captured before the search, so the date
            // parts stay fixed while only the counter advances.
            RefNumberInfo refNumber = refNumberPattern.format(now, counter);
            long existing = invoices.findSupplierPiecesByQuery(
                            new InvcSupplierPieceQuery()
                                    .wherePieceKind().is(request.getPieceKind())
                                    .whereRefNumber().is(refNumber.getRefNumber())
                    ).stream().mapToLong(x -> x.getRefNumberInfo().getGroupCounter())
                    .max().orElse(-1);
            // The candidate is returned when no piece of this kind carries that exact ref number
            // with a positive group counter. Otherwise the counter moves on and the query runs
            // again, one query per step.
            if (existing <= 0) {
                return refNumber;
            }
            counter++;
        }
    }

    /**
     * The base amount is the sum of quantity times base unit price over all rows. It then feeds
     * four levels in fixed order (gross, tax, VAT, net), and each level's total is added to a
     * running amount that becomes the next level's previous amount. Example: base 1000 with level
     * totals 0, 50, 199.5 and 1 gives tax-free 1000, VAT-free 1050 and net 1250.5.
     */
    public InvcTaxDetailedSummaryDto evaluateSupplierInvoiceTaxDetailedSummary(InvcPieceDto invoice, List<AccTax> taxes) {
        // Row tax references are resolved against this catalogue of every known tax, loaded here
        // whatever the taxes argument holds; level taxes come only from that argument.
        Map<String, AccTax> catalogue = new HashMap<>();
        taxModule.findTaxesByQuery(new AccTaxQuery()).forEach(x -> catalogue.put(x.getId(), x));
        InvcTaxDetailedSummaryItemDto base = new InvcTaxDetailedSummaryItemDto();
        BigDecimal baseAmount = BigDecimal.ZERO;
        for (InvcPieceRow row : invoice.getRows()) {
            baseAmount = baseAmount.add(
                    BigDecimals.of(row.getQuantity())
                            .multiply(PieceInvoicesUtils.computeBaseUnitPrice(row))
            );
        }
        base.inc("BASE", baseAmount);
        base.setTotal(baseAmount);
        BigDecimal previousAmount = baseAmount;
        // At the gross level the gross amount is not yet known, so zero is passed and any
        // GROSS_AMOUNT-type tax at this level is computed on zero.
        InvcTaxDetailedSummaryItemDto gross = calculateSupplierTax(AccTaxAmountEnum.GROSS_AMOUNT, baseAmount, BigDecimal.ZERO, previousAmount, invoice, taxes, catalogue);
        BigDecimal grossAmount = baseAmount.add(gross.getTotal());
        previousAmount = grossAmount;

        InvcTaxDetailedSummaryItemDto tax = calculateSupplierTax(AccTaxAmountEnum.TAX_AMOUNT, baseAmount, grossAmount, previousAmount, invoice, taxes, catalogue);
        BigDecimal taxAmount = previousAmount.add(tax.getTotal());
        previousAmount = taxAmount;

        InvcTaxDetailedSummaryItemDto vat = calculateSupplierTax(AccTaxAmountEnum.VAT_AMOUNT, baseAmount, grossAmount, previousAmount, invoice, taxes, catalogue);
        BigDecimal vatAmount = previousAmount.add(vat.getTotal());
        previousAmount = vatAmount;

        InvcTaxDetailedSummaryItemDto net = calculateSupplierTax(AccTaxAmountEnum.NET_AMOUNT, baseAmount, grossAmount, previousAmount, invoice, taxes, catalogue);
        BigDecimal netAmount = previousAmount.add(net.getTotal());

        InvcTaxDetailedSummaryDto ret = new InvcTaxDetailedSummaryDto();
        ret.setBase(base);
        ret.setGross(gross);
        ret.setTax(tax);
        ret.setVat(vat);
        ret.setNet(net);
        // The tax-free amount is the amount after the gross level, and the VAT-free amount is the
        // amount after the tax level, before VAT is added.
        ret.setTaxFreeAmount(grossAmount);
        ret.setVatFreeAmount(taxAmount);
        ret.setNetAmount(netAmount);
        return ret;
    }

    private AccTax findTax(AccTax curr, List<AccTax> taxes) {
        if (curr == null) {
            return null;
        }
        if (!NBlankable.isBlank(curr.getId())) {
            return taxes.stream().filter(x -> Objects.equals(x.getId(), curr.getId())).findFirst().orElse(null);
        }
        if (!NBlankable.isBlank(curr.getName())) {
            return taxes.stream().filter(x -> Objects.equals(x.getName(), curr.getName())).findFirst().orElse(null);
        }
        return null;
    }

    /**
     * Returns one level's item and total. The taxes list is narrowed to this level and sorted by
     * order, because a PREVIOUS_AMOUNT tax compounds and a tax without a type stops the loop, and
     * both effects depend on sequence. The baseAmount, grossAmount and previousAmount values stay
     * fixed; previousTotal is the only running value.
     */
    private InvcTaxDetailedSummaryItemDto calculateSupplierTax(AccTaxAmountEnum forAmount, BigDecimal baseAmount, BigDecimal grossAmount, BigDecimal previousAmount, InvcPieceDto invoice, List<AccTax> taxes, Map<String, AccTax> taxesById) {
        InvcTaxDetailedSummaryItemDto nextItem = new InvcTaxDetailedSummaryItemDto();
        taxes = taxes.stream().filter(x -> x.getForAmount() == forAmount)
                .sorted(Comparator.comparing(AccTax::getOrder))
                .toList();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal previousTotal = previousAmount;

        // At the TAX_AMOUNT level only, rows are first charged for every referenced catalogue tax
        // of that level, even one missing from the level list. Each charge is base unit price
        // times quantity, passed with the tax value to mulPercent; zero-valued taxes are skipped.
        if (forAmount == AccTaxAmountEnum.TAX_AMOUNT) {
            List<InvcPieceRow> rows = invoice.getRows();
            for (InvcPieceRow row : rows) {
                if (row.getTaxes() != null) {
                    for (AccTaxRef rTaxRef : row.getTaxes()) {
                        // References not found in the catalogue are ignored.
                        AccTax rTax = taxesById.get(rTaxRef.getId());
                        if (rTax != null) {
                            if (rTax.getForAmount() == forAmount) {
                                BigDecimal tv = rTax.getValue();
                                if (!BigDecimals.isZero(tv)) {
                                    BigDecimal inc = BigDecimals.mulPercent(PieceInvoicesUtils.computeBaseUnitPrice(row)
                                            .multiply(row.getQuantity())
                                            , tv);
                                    nextItem.inc(rTax, inc);
                                    total = total.add(inc);
                                }
                            }
                        }
                    }
                }
            }
        }
        for (AccTax tax : taxes) {
            // A tax with no type ends the level, so it and every tax after it in order are
            // skipped.
            if (tax.getType() == null) {
                break;
            }
            switch (tax.getType()) {
                // Charged per row, only on rows that reference this same tax id and only when its
                // level matches. At the TAX_AMOUNT level the pre-pass above has already charged it.
                case PRODUCT_TAX: {
                    List<InvcPieceRow> rows = invoice.getRows();
                    for (InvcPieceRow row : rows) {
                        if (row.getTaxes() != null) {
                            for (AccTaxRef rTaxRef : row.getTaxes()) {
                                AccTax rTax = taxesById.get(rTaxRef.getId());
                                if (rTax != null) {
                                    if (rTax.getForAmount() == forAmount && forAmount != AccTaxAmountEnum.TAX_AMOUNT) {
                                        if (Objects.equals(rTax.getId(), tax.getId())) {
                                            BigDecimal tv = rTax.getValue();
                                            if (!BigDecimals.isZero(tv)) {
                                                BigDecimal inc = BigDecimals.mulPercent(PieceInvoicesUtils.computeBaseUnitPrice(row)
                                                                .multiply(row.getQuantity())
                                                        , tv);
                                                nextItem.inc(rTax, inc);
                                                total = total.add(inc);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                // The tax value is added as an amount, independent of the rows and of other
                // totals.
                case FIXED_AMOUNT: {
                    nextItem.inc(tax, tax.getValue());
                    total = total.add(tax.getValue());
                    break;
                }
                // Computed on the rows' base amount, whichever level the tax sits in.
                case BASE_AMOUNT: {
                    BigDecimal inc = BigDecimals.mulPercent(baseAmount, tax.getValue());
                    total = total.add(inc);
                    nextItem.inc(tax, inc);
                    break;
                }
                // Uses the amount after the gross level; at the gross level itself this amount is
                // zero.
                case GROSS_AMOUNT: {
                    BigDecimal inc = BigDecimals.mulPercent(grossAmount, tax.getValue());
                    total = total.add(inc);
                    nextItem.inc(tax, inc);
                    break;
                }
                // Uses the amount the level started from, so several such taxes in one level do
                // not compound on each other.
                case PREVIOUS_STEP: {
                    BigDecimal inc = BigDecimals.mulPercent(previousAmount, tax.getValue());
                    total = total.add(inc);
                    nextItem.inc(tax, inc);
                    break;
                }
                // Compounds: each charge is added to previousTotal before the next one is
                // computed, and only taxes of this type raise it. Example: starting from 1000, if
                // the first adds 100, the next is computed on 1100.
                case PREVIOUS_AMOUNT: {
                    BigDecimal inc = BigDecimals.mulPercent(previousTotal, tax.getValue());
                    total = total.add(inc);
                    previousTotal = previousTotal.add(inc);
                    nextItem.inc(tax, inc);
                    break;
                }
            }
        }
        nextItem.setTotal(total);
        return nextItem;
    }

    /**
     * Maps a piece kind to the document-type label shown on the report, treating a null kind as
     * INVOICE; a kind outside the listed cases yields an empty string.
     */
    private String _i18n(InvcPieceKind kind) {
        if (kind == null) {
            kind = InvcPieceKind.INVOICE;
        }
        String label = "";
        switch (kind) {
            case CREDIT_NOTE: {
                label = "Bon de retour";
                break;
            }
            case DELIVERY_NOTE: {
                label = "Bon de Livraison";
                break;
            }
            case DELIVERY_INVOICE: {
                label = "BL Facture";
                break;
            }
            case PROFORMA: {
                label = "PROFORMA";
                break;
            }
            case INVOICE: {
                label = "Facture";
                break;
            }
            case ORDER: {
                label = "Commande";
                break;
            }
            case QUOTE: {
                label = "Devis";
                break;
            }
            case STATEMENT_BREAKDOWN: {
                label = "Decompte";
                break;
            }
            case FEE_INVOICE: {
                label = "Note";
                break;
            }
        }
        return label;
    }

    /**
     * Renders a stored supplier piece to PDF. Rows become the report's bean data source and header
     * fields and totals go in as named parameters. The JRXML template is loaded from the
     * classpath, compiled, filled and exported on every call. The map keys are the names the
     * template reads its parameters by. I/O and JasperReports failures are rethrown as
     * RuntimeException.
     */
    public FsResource generateSupplierPiece(InvcSupplierPieceRef supplierInvoice) {
        InvcSupplierPiece invoice = supplierPieceService.findSupplierPieceById(supplierInvoice.getId()).get();
        if (invoice == null) throw new IllegalArgumentException("Invoice is null");
        // The rows are copied into a new list, but the row objects are the same ones returned by
        // getRows, so the renaming below changes them.
        List<InvcPieceRow> listItems = new ArrayList<>();
        listItems.addAll(Arrays.asList(invoice.getRows()));
        for (InvcPieceRow listItem : listItems) {
            String name = NStringUtils.strip(listItem.getName());
            String productName = null;
            String observations = null;
            if (listItem.getProduct() != null) {
                InvrProductRef product = listItem.getProduct();
                productName = NStringUtils.strip(product.getName());
                observations = NStringUtils.strip(listItem.getObservations());

            }

            // A row whose own name is blank takes the referenced product's name instead.
            listItem.setName(NStringUtils.firstNonBlank(
                    name,
                    productName
            ));
        }
        JRBeanCollectionDataSource itemsJRBean = new JRBeanCollectionDataSource(listItems);
        Map<String, Object> parameters = new HashMap<>();
        DecimalFormat df = new DecimalFormat("#,##0.000");
        SimpleDateFormat sf = new SimpleDateFormat("dd-MM-yyyy");
        Image image = null;
        InvcSupplier supplier = suppliersModule.findSupplierById(invoice.getSupplier().getId()).get();
        // The logo falls back in order: supplier photo, then the photo of the supplier's
        // institution, then the home institution's photo. The first one that loads is used, and
        // the result may still be null.
        if (image == null) {
            image = FsFilesUtils.loadImage(supplier.getPhoto(), fsFilesModule).orNull();
        }
        if (image == null) {
            image = FsFilesUtils.loadImage(institutions.findInstitutionByRef(supplier.getInstitution()).map(x -> x.getPhoto()).orNull(), fsFilesModule).orNull();
        }
        AppHomeInstitution homeInstitution = institutions.findHomeInstitutionByRef(invoice.getHomeInstitution()).get();
        if (image == null) {
            image = FsFilesUtils.loadImage(homeInstitution.getPhoto(), fsFilesModule).orNull();
        }
        parameters.put("CompanyLogo", image);
        // The same image serves as both logo and watermark.
        parameters.put("Watermark", image);
        parameters.put("OtherType", "fournisseur");
        parameters.put("Reference", invoice.getRefNumber());
        parameters.put("Date", sf.format(Date.from(invoice.getDate())));
        parameters.put("CompanyName", NStringUtils.strip(invoice.getHomeInstitution().getName()));
        // The address and fiscal identifier come from the supplier snapshot stored with the piece,
        // while ClientName uses the name on the supplier reference.
        parameters.put("ClientAddr", NStringUtils.strip(NOptional.of(invoice.getSupplierSnapshot())
                .then(x -> x.getIdentitySnapshot())
                .then(x -> x.getContact())
                .then(x -> x.getAddress()).orNull()));
        parameters.put("FiscalIdentifier", NStringUtils.strip(NOptional.of(invoice.getSupplierSnapshot()).then(x -> x.getTaxIdNumber()).orNull()));
        parameters.put("ClientName", NStringUtils.strip(invoice.getSupplier().getName()));
        // Amounts are formatted with three decimals and thousands grouping. TotalWithTVA is the
        // tax-free total plus the VAT part, and BruteTotal is the total minus the gross part.
        parameters.put("TotalWithTVA", df.format(invoice.getTotalTaxFree().add(invoice.getSummary().getVatPart())));
        parameters.put("BruteTotal", df.format(invoice.getTotal().subtract(invoice.getSummary().getGrossPart())));
        parameters.put("TotalWithoutTVA", df.format(invoice.getTotalTaxFree()));
        parameters.put("Total", df.format(invoice.getTotal()));
        parameters.put("TVA", df.format(invoice.getSummary().getVatPart()));
        parameters.put("Tax", df.format(invoice.getSummary().getTaxPart()));
        parameters.put("InvoiceType", _i18n(invoice.getPieceKind()));
        // Discounts are not shown: the total discount is fixed at zero and the flag at false.
        parameters.put("TotalDiscount", 0);
        parameters.put("Discounted", false);
        parameters.put("Stamp", df.format(invoice.getSummary().getStamp()));
        parameters.put("CustomFooterImage", null);
        // Company address and tax id come from the home institution loaded above, while
        // CompanyName uses the name on the piece's institution reference.
        parameters.put("CompanyAddr", homeInstitution.getContact().getAddress());
        parameters.put("CompanyID", homeInstitution.getTaxIdNumber());
        parameters.put("COLOR", "#12256A");
        parameters.put("BC", invoice.getBcNumber());
        try (InputStream input = this.getClass().getResource("/net/obnevex/protos/invoices/service/impl/Invoice.jrxml").openStream()) {
            JasperDesign jasperDesign = JRXmlLoader.load(input);
            JasperReport jasperReport = JasperCompileManager.compileReport(jasperDesign);
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, itemsJRBean);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            JasperExportManager.exportReportToPdfStream(jasperPrint, outputStream);
            // The PDF is built entirely in memory and returned under a fixed file name with the
            // PDF content type.
            return FsResources.ofByteArray(outputStream.toByteArray(), "invoice.pdf", "application/pdf");
        } catch (IOException | JRException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the operation once and sends it to every logger. A null operation, meaning a deleted
     * piece, a non-invoice kind or nothing to record, becomes a removal of the piece's ref; any
     * other operation is a save.
     */
    public void propagateUpdateInvoice(InvcSupplierPiece invoice) {
        if (fncAccountingOpLoggers != null) {
            FncTransactionOp a = toFncTransactionOp(invoice);
            for (FncTransactionLogger o : fncAccountingOpLoggers) {
                if (a == null) {
                    o.onRemoveOp(invoice.toRef());
                } else {
                    o.onSaveOp(a);
                }
            }
        }
    }

    /**
     * Turns a piece into a debit transaction, or returns null when the piece is marked deleted, is
     * not an INVOICE or DELIVERY_INVOICE, or has all three value parts at zero.
     */
    private FncTransactionOp toFncTransactionOp(InvcSupplierPiece item) {
        if (item.getTrace() != null && item.getTrace().isDeleted()) {
            return null;
        }
        if (item.getPieceKind() != InvcPieceKind.INVOICE && item.getPieceKind() != InvcPieceKind.DELIVERY_INVOICE) {
            return null;
        }
        String kindLabel = item.getPieceKind() == InvcPieceKind.INVOICE ? "Facture" : "BL-Facture";
        // Each payment ref is loaded one at a time, and a status that cannot be mapped counts as
        // ON_HOLD. Payments with no value are skipped.
        List<InvcSupplierPiecePayment> payments = item.getPaymentsRefs().stream().map(x -> supplierPiecePaymentService.findSupplierPiecePaymentByRef(x).get()).collect(Collectors.toList());
        BigDecimal paidValue = BigDecimal.ZERO;
        BigDecimal unpaidValue = BigDecimal.ZERO;
        for (InvcSupplierPiecePayment payment : payments) {
            if (payment.getValue() != null) {
                InvcPaymentStatusType ps = invcPieceBusiness.findStatusType(payment.getPaymentStatus()).orElse(InvcPaymentStatusType.ON_HOLD);
                // Only PAID and UNPAID payments are summed; on-hold and other statuses count
                // toward neither, so their share remains in the pending value.
                if (ps == InvcPaymentStatusType.PAID) {
                    paidValue = paidValue.add(payment.getValue());
                } else if (ps == InvcPaymentStatusType.UNPAID) {
                    unpaidValue = unpaidValue.add(payment.getValue());
                }
            }
        }
        BigDecimal payValue = paidValue.add(unpaidValue);
        BigDecimal fullValue = BigDecimals.of(item.getTotal());
        // Pending is the part of the total not covered by paid plus unpaid, and it never goes
        // negative. Example: total 1000 with 300 paid, 200 unpaid and 100 on hold gives pending
        // 500; payments summing past 1000 give pending 0.
        BigDecimal pendValue = (payValue.compareTo(fullValue) >= 0) ? BigDecimal.ZERO : fullValue.subtract(payValue);
        ValueWithStatus value = new ValueWithStatus(
                paidValue,
                pendValue,
                unpaidValue
        );
        if (!value.isZero()) {
            // The transaction type is found or created under a fixed path and the debit account
            // comes from the home institution. The name combines the kind label, the ref number
            // and the supplier name.
            return new FncTransactionOp()
                    .setRefNumber(item.getRefNumber())
                    .setPeriod(item.getPeriod())
                    .setRef(item.toRef())
                    .setRefType(item.getPieceType())
                    .setTransactionType(transactionsModule.findOrCreateTransactionType("/Expense/SupplierInvoice").get().toRef())
                    .setHomeInstitution(item.getHomeInstitution())
                    .setDebitAccount(findDebitAccount(item.getHomeInstitution()))
                    .setDebitValue(value)
                    .setDate(item.getDate())
                    .setPendingDate(item.getDueDate())
                    .setName(kindLabel + " Achat " + item.getRefNumber() + " - " + item.getSupplier().getName());
        }
        return null;
    }

    /**
     * Prefers the institution's expense bank account, then its default one. Returns null when
     * there is no institution ref, no account, or an account with a blank id.
     */
    private FncBankAccountRef findDebitAccount(AppHomeInstitutionRef institutionRef) {
        if (institutionRef == null) {
            return null;
        }
        AppHomeInstitution institution = institutions.findHomeInstitutionByRef(institutionRef).get();
        AppEntityRef account = institution.getExpenseBankAccount();
        if (account == null) {
            account = institution.getDefaultBankAccount();
        }
        if (account == null || NBlankable.isBlank(account.getId())) {
            return null;
        }
        return new FncBankAccountRef(account.getId(), account.getName());
    }


    /**
     * Unlike propagateUpdateInvoice, this always sends a removal, whatever the piece's state or
     * kind.
     */
    public void propagateRemoveInvoice(InvcSupplierPiece invoice) {
        if (fncAccountingOpLoggers != null) {
            for (FncTransactionLogger o : fncAccountingOpLoggers) {
                o.onRemoveOp(invoice.toRef());
            }
        }
    }
}
