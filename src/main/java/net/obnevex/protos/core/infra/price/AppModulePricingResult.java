/*
 * Holds one module's prices, or a sum over several modules, at four horizons: unit (monthly),
 * month, year and whole subscription. Each horizon also has the amount the discount saved. The
 * context constructor derives every field from an undiscounted monthly price and the context's
 * discount and month count. plus adds two results field by field, so per-module results can be
 * summed into a total.
 */
package net.obnevex.protos.core.infra.price;

import java.math.BigDecimal;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.util.BigDecimals;

@Data
@TypeScriptModel("Core")
public class AppModulePricingResult implements Cloneable {
    public AppModulePricingResult() {
    }

    /**
     * Arguments follow the field order; plus depends on that order when building a sum.
     */
    public AppModulePricingResult(BigDecimal unitPriceNoDiscounts, BigDecimal unitPrice, BigDecimal monthPrice, BigDecimal yearPrice, BigDecimal totalPrice, BigDecimal unitPriceDiscount, BigDecimal monthPriceDiscount, BigDecimal yearPriceDiscount, BigDecimal totalPriceDiscount) {
        this.unitPriceNoDiscounts = unitPriceNoDiscounts;
        this.unitPrice = unitPrice;
        this.monthPrice = monthPrice;
        this.yearPrice = yearPrice;
        this.totalPrice = totalPrice;
        this.unitPriceDiscount = unitPriceDiscount;
        this.monthPriceDiscount = monthPriceDiscount;
        this.yearPriceDiscount = yearPriceDiscount;
        this.totalPriceDiscount = totalPriceDiscount;
    }

    private BigDecimal unitPriceNoDiscounts;
    private BigDecimal unitPrice;
    private BigDecimal monthPrice;
    private BigDecimal yearPrice;
    private BigDecimal totalPrice;
    private BigDecimal unitPriceDiscount;
    private BigDecimal monthPriceDiscount;
    private BigDecimal yearPriceDiscount;
    private BigDecimal totalPriceDiscount;

    public AppModulePricingResult(BigDecimal unitPriceNoDiscounts, AppModulePricingContext modulePricing) {
        this.unitPriceNoDiscounts = unitPriceNoDiscounts;
        // Worked case: price 10, discount 0.2, 6 months gives factor 0.8, unit and month price 8,
        // year 96 and total 48. The savings are 2 per unit or month, 24 per year and 12 in total.
        BigDecimal discountFactor = BigDecimal.ONE.subtract(modulePricing.getPeriodDiscount());
        BigDecimal subscriptionMonths = modulePricing.getSubscriptionMonths();

        // No rounding or MathContext is applied, so the result's scale is the sum of the operands'
        // scales.
        unitPrice=unitPriceNoDiscounts.multiply(discountFactor);
        monthPrice = unitPrice;
        // The year price always counts 12 months, whatever the subscription length; only the total
        // uses subscriptionMonths.
        yearPrice=unitPrice.multiply(BigDecimals.of(12));
        totalPrice=unitPriceNoDiscounts.multiply(subscriptionMonths).multiply(discountFactor);

        // Each saving is the undiscounted amount minus the discounted one, so a zero discount
        // gives zero savings.
        unitPriceDiscount=unitPriceNoDiscounts.subtract(unitPrice);
        monthPriceDiscount=unitPriceDiscount;
        yearPriceDiscount=unitPriceNoDiscounts.multiply(BigDecimals.of(12)).subtract(yearPrice);
        totalPriceDiscount=unitPriceNoDiscounts.multiply(subscriptionMonths).subtract(totalPrice);

    }

    public AppModulePricingResult plus(AppModulePricingResult other) {
        if (other == null) {
            // Returns a copy rather than this, so the caller gets a separate object just as in the
            // non-null case.
            return clone();
        }
        // Builds a new result from the pairwise sums of all nine fields and leaves both operands
        // unchanged.
        return new AppModulePricingResult(
                BigDecimals.of(this.unitPriceNoDiscounts).add(BigDecimals.of(other.unitPriceNoDiscounts)),
                BigDecimals.of(this.unitPrice).add(BigDecimals.of(other.unitPrice)),
                BigDecimals.of(this.monthPrice).add(BigDecimals.of(other.monthPrice)),
                BigDecimals.of(this.yearPrice).add(BigDecimals.of(other.yearPrice)),
                BigDecimals.of(this.totalPrice).add(BigDecimals.of(other.totalPrice)),
                BigDecimals.of(this.unitPriceDiscount).add(BigDecimals.of(other.unitPriceDiscount)),
                BigDecimals.of(this.monthPriceDiscount).add(BigDecimals.of(other.monthPriceDiscount)),
                BigDecimals.of(this.yearPriceDiscount).add(BigDecimals.of(other.yearPriceDiscount)),
                BigDecimals.of(this.totalPriceDiscount).add(BigDecimals.of(other.totalPriceDiscount))
        );
    }

    @Override
    protected AppModulePricingResult clone() {
        try {
            // A shallow copy is enough here, since each field is an immutable BigDecimal.
            return (AppModulePricingResult) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
