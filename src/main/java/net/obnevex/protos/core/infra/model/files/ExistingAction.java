/*
 * Lists the four choices a request can carry for an entry that already exists.
 */
package net.obnevex.protos.core.infra.model.files;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
public enum ExistingAction {
    OVERRIDE,
    RENAME,
    IGNORE,
    ERROR,
}
