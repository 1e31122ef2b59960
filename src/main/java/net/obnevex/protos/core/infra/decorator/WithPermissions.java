/*
 * Declares read and write access to an entity's permissions info, on top of trace data.
 */
package net.obnevex.protos.core.infra.decorator;

import net.obnevex.protos.core.infra.model.security.AppPermissionsInfo;

@TypeScriptModel("Core")
public interface WithPermissions extends WithTrace {
    AppPermissionsInfo getPermissions();

    void setPermissions(AppPermissionsInfo permissions);
}
