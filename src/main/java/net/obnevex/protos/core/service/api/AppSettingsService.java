/*
 * Contract for reading and writing typed configuration values addressed by module and key,
 * globally or per user. Overloads with an AppUserRef name the user explicitly, and readers take
 * the expected value type as a Class.
 */
package net.obnevex.protos.core.service.api;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;

public interface AppSettingsService {

    <T> T findConfigValue(String module, String configKey, Class<T> valueType);

    <T> void updateConfigValue(String module, String configKey, T value);

    <T> T findUserConfigValue(AppUserRef appUser, String module, String configKey, Class<T> valueType);

    <T> void updateUserConfigValue(AppUserRef appUser, String module, String configKey, T value);

    <T> T findUserConfigValue(String module, String configKey, Class<T> valueType);

    <T> void updateUserConfigValue(String module, String configKey, T value);

}
