/*
 * Value pair of a component ref and a version ref; the @Data equality holds when both refs compare
 * equal.
 */
package net.obnevex.protos.itsm.projects.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentVersionRef;

@Data
@TypeScriptModel("ItsmProjects")
public class ItsmComponentInfo {
    private ItsmComponentRef component;
    private ItsmComponentVersionRef version;
}
