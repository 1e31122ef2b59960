/*
 * Value pair of an Env ref and an Env version ref, compared field by field.
 */
package net.obnevex.protos.itsm.projects.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmEnvRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmEnvVersionRef;

@Data
@TypeScriptModel("ItsmProjects")
public class ItsmEnvInfo {
    private ItsmEnvRef env;
    private ItsmEnvVersionRef version;
}
