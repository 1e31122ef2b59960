/*
 * Adapts a tenant configuration into a pricing context. Identity, subscription dates, admin and
 * root settings and modules are read straight from the config, while a merged property map and a
 * settable integer classification drive the price rules. The classification feeds both the
 * module-kind predicates and the factor chosen in getModulePrice. Subscription length is measured
 * in calendar days or whole months in the system default time zone, and the month count picks the
 * period discount.
 */
package net.obnevex.protos.multitenancy.service.impl;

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
import net.obnevex.protos.multitenancy.infra.entity.AppTenantConfig;

class MyAppModulePricingContext implements AppModulePricingContext {

    private AppTenantConfig config;
    /**
     * Built once in the constructor and returned as-is by getProperties, so every caller shares
     * this one map.
     */
    private Map<String, String> properties;
    // -1 unknown, 0 required, 1 normal, 2 recommended, 3 advanced, anything else extra
    private int moduleFamilyClassification;

    public MyAppModulePricingContext(AppTenantConfig config, Map<String, String> properties) {
        this.config = config;
        // Merge order sets precedence: config properties first, then the caller's entries override
        // them, then the four identity keys override both. config must already be assigned here
        // because getName and the other getters read it.
        this.properties=new HashMap<>();
        this.properties.putAll(config.getProperties());
        this.properties.putAll(properties);
        this.properties.put("name", getName());
        this.properties.put("id", getId());
        this.properties.put("appId", getAppId());
        this.properties.put("appFamily", getAppFamily());
    }

    @Override
    public boolean isModuleRequired() {
        // The field starts at 0, so a context whose classification is never set counts as
        // required.
        return getModuleFamilyClassification() == 0;
    }

    @Override
    public boolean isModuleRecommended() {
        return getModuleFamilyClassification() == 2;
    }
    @Override
    public boolean isModuleNormal() {
        return getModuleFamilyClassification() == 1;
    }

    @Override
    public boolean isModuleUnknown() {
        return getModuleFamilyClassification() == -1;
    }
    @Override
    public boolean isModuleAdvanced() {
        return getModuleFamilyClassification() == 3;
    }
    @Override
    public boolean isModuleExtra() {
        // True for every classification outside -1 to 3, such as 4 or -2; those same values select
        // extraModulePriceFactor in getModulePrice.
        return  !isModuleAdvanced() && !isModuleRecommended() && !isModuleRequired()
                && !isModuleNormal()
                && !isModuleUnknown()
                ;
    }

    @Override
    public int getModuleFamilyClassification() {
        return moduleFamilyClassification;
    }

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

    @Override
    public Instant getSubscriptionStartDate() {
        return config.getSubscriptionStartDate();
    }

    @Override
    public Instant getSubscriptionEndDate() {
        return config.getSubscriptionEndDate();
    }

    @Override
    public boolean isMultiAdmin() {
        if (config.getAdmin() != null&& config.getAdmin().isMultiAdmin()) {
            return true;
        }
        return false;
    }

    @Override
    public int getDefaultAdminUsersCount() {
        String admin = null;
        String root = null;
        if (config.getAdmin() != null) {
            admin = NStringUtils.trimToNull(config.getAdmin().getUserName());
        }
        if (config.getRoot() != null&& config.getRoot().isEnabled()) {
            root = NStringUtils.trimToNull(config.getRoot().getUserName());
        }
        // Two only when root is enabled with a non-blank user name and the admin has a different
        // non-blank user name; a shared name, a blank name, a missing admin or a disabled root all
        // give one.
        if (root != null && admin != null && !root.equals(admin)) {
            return 2;
        }
        return 1;
    }

    @Override
    public boolean isRoot() {
        return config.getRoot() != null && config.getRoot().isEnabled();
    }

    @Override
    public Map<String, String> getProperties() {
        return properties;
    }

    @Override
    public String getCurrency() {
        // Trims and upper-cases the configured code, so " usd " becomes "USD"; a null or blank
        // value falls back to "TND".
        return NOptional.of(config.getCurrency()).map(NStringUtils::trimToNull).map(String::toUpperCase).orElse("TND");
    }

    @Override
    public long getSubscriptionDays() {
        Instant from = getSubscriptionStartDate();
        Instant to = getSubscriptionEndDate();
        long days = 0;
        // Missing dates or an end not after the start give 0. Only local calendar dates count, so
        // an end later on the same date as the start gives 0 days and is raised to 1.
        if (from != null && to != null && to.isAfter(from)) {
            LocalDate fromDate = from.atZone(ZoneId.systemDefault()).toLocalDate();
            LocalDate toDate = to.atZone(ZoneId.systemDefault()).toLocalDate();
            days = ChronoUnit.DAYS.between(fromDate, toDate);
            if (days == 0) {
                days = 1;
            }
        }
        return days;
    }

    @Override
    public BigDecimal getPeriodDiscount() {
        BigDecimal months = getSubscriptionMonths();
        BigDecimal periodDiscount = BigDecimals.ZERO;
        // Only months in (0, 60) get the tiered rates, for example 30 months gives 0.12 and 11
        // months gives 0. Sixty or more months, which is also what getSubscriptionMonths returns
        // when dates are missing or the end is not after the start, take the else branch and get
        // 0.20.
        if (months.compareTo(BigDecimal.ZERO) > 0 && months.compareTo(BigDecimals.of(5 * 12)) < 0) {
            if (months.compareTo(BigDecimals.of(3 * 12)) >= 0) {
                periodDiscount = BigDecimals.of(0.15); // 15% for 36+ months
            } else if (months.compareTo(BigDecimals.of(2 * 12)) >= 0) {
                periodDiscount = BigDecimals.of(0.12); // 12% for 24+ months
            } else if (months.compareTo(BigDecimals.of(12)) >= 0) {
                periodDiscount = BigDecimals.of(0.10); // 10% for 12+ months
            }
        } else {
            periodDiscount = BigDecimals.of(0.20);
        }
        return periodDiscount;
    }

    /**
     * Price is base times family factor times (1 minus family discount), each read from
     * properties. Example: base 5, classification 3, advancedModulePriceFactor 2 and
     * baseModulePriceFamilyDiscount 0.1 give 5 × 2 × 0.9 = 9.0.
     */
    public BigDecimal getModulePrice() {
        //base price
        BigDecimal baseModulePrice = NLiteral.of(getProperties().get("baseModulePrice")).asBigDecimal().orElse(BigDecimals.of(5d));
        // A zero or negative configured base is replaced by the default 5 rather than giving a
        // free or negative price.
        if (baseModulePrice.compareTo(BigDecimal.ZERO) <= 0) {
            baseModulePrice = BigDecimals.of(5d);
        }

        //family addedvalue
        BigDecimal factor = BigDecimal.ONE;
        switch (getModuleFamilyClassification()) {
            case 0: // required
                factor = NLiteral.of(getProperties().get("requiredModulePriceFactor")).asBigDecimal().orElse(BigDecimal.ONE);
                break;
            case 3: // advanced
                factor = NLiteral.of(getProperties().get("advancedModulePriceFactor")).asBigDecimal().orElse(BigDecimal.ONE);
                break;
            case 2: // recommended
                factor = NLiteral.of(getProperties().get("recommendedModulePriceFactor")).asBigDecimal().orElse(BigDecimal.ONE);
                break;
            // Normal and unknown classifications keep the factor at 1 and read no property.
            case 1: // normal
                //ignore
                break;
            case -1: // unknown
                //ignore
                break;
            default:
                factor = NLiteral.of(getProperties().get("extraModulePriceFactor")).asBigDecimal().orElse(BigDecimal.ONE);
                break;
        }
        // A non-positive factor, configured or defaulted, falls back to 1.
        if (factor.compareTo(BigDecimal.ZERO) <= 0) {
            factor = BigDecimal.ONE;
        }

        //family discount
        BigDecimal baseModulePriceFamilyDiscount = NLiteral.of(getProperties().get("baseModulePriceFamilyDiscount")).asBigDecimal().orElse(BigDecimal.ZERO);
        // Only a discount strictly between 0 and 1 is applied; 1 or more, which would make the
        // price zero or negative, and any non-positive value become 0.
        if (baseModulePriceFamilyDiscount.compareTo(BigDecimal.ZERO) <= 0 || baseModulePriceFamilyDiscount.compareTo(BigDecimal.ONE) >= 0) {
            baseModulePriceFamilyDiscount = BigDecimal.ZERO;
        }
        return baseModulePrice.multiply(factor).multiply(BigDecimal.ONE.subtract(baseModulePriceFamilyDiscount));
    }

    public BigDecimal getSubscriptionMonths() {
        Instant from = getSubscriptionStartDate();
        Instant to = getSubscriptionEndDate();
        // Stays at 60 months when either date is missing or the end is not after the start.
        long months = 5 * 12;
        if (from != null && to != null && to.isAfter(from)) {
            LocalDate fromDate = from.atZone(ZoneId.systemDefault()).toLocalDate();
            LocalDate toDate = to.atZone(ZoneId.systemDefault()).toLocalDate();

            // MONTHS.between counts whole months only, so 31 January to 28 February is 0 and is
            // raised to 1, while 15 January to 14 January of the next year is 11.
            months = ChronoUnit.MONTHS.between(fromDate, toDate);
            if (months == 0) {
                months = 1;
            }
        }
        return BigDecimals.of(months);
    }
}
