/*
 * Lists five module kinds: MAIN, AUTO, UNIT, LIB and CUSTOM.
 */
package net.obnevex.protos.core.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public enum AppModuleType {
    MAIN,
    AUTO,
    UNIT,
    LIB,
    CUSTOM
}
