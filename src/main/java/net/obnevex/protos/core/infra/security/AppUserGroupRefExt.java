/*
 * Extends a group reference with flags for selection, root position, enabled state,
 * dependency-derived states and an order. It then derives effective selected, enabled and disabled
 * values from these flags. Every flag is a nullable Boolean, and the compute methods treat null as
 * false. computeDisabled checks an explicit enabled=false first and then defers to computeEnabled.
 * As a result, any enabled source overrides a disabled dependency.
 */
package net.obnevex.protos.core.infra.security;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.entity.AppUserGroupEntity;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * Equality and hash code include the superclass fields as well as the flags added here.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Core")
public class AppUserGroupRefExt extends AppUserGroupRef {
    private Boolean selected;
    private Boolean root;
    private Boolean enabled;
    private Boolean enabledDependency;
    private Boolean disabledDependency;
    private Boolean selectedDependency;
    private Integer order;

    public AppUserGroupRefExt() {
    }

    public AppUserGroupRefExt(String id, String name) {
        super(id, name);
    }

    public AppUserGroupRefExt(AppUserGroupEntity entity) {
        super(entity);
    }

    /**
     * Copies id, name, short name and long name from the given ref and passes null as the fifth
     * superclass argument.
     */
    public AppUserGroupRefExt(AppUserGroupRef entity) {
        super(entity.getId(), entity.getName(), entity.getShortName(), entity.getLongName(), null);
    }

    /**
     * True when either the own flag or the dependency flag is TRUE.
     */
    public boolean computeSelected() {
        if (selected != null && selected) {
            return true;
        }
        if (selectedDependency != null && selectedDependency) {
            return true;
        }
        return false;
    }

    /**
     * Example: enabled=null, enabledDependency=true, disabledDependency=true returns false,
     * because computeEnabled is true.
     */
    public boolean computeDisabled() {
        if (enabled != null && !enabled) {
            return true;
        }
        if (computeEnabled()) {
            return false;
        }
        if (disabledDependency != null && disabledDependency) {
            return true;
        }
        return false;
    }

    public boolean computeEnabled() {
        if (enabled != null && enabled) {
            return true;
        }
        if (enabledDependency != null && enabledDependency) {
            return true;
        }
        return false;
    }

}
