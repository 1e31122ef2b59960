/*
 * Builds permission key strings of the form `Entity.<simple type name>.<lowercased permission
 * constant name>`.
 */
package net.obnevex.protos.core.service.impl.security;

import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;

public class AppPermissionHelper {


    public static String permissionKey(Class entityType, AppUserPermissionType permissionType) {
        return permissionKey(entityType.getSimpleName(), permissionType);
    }

    public static String permissionKey(String entityType, AppUserPermissionType permissionType) {
        // Example: type "a.b.Invoice" with a constant named EDIT gives "Entity.Invoice.edit".
        return "Entity." + getSimpleClassName(entityType) + "." + permissionType.name().toLowerCase();
    }

    private static String getSimpleClassName(String cn) {
        // Keeps only the text after the last dot. A name without dots is returned unchanged.
        int index = cn.lastIndexOf('.');
        if (index >= 0) {
            return cn.substring(index + 1);
        }
        return cn;
    }
}
