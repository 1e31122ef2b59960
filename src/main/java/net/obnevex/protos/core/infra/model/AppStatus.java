/*
 * Lists three application states: INIT, STARTING and STARTED.
 */
package net.obnevex.protos.core.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public enum AppStatus {
    INIT,
    STARTING,
    STARTED
}
