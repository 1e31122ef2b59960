package net.obnevex.protos.core.infra.security;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * Groups and permissions of a selection, each flagged and ordered by the group graph resolver.
 */
@Data
@TypeScriptModel("Core")
public class AppUserGroupBundle {
    private List<AppUserGroupRefExt> groups;
    private List<AppUserPermissionRefExt> permissions;
}
