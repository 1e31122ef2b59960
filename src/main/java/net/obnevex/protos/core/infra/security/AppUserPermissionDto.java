package net.obnevex.protos.core.infra.security;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.WithName;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionMode;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;

/**
 * A permission as the group supplier lists it; a blank module means it belongs to no module.
 */
@Data
@TypeScriptModel("Core")
public class AppUserPermissionDto implements WithName {
    private String id;
    private String name;
    private String shortName;
    private String longName;
    private String module;
    private String tenant;
    private AppUserPermissionMode permissionMode;
    private AppUserPermissionType permissionType;
}
