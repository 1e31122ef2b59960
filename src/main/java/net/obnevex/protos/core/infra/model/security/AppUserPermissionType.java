/*
 * Names kinds of permission: six CRUD operations, three editor views and the two special kinds
 * MODULE and OTHER. Predicates sort each type into these groups, and getMode maps a type to the
 * AppUserPermissionMode it requires.
 */
package net.obnevex.protos.core.infra.model.security;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public enum AppUserPermissionType {
    READ,
    ADD,
    UPDATE,
    SOFT_REMOVE,
    UNDO_REMOVE,
    REMOVE,
    EDITOR_LIST,
    EDITOR_DETAILS,
    EDITOR_FIND,
    MODULE,
    OTHER,
    ;

    /**
     * True for READ and the three editor types; every other type, including MODULE and OTHER, is
     * not read-only.
     */
    public boolean isReadOnly() {
        return isEditor() || this == READ;
    }

    /**
     * True for every CRUD and editor type except REMOVE; for example SOFT_REMOVE gives true but
     * REMOVE gives false.
     */
    public boolean isNonPrivileged() {
        return !isSpecial() && this != REMOVE;
    }

    /**
     * True for all types but MODULE and OTHER, so REMOVE counts as privileged while failing
     * isNonPrivileged.
     */
    public boolean isPrivileged() {
        return !isSpecial();
    }

    public boolean isSpecial() {
        switch (this) {
            case MODULE:
            case OTHER: {
                return true;
            }
        }
        return false;
    }

    public boolean isEditor() {
        switch (this) {
            case EDITOR_LIST:
            case EDITOR_DETAILS:
            case EDITOR_FIND: {
                return true;
            }
        }
        return false;
    }

    public boolean isCrud() {
        switch (this) {
            case READ:
            case ADD:
            case UPDATE:
            case SOFT_REMOVE:
            case UNDO_REMOVE:
            case REMOVE: {
                return true;
            }
        }
        return false;
    }

    /**
     * ADD, UPDATE, SOFT_REMOVE and UNDO_REMOVE become READ_WRITE and REMOVE becomes PRIVILEGED;
     * every other type, editor views and MODULE and OTHER included, keeps the READ default, so no
     * type maps to ADMIN.
     */
    public AppUserPermissionMode getMode() {
        AppUserPermissionMode t = AppUserPermissionMode.READ;
        switch (this) {
            case ADD:
            case UPDATE:
            case SOFT_REMOVE:
            case UNDO_REMOVE: {
                t = AppUserPermissionMode.READ_WRITE;
                break;
            }
            case REMOVE: {
                t = AppUserPermissionMode.PRIVILEGED;
                break;
            }
        }
        return t;
    }
}
