/*
 * Value pair of a hardware ref and a hardware version ref; the @Data equality compares both.
 */
package net.obnevex.protos.itsm.projects.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmHardwareRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmHardwareVersionRef;

@Data
@TypeScriptModel("ItsmProjects")
public class ItsmHardwareInfo {
    private ItsmHardwareRef hardware;
    private ItsmHardwareVersionRef version;
}
