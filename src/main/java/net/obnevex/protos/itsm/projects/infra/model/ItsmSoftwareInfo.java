/*
 * Holds a software reference and a software version reference as a Lombok @Data bean exported to
 * TypeScript; both start null.
 */
package net.obnevex.protos.itsm.projects.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmSoftwareRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmSoftwareVersionRef;

@Data
@TypeScriptModel("ItsmProjects")
public class ItsmSoftwareInfo {
    private ItsmSoftwareRef software;
    private ItsmSoftwareVersionRef version;
}
