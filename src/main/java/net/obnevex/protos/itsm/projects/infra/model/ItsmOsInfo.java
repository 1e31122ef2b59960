/*
 * Value pair of an Os ref and an Os version ref, compared field by field.
 */
package net.obnevex.protos.itsm.projects.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmOsRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmOsVersionRef;

@Data
@TypeScriptModel("ItsmProjects")
public class ItsmOsInfo {
    private ItsmOsRef os;
    private ItsmOsVersionRef version;
}
