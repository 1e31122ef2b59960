/*
 * Carries one option for what to do when a target already exists, with a copy method and a setter
 * that chains.
 */
package net.obnevex.protos.modules.files.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.extensions.fs.infra.ExistingAction;

@Data
@TypeScriptModel("Files")
public class FsFileOptions implements Cloneable {
    private ExistingAction whenExists;

    public FsFileOptions copy() {
        return clone();
    }

    @Override
    protected FsFileOptions clone() {
        try {
            return (FsFileOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public ExistingAction getWhenExists() {
        return whenExists;
    }

    /**
     * Returns this so calls can chain, as in new FsFileOptions().setWhenExists(action).
     */
    public FsFileOptions setWhenExists(ExistingAction whenExists) {
        this.whenExists = whenExists;
        return this;
    }

}
