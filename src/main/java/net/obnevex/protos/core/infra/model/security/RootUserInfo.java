/*
 * Adds an enabled flag to DefaultUserInfo. Its copy() narrows the return type to RootUserInfo, and
 * Object.clone copies the inherited strings and the boolean in one step. The static
 * copy(RootUserInfo) also accepts null.
 */
package net.obnevex.protos.core.infra.model.security;

import lombok.Getter;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
@Getter
public class RootUserInfo extends DefaultUserInfo implements Cloneable {
    private boolean enabled;

    public RootUserInfo() {

    }

    public RootUserInfo(String userName, String passwordStrategy, String password, String authenticator, boolean enabled) {
        super(userName, passwordStrategy, password, authenticator);
        this.enabled = enabled;
    }

    public RootUserInfo setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * A null input yields a fresh instance with null strings and enabled false instead of
     * throwing.
     */
    public static RootUserInfo copy(RootUserInfo other) {
        if (other == null) {
            return new RootUserInfo();
        }
        return other.copy();
    }

    @Override
    public RootUserInfo copy() {
        try {
            // Safe to cast, since clone keeps the runtime class RootUserInfo, enabled flag
            // included.
            return (RootUserInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
