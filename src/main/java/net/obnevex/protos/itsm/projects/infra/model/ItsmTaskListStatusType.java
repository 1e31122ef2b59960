/*
 * An ItsmProjects TypeScript-exported enum that declares no constants.
 */
package net.obnevex.protos.itsm.projects.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("ItsmProjects")
public enum ItsmTaskListStatusType {
}
