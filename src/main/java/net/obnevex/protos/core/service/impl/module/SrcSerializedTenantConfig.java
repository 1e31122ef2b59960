/*
 * A Lombok data holder that the tenants file is read into, with getters, setters, equals and
 * hashCode; the nested types give the shape of each tenant entry.
 */
package net.obnevex.protos.core.service.impl.module;

import java.util.Map;

import lombok.Data;

import net.obnevex.protos.core.infra.model.security.AdminUserInfo;
import net.obnevex.protos.core.infra.model.security.RootUserInfo;

/**
 * The tenants as the bundled META-INF/protos/tenants.tson declares them, keyed by tenant id.
 */
@Data
public class SrcSerializedTenantConfig {
    /**
     * Kept as read text; nothing here interprets it.
     */
    private String strategy;
    private Map<String, Tenant> tenants;

    @Data
    public static class Tenant {
        private String name;
        private String icon;
        private String darkIcon;
        private TenantApp app;
        private String dataset;
        /**
         * Boxed, so a missing key stays null and can be told apart from false.
         */
        private Boolean enabled;
        private Boolean demo;
        private String database;
        private AdminUserInfo admin;
        private RootUserInfo root;
        private String domain;
        private String[] domains;
        private Map<String, String> properties;
        private String[] modules;
        private TenantSubscription subscription;
    }

    @Data
    public static class TenantApp {
        private String id;
        private String name;
        private String family;
    }

    @Data
    public static class TenantSubscription {
        /**
         * Kept as raw text; not parsed into dates here.
         */
        private String startDate;
        private String endDate;
    }
}
