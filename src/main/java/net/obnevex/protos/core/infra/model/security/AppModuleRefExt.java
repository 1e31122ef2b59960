/*
 * Module reference extended with order, selection and enabling flags, each a nullable Boolean
 * where null counts as unset. The compute methods fold the explicit flag and its dependency flag
 * into one plain boolean, and computeDisabled builds on computeEnabled.
 */
package net.obnevex.protos.core.infra.model.security;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.AppModuleType;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Core")
public class AppModuleRefExt extends AppModuleRef {
    private Integer order;
    private Boolean selected;
    private Boolean root;

    private Boolean enabled;
    private Boolean enabledDependency;
    private Boolean disabledDependency;
    private Boolean selectedDependency;
    private AppModuleType moduleType;

    public AppModuleRefExt() {
    }

    public AppModuleRefExt(String id, String name) {
        super(id, name);
    }

    /**
     * Copies id, name, short and long names, passes null as the fifth argument, and leaves every
     * extended flag null.
     */
    public AppModuleRefExt(AppModuleRef entity) {
        super(
                entity.getId(), entity.getName(), entity.getShortName(), entity.getLongName(), null
        );
    }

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
     * An explicit enabled false wins first; otherwise being enabled, directly or by dependency,
     * rules out disabled, and only then does disabledDependency count, so enabledDependency true
     * with disabledDependency true gives false.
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
