/*
 * Carries out tenant administration on top of the AppMultiTenancySPI tenant manager. Tenant
 * creation, update, removal and lookup are forwarded to the SPI, some of them inside
 * Sudo.callGlobal. Maintenance switches into the target tenant's context to reset its admin and
 * root passwords. Metric increments work as upserts: a row keyed by name, group, tenant, reference
 * date and, for user metrics, the user is either added or has its value and count summed. Tenant
 * ids are normalised to lowercase dash-separated form, and free alternatives are proposed by
 * checking against registered tenants and stored subscription requests.
 */
package net.obnevex.protos.multitenancy.admin.service.impl.business;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.decorator.AppExportArgType;
import net.obnevex.protos.core.infra.decorator.ExportArg;
import net.obnevex.protos.core.infra.decorator.ExportMethod;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo;
import net.obnevex.protos.core.infra.price.AppPricingResult;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.infra.util.BigIntegers;
import net.obnevex.protos.core.infra.util.RandomUtils;
import net.obnevex.protos.core.service.api.AppModuleManager;
import net.obnevex.protos.core.service.api.module.AppModuleRefBundleQuery;
import net.obnevex.protos.core.service.api.module.AppModuleRefResult;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppMultiTenancyConfigBase;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantConfigBase;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantConfigData;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppTenantMaintenance;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppDataSetRef;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppFamilyRef;
import net.obnevex.protos.extensions.multitenancy.infra.ref.AppIdRef;
import net.obnevex.protos.extensions.multitenancy.service.spi.AppMultiTenancySPI;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantMetric;
import net.obnevex.protos.multitenancy.admin.infra.entity.AppTenantUserMetric;
import net.obnevex.protos.multitenancy.admin.infra.query.AppTenantMetricQuery;
import net.obnevex.protos.multitenancy.admin.infra.query.AppTenantSubscriptionRequestQuery;
import net.obnevex.protos.multitenancy.admin.infra.query.AppTenantUserMetricQuery;
import net.obnevex.protos.multitenancy.admin.service.impl.entity.AppTenantMetricService;
import net.obnevex.protos.multitenancy.admin.service.impl.entity.AppTenantSubscriptionRequestService;
import net.obnevex.protos.multitenancy.admin.service.impl.entity.AppTenantUserMetricService;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class AppTenantManagerService  {
    @Autowired
    private AppModuleManager appModuleManager;
    @Autowired
    private AppMultiTenancySPI tenantManager;
    @Autowired
    private AppTenantSubscriptionRequestService subscriptionRequestService;
    @Autowired
    private AppUsersModule usersModule;
    @Autowired
    private AppSecurityService securityService;
    @Autowired
    private ApplicationContext applicationContext;
    @Autowired
    @Lazy
    private AppTenantUserMetricService userMetricService;
    @Autowired
    @Lazy
    private AppTenantMetricService metricService;

    @ExportMethod(post = "*")
    public void reloadAll() {
        tenantManager.reloadAllTenantConfigs();
    }

    @ExportMethod(put = "*")
    public AppTenantConfigBase updateTenant(@ExportArg(AppExportArgType.BODY) AppTenantConfigBase config) {
        // Only updateTenant and reloadAll carry export annotations; the body of the request is
        // bound to config.
        return Sudo.callGlobal(() -> tenantManager.updateTenant(config));
    }

    public AppTenantConfigBase addTenant(AppTenantConfigBase config) {
        return Sudo.callGlobal(() -> tenantManager.addTenant(config));
    }

    public boolean removeTenant(String id) {
        return Sudo.callGlobal(() -> tenantManager.removeTenant(id));
    }

    public boolean removeTenants(String[] ids) {
        return Sudo.callGlobal(() -> tenantManager.removeTenants(ids));
    }

    public NOptional<AppTenantConfigData> findTenantById(String id) {
        // Same SPI call as findTenantDataById, but run in the global context.
        return Sudo.callGlobal(() -> tenantManager.findTenantDataById(id));
    }

    public List<AppTenantConfigData> findTenants() {
        return Sudo.callGlobal(() -> tenantManager.findTenantDataList());
    }

    public boolean updateTenantMaintenance(AppTenantMaintenance config) {
        // The tenant config is read before switching context, and the supplier captures it for the
        // admin and root user names.
        AppTenantConfigInfo appTenantConfigInfo = this.tenantManager.getTenantConfigInfoById(config.getId()).get();
        // Inside this supplier, user lookups and password updates apply to the tenant's own users,
        // identified by config.getId().
        return Sudo.callAsTenant(config.getId(), new Supplier<Boolean>() {
            @Override
            public Boolean get() {
                // Becomes true once at least one of the admin or root passwords has been applied
                // to an existing user.
                boolean ok=false;
                // Records user names already handled, so root is skipped when it shares a name
                // with admin; in that case the admin password is the one that stays.
                Map<String,String> updatedUsers=new HashMap<>();
                String adminPassword = config.getAdminPassword();
                // A blank password leaves that user untouched; otherwise surrounding spaces are
                // trimmed, so " pw " is stored as "pw".
                if(!NBlankable.isBlank(adminPassword)){
                    adminPassword = adminPassword.trim();
                    if(appTenantConfigInfo.getAdmin()!=null) {
                        String userName = appTenantConfigInfo.getAdmin().getUserName();
                        if (!NBlankable.isBlank(userName)) {
                            AppUser appUser = usersModule.findUserByShortName(userName).orNull();
                            if (appUser != null) {
                                // The authenticator record is refreshed for the user first, and
                                // the new password is set after it.
                                securityService.updateAuthenticator(new AppAuthenticatorInfo(appUser.toRef()));
                                securityService.updatePassword(appUser.toRef(), adminPassword);
                                updatedUsers.put(userName, adminPassword);
                                ok = true;
                            }
                        }
                    }
                }

                String rootPassword = config.getRootPassword();
                if(!NBlankable.isBlank(rootPassword)){
                    rootPassword = rootPassword.trim();
                    if(appTenantConfigInfo.getRoot()!=null) {
                        String userName = appTenantConfigInfo.getRoot().getUserName();
                        // If admin and root are both "sys", the name was added to updatedUsers by
                        // the admin step, so this root step does nothing.
                        if (!NBlankable.isBlank(userName) && !updatedUsers.containsKey(userName)) {
                            AppUser appUser = usersModule.findUserByShortName(userName).orNull();
                            if (appUser != null) {
                                securityService.updateAuthenticator(new AppAuthenticatorInfo(appUser.toRef()));
                                securityService.updatePassword(appUser.toRef(), rootPassword);
                                updatedUsers.put(userName, rootPassword);
                                ok = true;
                            }
                        }
                    }
                }
                return ok;
            }
        });
    }

    public List<AppModuleRef> findModuleRefs() {
        return tenantManager.findModuleRefs();
    }

    public List<AppFamilyRef> findAppFamilyRefs() {
        return tenantManager.findAppFamilyRefs();
    }

    public AppModuleRefResult findModuleRefsByQuery(AppModuleRefBundleQuery query) {
        return tenantManager.findModuleRefsByQuery(query);
    }

    public List<AppDataSetRef> findAppDataSetRefsByFamily(String family) {
        return tenantManager.findAppDataSetRefsByFamily(family);
    }

    public List<AppIdRef> findAppIdRefsByFamily(String family) {
        return tenantManager.findAppIdRefsByFamily(family);
    }

    public List<AppTenantConfigData> findTenantDataList() {
        return tenantManager.findTenantDataList();
    }

    public NOptional<AppTenantConfigData> findTenantDataById(String id) {
        return tenantManager.findTenantDataById(id);
    }

    public AppMultiTenancyConfigBase reloadAppTenantManagerConfig() {
        return tenantManager.reloadAppTenantManagerConfig();
    }

    public AppPricingResult calculatePrice(AppTenantConfigBase config) {
        return tenantManager.calculatePrice(config);
    }

    public AppTenantUserMetric incUserMetric(AppTenantUserMetric config) {
        // stripToNull turns a blank name into null, and firstNonBlank then substitutes "default";
        // "  " becomes "default" and " cpu " becomes "cpu".
        config.setName(NStringUtils.firstNonBlank(NStringUtils.stripToNull(config.getName()),"default"));
        config.setGroupName(NStringUtils.firstNonBlank(NStringUtils.stripToNull(config.getGroupName()),"default"));
        // Matches exactly on all five keys, so each user, tenant and reference date gets its own
        // counter row.
        List<AppTenantUserMetric> old = userMetricService.findTenantUserMetricsByQuery(new AppTenantUserMetricQuery()
                .whereName().is(config.getName())
                .whereGroupName().is(config.getGroupName())
                .whereUser().is(config.getUser())
                .whereMetricTenant().is(config.getMetricTenant())
                .whereReferenceDate().is(config.getReferenceDate())
        );
        // When no row exists, the caller's object is normalised through BigDecimals.of and
        // BigIntegers.of, stored, and returned as the new record.
        if(old.isEmpty()){
            config.setValue(BigDecimals.of(config.getValue()));
            config.setCount(BigIntegers.of(config.getCount()));
            userMetricService.addTenantUserMetric(config);
            return config;
        }else{
            // Only the first match is incremented, and any further duplicates are left as they
            // are; stored value 10 and count 2 plus an increment of 5 and 1 gives value 15 and
            // count 3.
            AppTenantUserMetric t = old.get(0);
            t.setValue(BigDecimals.add(t.getValue(),config.getValue()));
            t.setCount(BigIntegers.add(t.getCount(),config.getCount()));
            userMetricService.updateTenantUserMetric(t);
            return t;
        }
    }

    public AppTenantMetric incMetric(AppTenantMetric config) {
        config.setName(NStringUtils.firstNonBlank(NStringUtils.stripToNull(config.getName()),"default"));
        config.setGroupName(NStringUtils.firstNonBlank(NStringUtils.stripToNull(config.getGroupName()),"default"));
        // The key is the same as for user metrics minus the user, so one row per tenant and
        // reference date.
        List<AppTenantMetric> old = metricService.findTenantMetricsByQuery(new AppTenantMetricQuery()
                .whereName().is(config.getName())
                .whereGroupName().is(config.getGroupName())
                .whereMetricTenant().is(config.getMetricTenant())
                .whereReferenceDate().is(config.getReferenceDate())
        );
        if(old.isEmpty()){
            config.setValue(BigDecimals.of(config.getValue()));
            config.setCount(BigIntegers.of(config.getCount()));
            // The timestamp is the caller's date, or now if none is given; the update branch
            // overwrites it the same way on every increment.
            config.setDate(config.getDate()==null?Instant.now():config.getDate());
            metricService.addTenantMetric(config);
            return config;
        }else{
            AppTenantMetric t = old.get(0);
            t.setValue(BigDecimals.add(t.getValue(),config.getValue()));
            t.setCount(BigIntegers.add(t.getCount(),config.getCount()));
            t.setDate(config.getDate()==null?Instant.now():config.getDate());
            metricService.updateTenantMetric(t);
            return t;
        }
    }


    /**
     * Normalizes a tenant id to lowercase letters, digits and single dashes,
     * never starting with a digit nor ending with a dash.
     */
    public String validTenantId(String tenantId) {
        if (tenantId == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Lowercases first, then keeps letters and digits; separators become a dash, and every
        // other character is dropped.
        for (char o : tenantId.toLowerCase().toCharArray()) {
            if (o >= 'a' && o <= 'z') {
                sb.append(o);
            } else if (o >= '0' && o <= '9') {
                // A leading digit gets a letter prepended, chosen from the hash of the raw input,
                // so the same input always yields the same letter.
                if (sb.length() == 0) {
                    sb.append((char) ('a' + (Math.abs(tenantId.hashCode()) % 26)));
                }
                sb.append(o);
            } else if (o == '_' || o == '-' || o == '.' || o == ' ') {
                if (sb.length() != 0) {
                    char last = sb.charAt(sb.length() - 1);
                    if (last != '-') {
                        sb.append('-');
                    }
                }
            }
        }
        // Runs of separators are collapsed, so at most one trailing dash can remain to be removed.
        if (!sb.isEmpty()) {
            char last = sb.charAt(sb.length() - 1);
            if (last == '-') {
                sb.delete(sb.length() - 1, sb.length());
            }
        }
        // Input with no letters or digits, such as "__" or "!!", yields null.
        if (sb.isEmpty()) {
            return null;
        }
        return sb.toString();
    }
    public boolean isUsedId(String tenantId) {
        Set<String> registeredIds = tenantManager.findTenantIds();
        // The merge function keeps the first request id when two requests share a tenant id, so
        // toMap does not throw on duplicate keys.
        Map<String, String> subscriptionIds = subscriptionRequestService.findTenantSubscriptionRequestsByQuery(new AppTenantSubscriptionRequestQuery())
                .stream().collect(Collectors.toMap(x -> x.getTenantId(), x -> x.getId(), (a, b) -> a));
        return _isUsedId(tenantId, registeredIds, subscriptionIds);
    }

    private boolean _isUsedId(String tenantId, Set<String> registeredIds, Map<String, String> subscriptionIds) {
        // The match is exact and case-sensitive, so callers compare normalised ids.
        if (registeredIds.contains(tenantId)) {
            return true;
        }
        if (subscriptionIds.containsKey(tenantId)) {
            return true;
        }
        return false;
    }

    public List<String> generateValidTenantId(String tenantId) {
        // The id is normalised first and may come back null.
        tenantId = this.validTenantId(tenantId);
        Set<String> registeredIds = tenantManager.findTenantIds();
        Map<String, String> subscriptionIds = subscriptionRequestService.findTenantSubscriptionRequestsByQuery(new AppTenantSubscriptionRequestQuery())
                .stream().collect(Collectors.toMap(x -> x.getTenantId(), x -> x.getId(), (a, b) -> a));

        // The normalised id is returned alone when it has at least three characters and is neither
        // registered nor requested.
        if (tenantId == null || tenantId.length() < 3 || _isUsedId(tenantId, registeredIds, subscriptionIds)) {
            String prefix = tenantId == null ? "" : tenantId;
            Set<String> available = new HashSet<>();
            // Short prefixes are padded to three characters with random lowercase letters, so "ab"
            // might become "abq" and null becomes three random letters.
            if (prefix.length() < 3) {
                prefix += RandomUtils.randString(3 - prefix.length(), 3 - prefix.length(), RandomUtils.CharType.LOWER);
            }
            // Makes up to 100 attempts, each adding a random digit string with length bounds 1 and
            // 3, such as "abq7"; the set drops repeats.
            for (int i = 0; i < 100; i++) {
                String a = prefix + RandomUtils.randString(1, 3, RandomUtils.CharType.DIGIT);
                if (!_isUsedId(a, registeredIds, subscriptionIds)) {
                    available.add(a);
                    if (available.size() >= 5) {
                        // Returns as soon as five free ids are collected; the list follows HashSet
                        // order, not the order in which ids were generated.
                        return new ArrayList<>(available);
                    }
                }
            }
            // Reached when fewer than five free ids turned up in 100 attempts; the list may be
            // short or empty.
            return new ArrayList<>(available);
        }
        return new ArrayList<>(Arrays.asList(tenantId));
    }

    /**
     * Folds a per-user increment into the tenant-wide metric row; the user is not part of the key,
     * so every user's increments add to the same row.
     */
    public AppTenantMetric incUserGlobalMetric(AppTenantUserMetric config) {
        config.setName(NStringUtils.firstNonBlank(NStringUtils.stripToNull(config.getName()),"default"));
        config.setGroupName(NStringUtils.firstNonBlank(NStringUtils.stripToNull(config.getGroupName()),"default"));
        List<AppTenantMetric> old = metricService.findTenantMetricsByQuery(new AppTenantMetricQuery()
                .whereName().is(config.getName())
                .whereGroupName().is(config.getGroupName())
                .whereMetricTenant().is(config.getMetricTenant())
                .whereReferenceDate().is(config.getReferenceDate())
        );
        if(old.isEmpty()){
            // A new entity is built instead of storing config, since config is a user-metric type;
            // only the tenant, group, name, reference date, date, value and count are copied.
            AppTenantMetric m=new AppTenantMetric();
            m.setMetricTenant(config.getMetricTenant());
            m.setGroupName(config.getGroupName());
            m.setName(config.getName());
            m.setReferenceDate(config.getReferenceDate());
            m.setDate(config.getDate()==null?Instant.now():config.getDate());
            m.setValue(BigDecimals.of(config.getValue()));
            m.setCount(BigIntegers.of(config.getCount()));
            metricService.addTenantMetric(m);
            return m;
        }else{
            AppTenantMetric t = old.get(0);
            t.setValue(BigDecimals.add(t.getValue(),config.getValue()));
            t.setCount(BigIntegers.add(t.getCount(),config.getCount()));
            t.setDate(config.getDate()==null?Instant.now():config.getDate());
            metricService.updateTenantMetric(t);
            return t;
        }
    }

}
