/*
 * Holds the module name string that the skills entities pass to their annotations.
 */
package net.obnevex.protos.modules.skills.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class HrSkillsModuleId {

    public static final String NAME = "Skills";

    private HrSkillsModuleId() {
    }

}
