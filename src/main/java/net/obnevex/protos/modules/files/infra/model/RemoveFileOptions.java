/*
 * Holds one removal option, recurse, which defaults to false; its setter returns this so calls can
 * chain.
 */
package net.obnevex.protos.modules.files.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Files")
public class RemoveFileOptions {
    private boolean recurse;

    public boolean isRecurse() {
        return recurse;
    }

    public RemoveFileOptions setRecurse(boolean recurse) {
        this.recurse = recurse;
        return this;
    }
}
