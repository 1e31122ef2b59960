/*
 * Names the points at which an entity interceptor runs, with one before/after pair per operation:
 * add, update, hard remove, soft remove and unremove. The predicates group the constants by
 * operation or by timing. Each returns false for any constant not listed in its switch, so a new
 * constant must be added to every switch that should match it.
 */
package net.obnevex.protos.core.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public enum AppEntityInterceptorPhase {
    //adds
    BEFORE_ADD, AFTER_ADD,

    //updates
    BEFORE_UPDATE, AFTER_UPDATE,

    //removes
    BEFORE_HARD_REMOVE, AFTER_HARD_REMOVE,
    BEFORE_SOFT_REMOVE, AFTER_SOFT_REMOVE,
    /**
     * No predicate lists the unremove pair: isRemove, isBefore and isAfter all return false for
     * them, so only a direct comparison of constants tells them apart.
     */
    BEFORE_UNREMOVE, AFTER_UNREMOVE,
    ;

    public boolean isAdd() {
        switch (this) {
            case BEFORE_ADD:
            case AFTER_ADD:
                return true;
        }
        return false;
    }

    public boolean isUpdate() {
        switch (this) {
            case BEFORE_UPDATE:
            case AFTER_UPDATE:
                return true;
        }
        return false;
    }

    public boolean isHardRemove() {
        switch (this) {
            case BEFORE_HARD_REMOVE:
            case AFTER_HARD_REMOVE:
                return true;
        }
        return false;
    }

    public boolean isSoftRemove() {
        switch (this) {
            case BEFORE_SOFT_REMOVE:
            case AFTER_SOFT_REMOVE:
                return true;
        }
        return false;
    }

    /**
     * True exactly when isHardRemove or isSoftRemove is.
     */
    public boolean isRemove() {
        switch (this) {
            case BEFORE_HARD_REMOVE:
            case AFTER_HARD_REMOVE:
            case BEFORE_SOFT_REMOVE:
            case AFTER_SOFT_REMOVE:
                return true;
        }
        return false;
    }

    public boolean isBefore() {
        switch (this) {
            case BEFORE_ADD:
            case BEFORE_UPDATE:
            case BEFORE_HARD_REMOVE:
            case BEFORE_SOFT_REMOVE:
                return true;
        }
        return false;
    }

    public boolean isAfter() {
        switch (this) {
            case AFTER_ADD:
            case AFTER_UPDATE:
            case AFTER_HARD_REMOVE:
            case AFTER_SOFT_REMOVE:
                return true;
        }
        return false;
    }
}
