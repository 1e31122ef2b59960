/*
 * Maps a module id to a user-group name made of "Module." plus the uniformed id, and maps back.
 * The reverse returns the text after the prefix, or a named empty optional when the name is null
 * or lacks the prefix.
 */
package net.obnevex.protos.core.infra.security;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.util.AppModuleUtils;

public class AppSecurityInfra {

    public static String getUserGroupNameForModule(String moduleId) {
        return "Module." + AppModuleUtils.uniformModuleId(moduleId);
    }

    public static boolean isUserGroupNameForModule(String userGroup) {
        return userGroup != null && userGroup.startsWith("Module.");
    }

    public static NOptional<String> getModuleForUserGroupName(String userGroup) {
        if (isUserGroupNameForModule(userGroup)) {
            // The suffix is returned as stored, without going through uniformModuleId again.
            return NOptional.of(userGroup.substring("Module.".length()));
        }
        return NOptional.ofNamedEmpty("module from userGroup " + userGroup);
    }

}
