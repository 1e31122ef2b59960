/*
 * Four access levels from READ to ADMIN; isNonPrivileged holds for READ and READ_WRITE only, and
 * isNonAdmin for every level except ADMIN.
 */
package net.obnevex.protos.core.infra.model.security;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public enum AppUserPermissionMode {
    READ,
    READ_WRITE,
    PRIVILEGED,
    ADMIN,
    ;

    public boolean isNonPrivileged() {
        return this == READ || this == READ_WRITE;
    }

    public boolean isNonAdmin() {
        return this == READ || this == READ_WRITE || this == PRIVILEGED;
    }
}
