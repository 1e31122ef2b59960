/*
 * Value pair of a project ref and a milestone ref; the @Data equality holds when both refs compare
 * equal.
 */
package net.obnevex.protos.itsm.projects.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMilestoneRef;

@Data
@TypeScriptModel("ItsmProjects")
public class ItsmProjectInfo {
    private ItsmProjectRef project;
    private ItsmProjectMilestoneRef milestone;
}
