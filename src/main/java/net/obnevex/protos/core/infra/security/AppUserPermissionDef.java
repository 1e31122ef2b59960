/*
 * Describes one permission by name, module, the entity type and entity name it targets, and its
 * mode and type.
 */
package net.obnevex.protos.core.infra.security;

import lombok.Data;

import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;

@Data
public class AppUserPermissionDef {
    private String name;
    private String module;
    private String entityType;
    private String entityName;
    private AppUserPermissionMode permissionMode;
    private AppUserPermissionType permissionType;
}
