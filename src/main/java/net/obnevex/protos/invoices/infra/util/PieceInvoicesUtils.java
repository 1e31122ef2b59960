/*
 * Turns a detailed per-tax invoice summary into a flat summary of labelled rows and computes a
 * discounted unit price for an invoice row. convert walks the base, gross, tax, VAT and net groups
 * of the detailed summary through add, which appends one row per tax key. It then copies the group
 * totals and free amounts onto the result and sums the stamp tax from the rows just built.
 * computeBaseUnitPrice is independent and reads only the row's tax-free unit price and discount.
 */
package net.obnevex.protos.invoices.infra.util;

import java.math.BigDecimal;
import java.util.Map;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.invoices.infra.entity.InvcPieceRow;
import net.obnevex.protos.invoices.infra.model.InvcTaxDetailedSummaryDto;
import net.obnevex.protos.invoices.infra.model.InvcTaxDetailedSummaryItemDto;
import net.obnevex.protos.invoices.infra.model.InvcTaxSummaryDto;
import net.obnevex.protos.invoices.infra.model.InvcTaxSummaryDto2SummaryItem;
import net.obnevex.protos.taxes.infra.entity.AccTax;
import net.obnevex.protos.taxes.infra.model.AccTaxAmountEnum;
import net.obnevex.protos.taxes.infra.model.AccTaxKind;
import net.obnevex.protos.taxes.infra.model.AccTaxValue;
import net.obnevex.protos.taxes.infra.ref.AccTaxRef;

public class PieceInvoicesUtils {
    /**
     * With sub true, labelled summary rows carrying no tax are interleaved: TAX FREE after gross,
     * VAT FREE after tax and TOTAL after net. With sub false only the per-tax rows of the five
     * groups appear. The scalar totals are set the same way in both modes.
     */
    public static InvcTaxSummaryDto convert(InvcTaxDetailedSummaryDto detailedSummary, boolean sub) {
        InvcTaxSummaryDto y = new InvcTaxSummaryDto();

        if(sub) {
            add(y, detailedSummary.getBase(), AccTaxAmountEnum.BASE_AMOUNT);
            add(y, detailedSummary.getGross(), AccTaxAmountEnum.GROSS_AMOUNT);
            y.getItems().add(new InvcTaxSummaryDto2SummaryItem("TAX FREE",AccTaxAmountEnum.SUMMARY,detailedSummary.getTaxFreeAmount(),null));
            add(y, detailedSummary.getTax(), AccTaxAmountEnum.TAX_AMOUNT);
            y.getItems().add(new InvcTaxSummaryDto2SummaryItem("VAT FREE",AccTaxAmountEnum.SUMMARY,detailedSummary.getVatFreeAmount(),null));
            add(y, detailedSummary.getVat(), AccTaxAmountEnum.VAT_AMOUNT);
            add(y, detailedSummary.getNet(), AccTaxAmountEnum.NET_AMOUNT);
            y.getItems().add(new InvcTaxSummaryDto2SummaryItem("TOTAL",AccTaxAmountEnum.SUMMARY,detailedSummary.getNetAmount(),null));
        }else {
            add(y, detailedSummary.getBase(), AccTaxAmountEnum.BASE_AMOUNT);
            add(y, detailedSummary.getGross(), AccTaxAmountEnum.GROSS_AMOUNT);
            add(y, detailedSummary.getTax(), AccTaxAmountEnum.TAX_AMOUNT);
            add(y, detailedSummary.getVat(), AccTaxAmountEnum.VAT_AMOUNT);
            add(y, detailedSummary.getNet(), AccTaxAmountEnum.NET_AMOUNT);
        }
        // Each group must be non-null, since getTotal is called on all five unconditionally.
        y.setBaseAmount(detailedSummary.getBase().getTotal());
        y.setGrossPart(detailedSummary.getGross().getTotal());
        y.setTaxPart(detailedSummary.getTax().getTotal());
        y.setVatPart(detailedSummary.getVat().getTotal());
        y.setTaxFreeAmount(detailedSummary.getTaxFreeAmount());
        y.setVatFreeAmount(detailedSummary.getVatFreeAmount());
        y.setNetAmount(detailedSummary.getNetAmount());
        y.setNetPart(detailedSummary.getNet().getTotal());
        // The stamp amount is summed over every row, in any group, whose tax long name equals the
        // STAMP kind's name. For example, two matching rows of 1.000 and 0.600 give a stamp of
        // 1.600.
        BigDecimal stamp = BigDecimal.ZERO;
        for (InvcTaxSummaryDto2SummaryItem item : y.getItems()) {
            // Summary rows have a null tax, so getTax().getLongName() throws and the catch skips
            // them; a null amount on a matching row is also swallowed there.
            try {
                if (item.getTax().getLongName().equals(String.valueOf(AccTaxKind.STAMP))) {
                    stamp = stamp.add(item.getAmount());
                }
            } catch (Exception ex) {
                // items without a tax (summary rows) are skipped
            }
        }
        y.setStamp(stamp);

        return y;
    }


    /**
     * Appends rows in the map's iteration order, keyed by the map key, with the tax converted to
     * its reference or null when the value has no tax.
     */
    private static void add(InvcTaxSummaryDto target, InvcTaxDetailedSummaryItemDto item, AccTaxAmountEnum amountType) {
        for (Map.Entry<String, AccTaxValue> a : item.getByTax().entrySet()) {
            target.getItems().add(new InvcTaxSummaryDto2SummaryItem(
                    a.getKey(),amountType ,a.getValue().getTotal(),
                    NOptional.of(a.getValue().getTax()).then(AccTax::toRef).orNull()
            ));
        }
    }

    /**
     * Starts from the unit tax-free price and, when a discount is present, applies its user value
     * either as a percentage through subtractPercent or as a flat amount through subtract. Without
     * a discount the price is returned as read.
     */
    public static BigDecimal computeBaseUnitPrice(InvcPieceRow row) {
        BigDecimal p = BigDecimals.of(row.getUnitTaxFreePrice());
        if (row.getUnitPriceDiscount() != null) {
            if (row.getUnitPriceDiscount().isPercent()) {
                p = BigDecimals.subtractPercent(p, row.getUnitPriceDiscount().getUserValue());
            } else {
                p = BigDecimals.subtract(p, row.getUnitPriceDiscount().getUserValue());
            }
        }
        return p;
    }
}
