/*
 * Declares four constants to choose from when a target already exists.
 */
package net.obnevex.protos.extensions.fs.infra;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public enum ExistingAction {
    OVERRIDE,
    RENAME,
    IGNORE,
    ERROR,
}
