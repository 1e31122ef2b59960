/*
 * Reads and writes typed configuration values addressed by section and item name, either globally
 * or for one user reference; readers pass the expected Class.
 */
package net.obnevex.protos.core.service.spi;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;

public interface AppSettingsSPI {

    <T> T findConfigValue(String section, String itemName, Class<T> type);

    <T> void updateConfigValue(String section, String itemName, T value);

    <T> T findUserConfigValue(AppUserRef userRef, String section, String itemName, Class<T> type);

    <T> void updateUserConfigValue(AppUserRef userRef, String section, String itemName, T value);


}
