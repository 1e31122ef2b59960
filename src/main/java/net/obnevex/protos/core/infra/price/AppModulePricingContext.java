/*
 * Read-only inputs for pricing one module: the subscription's app, dataset, domains, modules and
 * period, the price and discount, admin settings, and flags that classify the module.
 * AppModulePricingResult reads only the period discount and the month count from it.
 */
package net.obnevex.protos.core.infra.price;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.Map;
import java.util.Set;

public interface AppModulePricingContext {
    String getId();
    String getName();
    String getAppId();
    String getAppName();
    String getAppFamily();
    String getDataset();
    Set<String> getDomains();
    Set<String> getModules();
    Instant getSubscriptionStartDate();
    Instant getSubscriptionEndDate();
    long getSubscriptionDays();
    /**
     * A BigDecimal, so a subscription can cover part of a month; it multiplies the monthly price
     * to give the subscription total.
     */
    BigDecimal getSubscriptionMonths();
    /**
     * Used as a fraction: AppModulePricingResult subtracts it from one, so 0.2 keeps 80% of the
     * price.
     */
    BigDecimal getPeriodDiscount();
    BigDecimal getModulePrice();
    boolean isMultiAdmin();
    int getDefaultAdminUsersCount();

    boolean isRoot();
    Map<String, String> getProperties();
    String getCurrency();

    boolean isModuleRequired();

    boolean isModuleRecommended();

    boolean isModuleNormal();

    boolean isModuleUnknown();

    boolean isModuleAdvanced();

    boolean isModuleExtra();

    int getModuleFamilyClassification();

}
