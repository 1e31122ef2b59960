/*
 * Reads multitenancy settings written in TSON from every classpath resource named
 * META-INF/protos/tenants.tson and collects them into one SrcSerializedTenantConfig. parseTson
 * hands each document to parseConfig, which descends through fragments, arrays and objects until
 * it finds "strategy" or "tenants" pairs. parseTenants passes each tenant entry to parseTenant,
 * which builds a Tenant from one of several shapes and fills it through parseTenantField and the
 * subscription, root, admin and parseApp2 helpers. Every key is formatted with
 * NNameFormat.LOWER_KEBAB_CASE before it is matched, and keys that match no label are skipped.
 * parseApp and parseAppField build an AppIdInfo with a module-level map instead of a TenantApp.
 */
package net.obnevex.protos.drivers.multitenancy.service.impl.util;

import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.obnevex.nuts.elem.NArrayElement;
import net.obnevex.nuts.elem.NElement;
import net.obnevex.nuts.elem.NElementReader;
import net.obnevex.nuts.elem.NFragmentElement;
import net.obnevex.nuts.elem.NListContainerElement;
import net.obnevex.nuts.elem.NNamedElement;
import net.obnevex.nuts.elem.NObjectElement;
import net.obnevex.nuts.elem.NPairElement;
import net.obnevex.nuts.elem.NStringElement;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.protos.core.infra.model.security.AdminUserInfo;
import net.obnevex.protos.core.infra.model.security.RootUserInfo;
import net.obnevex.protos.core.infra.util.UrlUtils;
import net.obnevex.protos.core.service.impl.module.SrcSerializedTenantConfig;
import net.obnevex.protos.extensions.multitenancy.infra.model.AppIdInfo;

/**
 * Holds no fields, so one instance can be reused for any number of documents. Every parse method
 * writes into the object it is given or returns a new one.
 */
public class AppTenantsParser {

    /**
     * Always returns a new config, even when no resource is found or every read fails; the same
     * config collects all resources, so a later file's strategy, or a tenant with the same
     * kebab-case name, replaces an earlier one.
     */
    public SrcSerializedTenantConfig parseTson() {
        SrcSerializedTenantConfig config = new SrcSerializedTenantConfig();
        {
            for (URL url : UrlUtils.getURL("classpath:META-INF/protos/tenants.tson")) {
                try {
                    NElement configElement = NElementReader.ofTson().read(url);
                    // Any exception from reading or parsing one resource is swallowed, so only
                    // that resource is skipped. Whatever parseConfig had already written before
                    // the failure stays in the config.
                    parseConfig(configElement, config);
                } catch (Exception e) {
                    //ignore
                }
            }
        }
        return config;
    }

    /**
     * Never returns null: input that is not a list container gives an empty map. Only named pairs
     * count; a key must convert to a string or get() throws, a value with no string form is stored
     * as null, and a repeated key keeps its last value. HashMap does not keep declaration order.
     */
    public Map<String, String> parseProperties(NElement elements) {
        NListContainerElement li = elements.asListContainer().orNull();
        Map<String, String> map = new HashMap<>();
        if (li != null) {
            for (NElement child : li.children()) {
                if (child.isNamedPair()) {
                    NPairElement p = child.asPair().get();
                    map.put(p.key().asStringValue().get(), p.value().asStringValue().orNull());
                }
            }
        }
        return map;
    }

    /**
     * Returns null both for a null element and for any kind it does not handle, such as an object.
     * A single string or name becomes a one-element array. In an array, an entry with no string
     * value becomes a null slot rather than being dropped.
     */
    public String[] parseStringArray(NElement element) {
        if (element.isNull()) {
            return null;
        } else if (element.isAnyStringOrName()) {
            return new String[]{element.asStringValue().get()};
        } else if (element.isArray()) {
            return element.asArray().get().children().stream().map(x -> x.asStringValue().orNull()).toArray(String[]::new);
        } else {
            return null;
        }
    }

    /**
     * Sets at most one Tenant property per call and ignores elements that are not named pairs or
     * whose key matches no label. If a key appears twice, the later call overwrites the earlier
     * value.
     */
    public void parseTenantField(NElement element, SrcSerializedTenantConfig.Tenant tenant) {
        if (element.isNamedPair()) {
            NPairElement p = element.asPair().get();
            // The key is formatted to lower kebab case first, so the labels below must be written
            // in that form, for example "dark-icon".
            switch (NNameFormat.LOWER_KEBAB_CASE.format(p.key().asStringValue().get())) {
                case "app": {
                    // The app value goes through parseApp2, which builds a
                    // SrcSerializedTenantConfig.TenantApp rather than the AppIdInfo that parseApp
                    // builds.
                    tenant.setApp(parseApp2(p.value()));
                    break;
                }
                case "name": {
                    tenant.setName(p.value().asStringValue().orNull());
                    break;
                }
                case "modules": {
                    tenant.setModules(parseStringArray(p.value()));
                    break;
                }
                case "properties": {
                    tenant.setProperties(parseProperties(p.value()));
                    break;
                }
                case "dark-icon": {
                    tenant.setDarkIcon(p.value().asStringValue().orNull());
                    break;
                }
                case "icon": {
                    tenant.setIcon(p.value().asStringValue().orNull());
                    break;
                }
                case "database": {
                    tenant.setDatabase(p.value().asStringValue().orNull());
                    break;
                }
                case "domain": {
                    tenant.setDomain(p.value().asStringValue().orNull());
                    break;
                }
                case "dataset": {
                    tenant.setDataset(p.value().asStringValue().orNull());
                    break;
                }
                case "domains": {
                    tenant.setDomains(parseStringArray(p.value()));
                    break;
                }
                case "demo": {
                    // A value with no boolean form leaves demo as null rather than false; enabled
                    // below follows the same rule.
                    tenant.setDemo(p.value().asBooleanValue().orNull());
                    break;
                }
                case "enabled": {
                    tenant.setEnabled(p.value().asBooleanValue().orNull());
                    break;
                }
                case "subscription": {
                    tenant.setSubscription(parseSubscription(p.value()));
                    break;
                }
                case "root": {
                    // Parse root user info
                    tenant.setRoot(parseRootUserInfo(p.value()));
                    break;
                }
                case "admin": {
                    // Parse admin user info
                    tenant.setAdmin(parseAdminUserInfo(p.value()));
                    break;
                }
            }
        }
    }

    // Helper methods for parsing subscription, root and admin user info
    private SrcSerializedTenantConfig.TenantSubscription parseSubscription(NElement value) {
        // An explicit null returns null, but any other value that is not a list container returns
        // an empty subscription rather than null. Dates are stored as the raw strings, with no
        // parsing or checks.
        if (value.isNull()) {
            return null;
        }
        SrcSerializedTenantConfig.TenantSubscription subscription = new SrcSerializedTenantConfig.TenantSubscription();
        // Parse subscription details from NElement
        if (value.isListContainer()) {
            for (NElement child : value.asListContainer().get().children()) {
                if (child.isNamedPair()) {
                    NPairElement p = child.asPair().get();
                    switch (NNameFormat.LOWER_KEBAB_CASE.format(p.key().asStringValue().get())) {
                        case "start-date": {
                            subscription.setStartDate(p.value().asStringValue().orNull());
                            break;
                        }
                        case "end-date": {
                            subscription.setEndDate(p.value().asStringValue().orNull());
                            break;
                        }
                    }
                }
            }
        }
        return subscription;
    }

    /**
     * Follows the same rules as parseSubscription: null in gives null out, and other values that
     * are not containers give an empty RootUserInfo. Only the five listed keys are read, and
     * enabled is null when the value has no boolean form.
     */
    private RootUserInfo parseRootUserInfo(NElement value) {
        if (value.isNull()) {
            return null;
        }
        RootUserInfo rootUser = new RootUserInfo();
        // Parse root user details from NElement
        if (value.isListContainer()) {
            for (NElement child : value.asListContainer().get().children()) {
                if (child.isNamedPair()) {
                    NPairElement p = child.asPair().get();
                    switch (NNameFormat.LOWER_KEBAB_CASE.format(p.key().asStringValue().get())) {
                        case "authenticator": {
                            rootUser.setAuthenticator(p.value().asStringValue().orNull());
                            break;
                        }
                        case "user-name": {
                            rootUser.setUserName(p.value().asStringValue().orNull());
                            break;
                        }
                        case "password-strategy": {
                            rootUser.setPasswordStrategy(p.value().asStringValue().orNull());
                            break;
                        }
                        case "password": {
                            rootUser.setPassword(p.value().asStringValue().orNull());
                            break;
                        }
                        case "enabled": {
                            rootUser.setEnabled(p.value().asBooleanValue().orNull());
                            break;
                        }
                    }
                }
            }
        }
        return rootUser;
    }

    /**
     * Mirrors parseRootUserInfo for AdminUserInfo, with multi-admin in place of enabled; unknown
     * keys and children that are not pairs are skipped.
     */
    private AdminUserInfo parseAdminUserInfo(NElement value) {
        if (value.isNull()) {
            return null;
        }
        AdminUserInfo adminUser = new AdminUserInfo();
        // Parse admin user details from NElement
        if (value.isListContainer()) {
            for (NElement child : value.asListContainer().get().children()) {
                if (child.isNamedPair()) {
                    NPairElement p = child.asPair().get();
                    switch (NNameFormat.LOWER_KEBAB_CASE.format(p.key().asStringValue().get())) {
                        case "authenticator": {
                            adminUser.setAuthenticator(p.value().asStringValue().orNull());
                            break;
                        }
                        case "user-name": {
                            adminUser.setUserName(p.value().asStringValue().orNull());
                            break;
                        }
                        case "password-strategy": {
                            adminUser.setPasswordStrategy(p.value().asStringValue().orNull());
                            break;
                        }
                        case "password": {
                            adminUser.setPassword(p.value().asStringValue().orNull());
                            break;
                        }
                        case "multi-admin": {
                            adminUser.setMultiAdmin(p.value().asBooleanValue().orNull());
                            break;
                        }
                    }
                }
            }
        }
        return adminUser;
    }

    /**
     * Accepts four shapes. A fragment takes its name only from a "name" field. A list container,
     * possibly named, takes the element name first. A key: {...} pair uses the kebab-case key as
     * the name. A bare name loads another resource. For example, acme loads
     * classpath:META-INF/protos/tenants/acme.tson and parses each element read from it through
     * this same method.
     */
    public void parseTenant(NElement element, SrcSerializedTenantConfig config) {
        if (element == null) {
            return;
        }
        SrcSerializedTenantConfig.Tenant tenant = new SrcSerializedTenantConfig.Tenant();
        if (element.isFragment()) {
            for (NElement child : element.asFragment().get().children()) {
                parseTenantField(child, tenant);
            }
        } else if (element.isListContainer()) {
            if (element.isNamed()) {
                // The element name is set before the children are parsed, so a "name" field inside
                // the body overrides it.
                tenant.setName(element.asNamed().get().name().get());
            }
            for (NElement child : element.asListContainer().get().children()) {
                parseTenantField(child, tenant);
            }
        } else if (element.isNamedPair()) {
            NPairElement p = element.asPair().get();
            // Only in this shape is the stored tenant name already in kebab-case form; the other
            // shapes keep the name as written.
            String name = NNameFormat.LOWER_KEBAB_CASE.format(p.key().asStringValue().get());
            tenant.setName(name);
            if (p.value().isListContainer()) {
                for (NElement child : p.value().asListContainer().get().children()) {
                    parseTenantField(child, tenant);
                }
            }
        } else if (element.isName()) {
            NStringElement nameElement = element.asName().get();
            // Every matching URL on the classpath is read, so several resources with this name can
            // each add a tenant. A failure in one of them is ignored, just as in parseTson.
            for (URL url : UrlUtils.getURL("classpath:META-INF/protos/tenants/" + nameElement.stringValue() + ".tson")) {
                try {
                    NElement tenantElement = NElementReader.ofTson().read(url);
                    parseTenant(tenantElement, config);
                } catch (Exception e) {
                    //ignore
                }
            }
            // The recursive call has already registered whatever the included file defined.
            // Without this return, the empty tenant built above would also be put into the map.
            return;
        }
        // The tenants map is created only on first use, so a config with no tenants keeps it null.
        if (config.getTenants() == null) {
            config.setTenants(new HashMap<>());
        }
        // The map key is the kebab-case form of the tenant name. A second tenant that formats to
        // the same key replaces the first.
        config.getTenants().put(NNameFormat.LOWER_KEBAB_CASE.format(tenant.getName()), tenant);
    }

    /**
     * Each child of a fragment, array or object is treated as one tenant definition. Any other
     * value, such as a single bare name, is ignored here. Unlike parseConfig, this method uses
     * isAnyArray and isAnyObject for its checks.
     */
    public void parseTenants(NElement element, SrcSerializedTenantConfig config) {
        if (element.isFragment()) {
            for (NElement child : element.asFragment().get().children()) {
                parseTenant(child, config);
            }
        } else if (element.isAnyArray()) {
            for (NElement child : element.asArray().get().children()) {
                parseTenant(child, config);
            }
        } else if (element.isAnyObject()) {
            for (NElement child : element.asObject().get().children()) {
                parseTenant(child, config);
            }
        }
    }

    /**
     * Recursion lets "strategy" and "tenants" appear at any depth inside fragments, arrays and
     * objects. For example, both {strategy: x, tenants: [...]} and a fragment of those two pairs
     * are read the same way. Pairs with other keys are ignored.
     */
    private void parseConfig(NElement element, SrcSerializedTenantConfig config) {
        if (element == null) {
            return;
        }
        if (element.isFragment()) {
            for (NElement child : element.asFragment().get().children()) {
                parseConfig(child, config);
            }
        } else if (element.isArray()) {
            for (NElement child : element.asArray().get().children()) {
                parseConfig(child, config);
            }
        } else if (element.isObject()) {
            for (NElement child : element.asObject().get().children()) {
                parseConfig(child, config);
            }
        } else if (element.isNamedPair()) {
            NPairElement p = element.asPair().get();
            switch (NNameFormat.LOWER_KEBAB_CASE.format(p.key().asStringValue().get())) {
                case "strategy": {
                    config.setStrategy(p.value().asStringValue().orNull());
                    break;
                }
                case "tenants": {
                    parseTenants(p.value(), config);
                    break;
                }
            }
        }
    }

    /**
     * Fills a TenantApp from one pair. The "id" key here runs after parseApp2 has set the id from
     * the object name, so an explicit id field wins.
     */
    public void parseAppField2(NElement element, SrcSerializedTenantConfig.TenantApp tenantApp) {
        if (element.isNamedPair()) {
            NPairElement p = element.asPair().get();
            switch (NNameFormat.LOWER_KEBAB_CASE.format(p.key().asStringValue().get())) {
                case "name": {
                    tenantApp.setName(p.value().asStringValue().orNull());
                    break;
                }
                case "family": {
                    tenantApp.setFamily(p.value().asStringValue().orNull());
                    break;
                }
                case "id": {
                    tenantApp.setId(p.value().asStringValue().orNull());
                    break;
                }
            }
        }
    }

    /**
     * Fills an AppIdInfo from one named pair. There is no "id" label, so the id set by parseApp
     * from the object name cannot be changed here.
     */
    public void parseAppField(NElement element, AppIdInfo appInfo) {
        if (element.isNamedPair()) {
            NPairElement p = element.asPair().get();
            switch (NNameFormat.LOWER_KEBAB_CASE.format(p.key().asStringValue().get())) {
                case "name": {
                    appInfo.setName(p.value().asStringValue().orNull());
                    break;
                }
                case "short-name": {
                    appInfo.setShortName(p.value().asStringValue().orNull());
                    break;
                }
                case "long-name": {
                    appInfo.setLongName(p.value().asStringValue().orNull());
                    break;
                }
                case "properties": {
                    appInfo.setProperties(parseProperties(p.value()));
                    break;
                }
                case "modules": {
                    // Modules are read only when the value is an object. Any other shape leaves
                    // the earlier modules value on the AppIdInfo unchanged.
                    if (p.value().isAnyObject()) {
                        // module id -> dependency level
                        Map<String, Integer> modules = new LinkedHashMap<>();
                        for (NElement child : p.value().asObject().get().children()) {
                            if (child.isNamedPair()) {
                                NPairElement p2 = child.asPair().get();
                                String id = NNameFormat.LOWER_KEBAB_CASE.format(p2.key().asStringValue().get());
                                NElement value = p2.value();
                                // A numeric level is stored as given, with no range check.
                                if (value.isNumber()) {
                                    modules.put(id, value.asIntValue().get());
                                } else {
                                    if (value.isAnyStringOrName()) {
                                        // The label is formatted with CONST_NAME and then matched:
                                        // REQUIRED 0, NORMAL 1, RECOMMENDED 2, ADVANCED 3, EXTRA
                                        // 4, UNKNOWN -1. A label that matches none of these falls
                                        // to the default of 1, the same as NORMAL.
                                        switch (NNameFormat.CONST_NAME.format(value.asStringValue().get())) {
                                            case "UNKNOWN": {
                                                modules.put(id, -1);
                                                break;
                                            }
                                            case "ADVANCED": {
                                                modules.put(id, 3);
                                                break;
                                            }
                                            case "EXTRA": {
                                                modules.put(id, 4);
                                                break;
                                            }
                                            case "NORMAL": {
                                                modules.put(id, 1);
                                                break;
                                            }
                                            case "REQUIRED": {
                                                modules.put(id, 0);
                                                break;
                                            }
                                            case "RECOMMENDED": {
                                                modules.put(id, 2);
                                                break;
                                            }
                                            default: {
                                                modules.put(id, 1);
                                                break;
                                            }
                                        }
                                    } else {
                                        // A value that is neither a number nor a string or name,
                                        // such as a boolean, also gets level 1.
                                        modules.put(id, 1);
                                    }
                                }
                            } else if (child.isAnyStringOrName()) {
                                // A bare module name without a value, for example just web inside
                                // the object, is recorded with level 1 under its kebab-case id.
                                modules.put(NNameFormat.LOWER_KEBAB_CASE.format(child.asStringValue().get()), 1);
                            }
                        }
                        // The new map replaces any modules set by an earlier "modules" key rather
                        // than merging with them.
                        appInfo.setModules(modules);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Never returns null: input that is not an object gives an empty AppIdInfo. A named object's
     * name becomes the id before the fields are parsed.
     */
    public AppIdInfo parseApp(NElement element) {
        AppIdInfo app = new AppIdInfo();
        if (element.isObject()) {
            if (element.isNamed()) {
                app.setId(element.asNamed().get().name().get());
            }
            for (NElement child : element.asObject().get().children()) {
                parseAppField(child, app);
            }
        }
        return app;
    }

    /**
     * Works like parseApp but builds a SrcSerializedTenantConfig.TenantApp. Because the fields are
     * parsed after the name is taken, an "id" field overrides the object name.
     */
    public SrcSerializedTenantConfig.TenantApp parseApp2(NElement element) {
        SrcSerializedTenantConfig.TenantApp tenantApp = new SrcSerializedTenantConfig.TenantApp();
        if (element.isObject()) {
            if (element.isNamed()) {
                tenantApp.setId(element.asNamed().get().name().get());
            }
            for (NElement child : element.asObject().get().children()) {
                parseAppField2(child, tenantApp);
            }
        }
        return tenantApp;
    }

}
