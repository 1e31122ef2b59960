/*
 * Presents a tenant configuration as the pricing context a price calculator reads. Identity,
 * domain and subscription values are read live from the config, but prices come from a property
 * map that the constructor builds once from the config's properties and the caller's properties.
 * The caller sets the module family classification through the fluent setter before asking for
 * prices. getModulePrice uses the classification to choose a price factor, and getPeriodDiscount
 * picks its rate from getSubscriptionMonths.
 */
package net.obnevex.protos.drivers.multitenancy.service.impl;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.obnevex.nuts.util.NLiteral;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.price.AppModulePricingContext;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.drivers.multitenancy.infra.entity.AppTenantConfig;

class MyAppModulePricingContext implements AppModulePricingContext {

    private AppTenantConfig config;
    private Map<String, String> properties;
    // -1 unknown, 0 required, 1 normal, 2 recommended, 3 advanced, anything else extra
    private int moduleFamilyClassification;

    public MyAppModulePricingContext(AppTenantConfig config, Map<String, String> properties) {
        this.config = config;
        // The map is a new HashMap filled in order: config properties first, then caller
        // properties that override them, then the four identity keys written last so neither
        // source can replace them. Later changes to the config's properties are not seen here.
        this.properties = new HashMap<>();
        this.properties.putAll(config.getProperties());
        this.properties.putAll(properties);
        this.properties.put("name", getName());
        this.properties.put("id", getId());
        this.properties.put("appId", getAppId());
        this.properties.put("appFamily", getAppFamily());
    }

    public boolean isModuleRequired() {
        return getModuleFamilyClassification() == 0;
    }

    public boolean isModuleRecommended() {
        return getModuleFamilyClassification() == 2;
    }

    public boolean isModuleNormal() {
        return getModuleFamilyClassification() == 1;
    }

    public boolean isModuleUnknown() {
        return getModuleFamilyClassification() == -1;
    }

    @Override
    public boolean isModuleAdvanced() {
        return getModuleFamilyClassification() == 3;
    }

    @Override
    public boolean isModuleExtra() {
        // Covers any value outside -1..3, such as 4 or -7, which getModulePrice prices with
        // extraModulePriceFactor.
        return !isModuleAdvanced() && !isModuleRecommended() && !isModuleRequired() && !isModuleNormal() && !isModuleUnknown();
    }

    @Override
    public int getModuleFamilyClassification() {
        return moduleFamilyClassification;
    }

    /**
     * Until this is called the field holds Java's default 0, so the module counts as required and
     * is priced with requiredModulePriceFactor.
     */
    public MyAppModulePricingContext setModuleFamilyClassification(int moduleFamilyClassification) {
        this.moduleFamilyClassification = moduleFamilyClassification;
        return this;
    }

    @Override
    public String getId() {
        return config.getId();
    }

    @Override
    public String getName() {
        return config.getName();
    }

    @Override
    public String getAppId() {
        return config.getAppId();
    }

    @Override
    public String getAppName() {
        return config.getAppName();
    }

    @Override
    public String getAppFamily() {
        return config.getAppFamily();
    }

    @Override
    public String getDataset() {
        return config.getDataset();
    }

    @Override
    public Set<String> getDomains() {
        return config.getDomains();
    }

    @Override
    public Set<String> getModules() {
        return config.getModules();
    }

    public Instant getSubscriptionStartDate() {
        return config.getSubscriptionStartDate();
    }

    public Instant getSubscriptionEndDate() {
        return config.getSubscriptionEndDate();
    }

    @Override
    public boolean isMultiAdmin() {
        // A missing admin section counts as not multi-admin.
        if (config.getAdmin() != null && config.getAdmin().isMultiAdmin()) {
            return true;
        }
        return false;
    }

    @Override
    public int getDefaultAdminUsersCount() {
        String admin = null;
        String root = null;
        if (config.getAdmin() != null) {
            admin = NStringUtils.stripToNull(config.getAdmin().getUserName());
        }
        // The root user name counts only when the root section exists and is enabled.
        if (config.getRoot() != null && config.getRoot().isEnabled()) {
            root = NStringUtils.stripToNull(config.getRoot().getUserName());
        }
        // Returns 2 only when both names survive stripToNull and differ. For example, root "root"
        // with admin "admin" gives 2, while equal names or a missing name give 1.
        if (root != null && admin != null && !root.equals(admin)) {
            return 2;
        }
        return 1;
    }

    @Override
    public boolean isRoot() {
        return config.getRoot() != null && config.getRoot().isEnabled();
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public String getCurrency() {
        // Falls back to "TND" when the stripped currency yields no value; otherwise the result is
        // upper-cased, so "eur" becomes "EUR".
        return NOptional.of(config.getCurrency()).map(NStringUtils::stripToNull)
                .map(String::toUpperCase)
                .orElse("TND");
    }

    public long getSubscriptionDays() {
        Instant from = getSubscriptionStartDate();
        Instant to = getSubscriptionEndDate();
        long days = 0;
        // Both dates are converted to calendar dates in the system default zone before counting.
        // Missing dates, or an end not after the start, give 0 days.
        if (from != null && to != null && to.isAfter(from)) {
            LocalDate fromDate = from.atZone(ZoneId.systemDefault()).toLocalDate();
            LocalDate toDate = to.atZone(ZoneId.systemDefault()).toLocalDate();
            days = ChronoUnit.DAYS.between(fromDate, toDate);
            // A span that ends on the same calendar day, for example 09:00 to 17:00, counts as one
            // day.
            if (days == 0) {
                days = 1;
            }
        }
        return days;
    }

    public BigDecimal getPeriodDiscount() {
        BigDecimal months = getSubscriptionMonths();
        BigDecimal periodDiscount = BigDecimals.ZERO;
        // Tiers for spans under 60 months: 36 or more gives 0.15, 24 or more gives 0.12, 12 or
        // more gives 0.10, and shorter spans get nothing. For example, 30 months gives 0.12.
        if (months.compareTo(BigDecimal.ZERO) > 0 && months.compareTo(BigDecimals.of(60)) < 0) {
            if (months.compareTo(BigDecimals.of(36)) >= 0) {
                periodDiscount = BigDecimals.of(0.15);
            } else if (months.compareTo(BigDecimals.of(24)) >= 0) {
                periodDiscount = BigDecimals.of(0.12);
            } else if (months.compareTo(BigDecimals.of(12)) >= 0) {
                periodDiscount = BigDecimals.of(0.10);
            }
        } else {
            // A span of 60 months or more gets 0.2. This includes the 60-month default used when
            // the subscription dates are missing.
            periodDiscount = BigDecimals.of(0.2);
        }
        return periodDiscount;
    }

    public BigDecimal getModulePrice() {
        // The result is base times factor times (1 minus family discount). For example, base 10
        // with advancedModulePriceFactor 1.5 and a discount of 0.2 gives 10 × 1.5 × 0.8 = 12.0.
        BigDecimal baseModulePrice = NLiteral.of(getProperties().get("baseModulePrice")).asBigDecimal()
                .orElse(BigDecimals.of(5.0));
        // A zero or negative base price falls back to 5.0, just as an absent one does.
        if (baseModulePrice.compareTo(BigDecimal.ZERO) <= 0) {
            baseModulePrice = BigDecimals.of(5.0);
        }
        BigDecimal factor = BigDecimal.ONE;
        switch (getModuleFamilyClassification()) {
            case 0: {
                factor = NLiteral.of(getProperties().get("requiredModulePriceFactor"))
                        .asBigDecimal().orElse(BigDecimal.ONE);
                break;
            }
            case 3: {
                factor = NLiteral.of(getProperties().get("advancedModulePriceFactor"))
                        .asBigDecimal().orElse(BigDecimal.ONE);
                break;
            }
            case 2: {
                factor = NLiteral.of(getProperties().get("recommendedModulePriceFactor"))
                        .asBigDecimal().orElse(BigDecimal.ONE);
                break;
            }
            // Unknown and normal modules keep a factor of 1.
            case -1:
            case 1: {
                //nothing yet
                break;
            }
            default: {
                factor = NLiteral.of(getProperties().get("extraModulePriceFactor"))
                        .asBigDecimal().orElse(BigDecimal.ONE);
                break;
            }
        }
        // A configured factor of zero or below is ignored and replaced by 1, so the price stays
        // positive.
        if (factor.compareTo(BigDecimal.ZERO) <= 0) {
            factor = BigDecimal.ONE;
        }

        BigDecimal baseModulePriceFamilyDiscount = NLiteral.of(getProperties()
                        .get("baseModulePriceFamilyDiscount")).asBigDecimal()
                .orElse(BigDecimal.ZERO);
        // Only discounts strictly between 0 and 1 are applied, so this step cannot make the price
        // zero or negative.
        if (baseModulePriceFamilyDiscount.compareTo(BigDecimal.ZERO) <= 0 || baseModulePriceFamilyDiscount.compareTo(BigDecimal.ONE) >= 0) {
            baseModulePriceFamilyDiscount=BigDecimal.ZERO;
        }
        return baseModulePrice.multiply(factor)
                .multiply(BigDecimal.ONE.subtract(baseModulePriceFamilyDiscount));
    }



    public BigDecimal getSubscriptionMonths() {
        Instant from = getSubscriptionStartDate();
        Instant to = getSubscriptionEndDate();
        // 60 is the default whenever the dates are missing or the end is not after the start.
        long months = 60;
        if (from != null && to != null && to.isAfter(from)) {
            LocalDate fromDate = from.atZone(ZoneId.systemDefault()).toLocalDate();
            LocalDate toDate = to.atZone(ZoneId.systemDefault()).toLocalDate();
            // Counts only complete months. For example, Jan 31 to Feb 28 gives 0, which is then
            // raised to 1.
            months = ChronoUnit.MONTHS.between(fromDate, toDate);
            if (months == 0) {
                months = 1;
            }
        }
        return BigDecimals.of(months);
    }

}
