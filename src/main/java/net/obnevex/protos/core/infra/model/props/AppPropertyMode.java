/*
 * Modes an AppProperty can have. NEW is the default when no mode is given.
 */
package net.obnevex.protos.core.infra.model.props;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel(value = "Core")
public enum AppPropertyMode {
    NEW,
    OVERRIDE,
    INHERIT,
    DELETE
    ;
}
