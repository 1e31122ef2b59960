/*
 * Serves module-wide and per-user configuration values by delegating to an `AppSettingsSPI`.
 * `init` runs after injection and keeps the injected SPI when one exists. Otherwise it falls back
 * to an in-memory store and logs a warning. Every public method then forwards to the
 * implementation held in `impl`. The user-less per-user overloads take the user from the current
 * principal.
 */
package net.obnevex.protos.core.service.impl.config;

import jakarta.annotation.PostConstruct;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.util.JsonUtils;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.core.service.spi.AppSettingsSPI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AppSettingsServiceImpl implements AppSettingsService {
    private static Logger LOG = LoggerFactory.getLogger(AppSettingsServiceImpl.class);
    /**
     * Optional injection. `spi` stays null when no such bean exists, and `init` handles that case.
     */
    @Autowired(required = false)
    private AppSettingsSPI spi;

    /**
     * Set only by `init`, so it must have run before any lookup or update is forwarded.
     */
    private AppSettingsSPI impl;

    @PostConstruct
    private void init() {
        if (spi == null) {
            impl = new MemAppSettingsSPI();
            LOG.warn(NMsg.ofC("[EXTENSION-WARNING] missing core driver (%s). fallback to in-memory implementation. consider adding protos-driver-settings or equivalent.", AppSettingsSPI.class.getSimpleName()).toString());
        } else {
            impl = spi;
        }
    }

    @Override
    public <T> T findConfigValue(String module, String name, Class<T> configType) {
        return impl.findConfigValue(module, name, configType);
    }

    @Override
    public <T> void updateConfigValue(String module, String name, T configValue) {
        impl.updateConfigValue(module, name, configValue);
    }

    public <T> T findUserConfigValue(AppUserRef user, String module, String name, Class<T> configType) {
        return impl.findUserConfigValue(user, module, name, configType);
    }

    public <T> void updateUserConfigValue(AppUserRef user, String module, String name, T configValue) {
        impl.updateUserConfigValue(user, module, name, configValue);
    }

    public <T> T findUserConfigValue(String module, String name, Class<T> configType) {
        return findUserConfigValue(AppPrincipal.of().getUser(), module, name, configType);
    }

    public <T> void updateUserConfigValue(String module, String name, T configValue) {
        updateUserConfigValue(AppPrincipal.of().getUser(), module, name, configValue);
    }

    /**
     * Map key for the in-memory store. A null user marks a global value, so global and per-user
     * entries with the same module and name stay separate. Each tenant (the current principal's)
     * has its own entries.
     */
    private static class MemAppSettingsSPIKey {
        /**
         * Captured from whatever principal is current when the key is built, so lookups depend on
         * the calling context. With no principal the tenant is null, which groups all
         * principal-less calls together.
         */
        private final String tenant = AppPrincipal.get().map(AppPrincipal::getTenant).orNull();
        private String module;
        private String name;
        private AppUserRef user;

        public MemAppSettingsSPIKey(String module, String name, AppUserRef user) {
            this.module = module;
            this.name = name;
            this.user = user;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            MemAppSettingsSPIKey that = (MemAppSettingsSPIKey) o;
            return Objects.equals(tenant, that.tenant) && Objects.equals(module, that.module) && Objects.equals(name, that.name) && Objects.equals(user, that.user);
        }

        @Override
        public int hashCode() {
            return Objects.hash(tenant, module, name, user);
        }
    }

    /**
     * Fallback store that keeps every value in one map for the life of this instance.
     */
    private static class MemAppSettingsSPI implements AppSettingsSPI {
        /**
         * Wrapped so each individual get and put is synchronized on the map.
         */
        private Map<MemAppSettingsSPIKey, Object> values = Collections.synchronizedMap(new HashMap<>());

        /**
         * Reads pass non-null values through `JsonUtils.deepCopy`, while the update methods store
         * the given object itself.
         */
        private Object copy(Object value) {
            if (value == null) {
                return value;
            }
            return JsonUtils.deepCopy(value);
        }

        @Override
        public <T> T findConfigValue(String module, String name, Class<T> configType) {
            // Global values are keyed with a null user. The cast is unchecked, and `configType`
            // plays no part in the lookup here.
            return (T) copy(values.get(new MemAppSettingsSPIKey(module, name, null)));
        }

        @Override
        public <T> void updateConfigValue(String module, String name, T configValue) {
            values.put(new MemAppSettingsSPIKey(module, name, null), configValue);
        }

        @Override
        public <T> T findUserConfigValue(AppUserRef user, String module, String name, Class<T> configType) {
            // A user with no stored entry gets null. There is no fallback to the global value for
            // the same module and name.
            return (T) copy(values.get(new MemAppSettingsSPIKey(module, name, user)));
        }

        @Override
        public <T> void updateUserConfigValue(AppUserRef user, String module, String name, T configValue) {
            values.put(new MemAppSettingsSPIKey(module, name, user), configValue);
        }
    }
}
