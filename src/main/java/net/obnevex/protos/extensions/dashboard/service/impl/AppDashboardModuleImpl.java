/*
 * Runs a dashboard module that finds dashboard item types from injected providers, filtered by the
 * current user's module and permission rights, and keeps per-dashboard item configurations in one
 * chosen config store. At startup, init picks the store. Both kinds of provider are wrapped once
 * into a cached list of module-scoped entries, and item ids are written as "moduleId.localId".
 * Lookups take an item config from the store, merge its options with the request's options, save
 * it back, and then ask the matching provider to build the item. Listing, paging, adding and
 * copying all go through findDashboardItem or the shared provider resolution.
 */
package net.obnevex.protos.extensions.dashboard.service.impl;

import jakarta.annotation.PostConstruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.stream.Collectors;

import lombok.extern.java.Log;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.util.AppModuleUtils;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItem;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfig;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfigRequest;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfigs;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemOptionValue;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemRef;
import net.obnevex.protos.extensions.dashboard.infra.query.AppDashboardQuery;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProvider;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemsProvider;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardModule;
import net.obnevex.protos.extensions.dashboard.service.impl.business.SingletonAppDashboardItemsProvider;
import net.obnevex.protos.extensions.dashboard.service.spi.AppDashboardItemConfigStoreSPI;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
@Log
@AppModule(name = "Dashboard", moduleType = AppModuleType.LIB)
public class AppDashboardModuleImpl implements AppDashboardModule {

    /**
     * Providers that each supply a set of item providers; they are merged with itemProviders into
     * providersExt.
     */
    @Autowired
    @Lazy
    private List<AppDashboardItemsProvider> itemListProviders;
    /**
     * Single item providers; each one is wrapped so it can sit in the same list as the multi-item
     * providers.
     */
    @Autowired
    @Lazy
    private List<AppDashboardItemProvider> itemProviders;
    /**
     * Built lazily on the first call to getProvidersExt and reused after that; it is never
     * rebuilt.
     */
    private List<AppDashboardItemProviderExt> providersExt;
    @Autowired
    @Lazy
    private AppCoreModule coreModule;
    @Autowired
    @Lazy
    private List<AppDashboardItemConfigStoreSPI> stores;
    /**
     * Set only by init; if stores is empty it stays null, and every config call goes through it.
     */
    private AppDashboardItemConfigStoreSPI store;

    /**
     * Selects the store: the first one found, replaced by any later store with a higher positive support level.
     */
    @PostConstruct
    private void init() {
        int best = 0;
        for (AppDashboardItemConfigStoreSPI s : stores) {
            int si = s.getSupportLevel();
            // Example with support levels 3, 0, 5: the first store is taken with best 3, the 0 is
            // skipped, and the 5 replaces it. While best is still 0, the next store is always
            // taken.
            if (best != 0 && (si <= 0 || si <= best)) {
                continue;
            }
            store = s;
            best = si;
        }
    }


    /**
     * Ties a provider to the module id found on it and to the static permissions found on it. Item
     * ids take the module id as a prefix.
     */
    private static class AppDashboardItemProviderExt {

        private AppDashboardItemsProvider p;
        private String moduleId;
        private Set<String> permissions;

        /**
         * Matches on the id with its module prefix removed, so the id must start with "moduleId."
         * or localId throws.
         */
        public NOptional<AppDashboardItemProvider> find(String id) {
            AppDashboardItemProvider u = p.findAllDashboardItemProviders().stream()
                    .filter(x -> x.getId().equals(localId(id))).findFirst().orElse(null);
            if (u == null) {
                return NOptional.ofNamedEmpty("provider for " + id);
            }
            return NOptional.of(u);
        }

        boolean isLocalId(String id) {
            // The prefix includes the dot, so with module "sales" the id "salesx.chart" does not
            // match but "sales.chart" does.
            if (!id.startsWith(moduleId + ".")) {
                return false;
            }
            return true;
        }

        String localId(String id) {
            if (isLocalId(id)) {
                // Example: module "sales" and id "sales.chart" give "chart".
                return id.substring(moduleId.length() + 1);
            }
            throw new IllegalArgumentException("not a local Id");
        }

        /**
         * The user must be allowed the module. When the provider declares permissions, the user
         * must also hold at least one of them; an empty set only needs the module right.
         */
        boolean isAccepted(AppCoreModule coreModule) {
            boolean acceptableModule = coreModule.isUserAllowedModule(moduleId);
            if (acceptableModule) {
                if (!permissions.isEmpty() && permissions.stream().noneMatch(
                        x -> coreModule.isUserAllowedPermission(x))
                ) {
                    acceptableModule = false;
                }
            }
            return acceptableModule;
        }

        boolean isAccepted(String localId, AppCoreModule coreModule) {
            if (NBlankable.isBlank(localId)) {
                return true;
            }
            if (permissions.isEmpty()) {
                return true;
            }
            // Uses the alphabetically first permission as a prefix, so with {"b.view","a.view"}
            // and local id "chart" the check is "a.view.chart".
            String first = new TreeSet<>(permissions).stream().findFirst().get();
            return coreModule.isUserAllowedPermission(first + "." + localId);
        }
    }

    /**
     * The moduleId comes from m.get() on the detected module name, and the permissions from the
     * provider's static permissions, kept as a set without duplicates.
     */
    public List<AppDashboardItemProviderExt> getProvidersExt() {
        if (this.providersExt == null) {
            List<AppDashboardItemProviderExt> providersExt = new ArrayList<>();
            if (itemListProviders != null) {
                for (AppDashboardItemsProvider provider : itemListProviders) {
                    List<String> perms = AppModuleUtils.detectObjectStaticPermissions(provider)
                            .stream().map(x -> x.getPermission()).toList();
                    NOptional<String> m = AppModuleUtils.detectObjectModuleName(provider);
                    String moduleId = AppModuleUtils.uniformModuleId(m.get());
                    AppDashboardItemProviderExt e = new AppDashboardItemProviderExt();
                    e.p = provider;
                    e.moduleId = moduleId;
                    e.permissions = new HashSet<>(perms);
                    providersExt.add(e);
                }
            }
            if (itemProviders != null) {
                for (AppDashboardItemProvider provider : itemProviders) {
                    List<String> perms = AppModuleUtils.detectObjectStaticPermissions(provider)
                            .stream().map(x -> x.getPermission()).toList();
                    NOptional<String> m = AppModuleUtils.detectObjectModuleName(provider);
                    String moduleId = AppModuleUtils.uniformModuleId(m.get());
                    AppDashboardItemProviderExt e = new AppDashboardItemProviderExt();
                    // Wraps a single provider so that find and listing can treat it like a
                    // multi-item provider.
                    e.p = new SingletonAppDashboardItemsProvider(provider);
                    e.moduleId = moduleId;
                    e.permissions = new HashSet<>(perms);
                    providersExt.add(e);
                }
            }
            this.providersExt = providersExt;
        }
        return this.providersExt;
    }

    /**
     * Returns the ids, as "moduleId.itemId", and names of every item type the current user may
     * use, across all providers. The query is set to a default when null but is not read after
     * that.
     */
    @Override
    public Set<AppItemRef> findDashboardItemTypesByQuery(AppDashboardQuery query) {
        Map<AppItemRef, String> initial = new HashMap<>();
        if (query == null) {
            query = new AppDashboardQuery();
        }
        for (AppDashboardItemProviderExt provider : getProvidersExt()) {
            Set<AppDashboardItemProvider> itemProviders = provider.p.findAllDashboardItemProviders();
            if (provider.isAccepted(coreModule)) {
                Set<AppItemRef> u = itemProviders.stream()
                        .map(x -> new AppItemRef(provider.moduleId + "." + x.getId(), x.getName(), null))
                        .collect(Collectors.toSet());
                for (AppItemRef s : u) {
                    // Strips "moduleId." back off to get the local id for the per-item permission
                    // check.
                    if (provider.isAccepted(s.getId().substring((provider.moduleId + ".").length()), coreModule)) {
                        // On a duplicate ref the first entry is kept and the later one is only
                        // logged, so each ref appears once in the result.
                        if (initial.containsKey(s)) {
                            log.log(Level.SEVERE, "duplicate dashboard item id {0} from {1} and {2}",
                                    new Object[]{s, provider.getClass().getSimpleName(), initial.get(s)});
                        } else {
                            initial.put(s, provider.getClass().getSimpleName());
                        }
                    }
                }
            }
        }

        return new HashSet<>(initial.keySet());
    }

    ///////////////////////////////////////////////
    ///// CONFIG
    ///////////////////////////////////////////////

    @Override
    public NCreated<AppDashboardItemConfigs> findOrCreateDashboard(String dashboardId) {
        // Cleans the id the same way every other config path does, so "My Board!" and "MyBoard"
        // reach the same stored dashboard.
        String s = uniformDashboardId(dashboardId);
        return store.findOrCreateDashboard(s);
    }

    @Override
    public List<AppDashboardItem> findDashboardItemsByQuery(AppDashboardQuery query) {
        if (query == null) {
            query = new AppDashboardQuery();
        }
        // Whether items are built in full mode, passed to each provider through the request.
        boolean full = query.whereFull().acceptsValue(true);
        findDashboardItemTypesByQuery(query);
        List<AppDashboardItem> all = new ArrayList<>();
        List<String> allAcceptedDashboardIds = new ArrayList<>();
        Set<String> dashboardConfigRefs = store.findDashboardIds();
        // Makes sure "default" is always a candidate, even when the store has no dashboards yet.
        dashboardConfigRefs.add("default");
        for (String s : dashboardConfigRefs) {
            s = uniformDashboardId(s);
            if (query.whereDashboard().isAccepted(s)) {
                allAcceptedDashboardIds.add(s);
            }
        }
        // When the dashboard filter rejects every id, the default dashboard is listed instead of
        // returning nothing.
        if (allAcceptedDashboardIds.isEmpty()) {
            allAcceptedDashboardIds.add(uniformDashboardId("default"));
        }
        for (String dashboardId : allAcceptedDashboardIds) {
            dashboardId = uniformDashboardId(dashboardId);
            List<AppDashboardItemConfig> defined = store.findDashboardItemConfigs(dashboardId);
            List<AppDashboardItem> okkay = new ArrayList<>();
            for (AppDashboardItemConfig conf : defined) {
                // Stamps the cleaned id onto each config before it is copied into the request.
                conf.setDashboardId(dashboardId);
                AppDashboardItemConfigRequest req = new AppDashboardItemConfigRequest();
                conf.copyTo(req);
                req.setFull(full);
                if (query.whereEnabled().acceptsValue(conf.isEnabled())) {
                    // Goes through findDashboardItem, which also saves the merged config back to
                    // the store. Items it cannot build are left out of the result.
                    NOptional<AppDashboardItem> u = findDashboardItem(req);
                    if (u.isPresent()) {
                        u.get().setConfig(conf);
                        okkay.add(u.get());
                    }
                }
            }
            all.addAll(okkay);
        }
        return all;
    }

    @Override
    public AppPaginated<AppDashboardItem> findPaginatedDashboardItemsByQuery(AppDashboardQuery query) {
        if (query == null) {
            query = new AppDashboardQuery();
        }
        AppPaginated<AppDashboardItem> all = new AppPaginated<>();
        // The whole list is built first and then cut to the requested page.
        List<AppDashboardItem> items = findDashboardItemsByQuery(query);
        // A positive page size keeps only that page.
        items = AppPaginated.pageOf(items, query.getPageIndex(), query.getPageSize());
        all.setItems(items);
        all.setPageSize(query.getPageSize());
        all.setPageIndex(query.getPageIndex());
        // pageSize changes the caller's query, so the original size is restored after counting
        // with page size 0.
        int old = query.getPageSize();
        all.setTotalRecords(findDashboardItemsByQuery(query.pageSize(0)).size());
        query.pageSize(old);
        return all;
    }

    /**
     * Returns the first provider entry whose module prefix matches itemType, whose module and item
     * rights the current user holds, and that can find the item. Otherwise it returns a named
     * empty result, which makes the callers' p.get() fail.
     */
    private NOptional<AppDashboardItemProviderExt> resolveProvider(String itemType) {
        if (itemListProviders != null) {
            for (AppDashboardItemProviderExt provider : getProvidersExt()) {
                if (provider.isLocalId(itemType) && provider.isAccepted(coreModule)
                        && provider.isAccepted(provider.localId(itemType), coreModule)) {
                    AppDashboardItemProvider pp = provider.find(itemType).orElse(null);
                    if (pp != null) {
                        return NOptional.of(provider);
                    }
                }
            }
        }
        return NOptional.ofNamedEmpty("provider");
    }

    /**
     * Keeps only letters, digits, '-' and '_'; falls back to "default" when nothing is left.
     */
    private String uniformDashboardId(String did) {
        // Example: "My Board!" becomes "MyBoard"; null, "" or "!!" become "default".
        // Character.isAlphabetic also keeps non-ASCII letters.
        StringBuilder sb = new StringBuilder();
        if (did != null) {
            for (char c : did.toCharArray()) {
                if (Character.isAlphabetic(c) || Character.isDigit(c) || c == '-' || c == '_') {
                    sb.append(c);
                }
            }
        }
        if (sb.isEmpty()) {
            sb.append("default");
        }
        return sb.toString();
    }

    @Override
    public void removeDashboardItem(AppDashboardItemRef ref) {
        // The store reports whether it removed anything; a false result becomes an
        // IllegalArgumentException.
        if (!store.removeDashboardItemConfig(ref)) {
            throw new IllegalArgumentException("Not found " + ref.getId());
        }
    }

    @Override
    public AppDashboardItem copyDashboardItem(AppDashboardItemRef id) {
        // Copies the stored config, clears its id and enables it before adding it as a new entry.
        // The item is then rebuilt from the id and dashboard returned by the store.
        AppDashboardItemConfig old = store.findDashboardItemConfig(id).get();
        AppDashboardItemConfig copy = new AppDashboardItemConfig();
        old.copyTo(copy);
        copy.setId(null);
        copy.setEnabled(true);
        AppDashboardItemConfig cc = store.addDashboardItemConfig(copy);
        AppDashboardItemConfigRequest r=new AppDashboardItemConfigRequest();
        r.setDashboard(cc.getDashboardId());
        r.setId(cc.getId());
        return findDashboardItem(r).get();
    }

    @Override
    public AppDashboardItem addDashboardItem(AppDashboardItemConfigRequest request) {
        String dashboardId = uniformDashboardId(request.getDashboard());
        Set<AppItemRef> available = findDashboardItemTypesByQuery(new AppDashboardQuery());
        // Only item types in the user's available set can be added; the ref is built from the item
        // type alone for this lookup.
        if (available.contains(new AppItemRef(request.getItemType(), null))) {
            AppDashboardItemConfig lastOne = new AppDashboardItemConfig();
            lastOne.setDashboardId(dashboardId);
            lastOne.setName(request.getItemType());
            lastOne.setItemType(request.getItemType());
            // A null options array becomes an empty one, so the stored config always has an array.
            lastOne.setOptions(request.getOptions() == null ? new AppDashboardItemOptionValue[0] : request.getOptions());
            lastOne.setEnabled(true);
            AppDashboardItemConfig finalLastOne = lastOne;
            // The store write runs through Sudo.callPrivileged, so saving does not depend on the
            // caller's own rights. The config the store returns is what is copied back into the
            // request.
            lastOne = Sudo.callPrivileged(() -> {
                return store.addDashboardItemConfig(finalLastOne);

            });
            lastOne.copyTo(request);
            return toAppDashboardItem(lastOne, request);
        }
        throw new IllegalArgumentException("DashboardItem " + request + ". Not found!");
    }

    @Override
    public NOptional<AppDashboardItem> findDashboardItem(AppDashboardItemConfigRequest configRequest) {
        try {
            String dashboardId = uniformDashboardId(configRequest.getDashboard());
            AppDashboardItemConfig lastOne = null;
            if (NBlankable.isBlank(configRequest.getId())) {
                if (NBlankable.isBlank(configRequest.getItemType())) {
                    return NOptional.ofNamedEmpty("DashboardItem " + configRequest + ". missing itemType");
                }

                // reuse a disabled item slot if there is one
                lastOne = store.findDashboardItemConfigs(dashboardId).stream()
                        .filter(x -> !x.isEnabled()
                        ).findFirst().orElse(null);
                if (lastOne == null) {
                    if (NBlankable.isBlank(configRequest.getItemType())) {
                        return NOptional.ofNamedEmpty("DashboardItem " + configRequest + ". missing itemType");
                    }
                    lastOne = new AppDashboardItemConfig();
                    lastOne.setDashboardId(dashboardId);
                    lastOne.setItemType(configRequest.getItemType());
                    lastOne.setOptions(configRequest.getOptions());
                    lastOne.setEnabled(true);
                    lastOne = store.addDashboardItemConfig(lastOne);
                } else {
                    // A reused disabled config is only changed in memory here; it is written later
                    // by updateDashboardItemConfig.
                    lastOne.setItemType(configRequest.getItemType());
                    lastOne.setOptions(configRequest.getOptions());
                    lastOne.setEnabled(true);
                }
            } else {
                // This lookup passes configRequest.getDashboard() as given, not the cleaned
                // dashboardId.
                lastOne = store.findDashboardItemConfig(new AppDashboardItemRef(configRequest.getId(),
                        configRequest.getDashboard())).orNull();
                if (lastOne == null) {
                    return NOptional.ofNamedEmpty("DashboardItem " + configRequest + ". missing itemType");
                }
            }

            // Stored options come first and the request's options override them by name, so the
            // request's values win.
            AppDashboardItemOptionValue[] newOptions = mergeDashboardItemOptionValue(
                    lastOne.getOptions(),
                    configRequest.getOptions()
            );
            // copyTo fills the request from the config, so the merged options are set on both
            // afterwards to keep them equal.
            lastOne.copyTo(configRequest);
            lastOne.setOptions(newOptions);
            configRequest.setOptions(newOptions);
            // The merged config is saved before the provider is resolved, so it stays saved even
            // if building the item fails.
            store.updateDashboardItemConfig(lastOne);
            //apply provider
            NOptional<AppDashboardItemProviderExt> p = resolveProvider(lastOne.getItemType());
            // Uses the request's item type, which copyTo has just set from the config.
            AppDashboardItemProvider ip = p.get().find(configRequest.getItemType()).orElse(null);
            if (ip == null) {
                log.log(Level.SEVERE, "DashboardItem " + configRequest + ". Not found!");
                return NOptional.ofNamedEmpty("DashboardItem " + configRequest + ". Not found!");
            }
            AppDashboardItem dashboardItem = ip.createDashboardItem(configRequest);
            dashboardItem.setConfig(lastOne);
            return NOptional.of(
                    dashboardItem
            );
        } catch (Exception ex) {
            log.log(Level.SEVERE, "DashboardItem " + configRequest + ". invalid : " + ex, ex);
            return NOptional.ofNamedEmpty("DashboardItem " + configRequest + ". invalid");
        }
    }

    /**
     * Example: [a=1,b=2] followed by [b=5,c=3] gives [a=1,b=5,c=3], in order of first appearance.
     * Entries with a null name or null value are skipped. Later values for a name are written onto
     * the entry made by copy() for that name.
     */
    private AppDashboardItemOptionValue[] mergeDashboardItemOptionValue(AppDashboardItemOptionValue[]... anyValues) {
        LinkedHashMap<String, AppDashboardItemOptionValue> all = new LinkedHashMap<>();
        for (AppDashboardItemOptionValue[] vals : anyValues) {
            if (vals != null) {
                for (AppDashboardItemOptionValue val : vals) {
                    if (val != null && val.getName() != null && val.getValue() != null) {
                        AppDashboardItemOptionValue o = all.get(val.getName());
                        if (o == null) {
                            all.put(val.getName(), val.copy());
                        } else {
                            o.setValue(val.getValue());
                        }
                    }
                }
            }
        }
        return all.values().toArray(new AppDashboardItemOptionValue[0]);
    }

    /**
     * Builds an item like the end of findDashboardItem but without merging or saving, and throws
     * instead of returning empty when no provider can find the type.
     */
    private AppDashboardItem toAppDashboardItem(AppDashboardItemConfig config, AppDashboardItemConfigRequest request) {
        NOptional<AppDashboardItemProviderExt> p = resolveProvider(config.getItemType());
        AppDashboardItemProvider ip = p.get().find(config.getItemType()).orElse(null);
        if (ip == null) {
            throw new IllegalArgumentException("DashboardItem " + config + ". Not found!");
        }
        AppDashboardItem dashboardItem = ip.createDashboardItem(request);
        dashboardItem.setConfig(config);
        return dashboardItem;
    }


}
