/*
 * User info for an administrator, adding a multiAdmin flag to DefaultUserInfo and copying itself
 * through clone.
 */
package net.obnevex.protos.core.infra.model.security;

import lombok.Getter;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
@Getter
public class AdminUserInfo extends DefaultUserInfo implements Cloneable {
    private boolean multiAdmin;

    public AdminUserInfo() {
    }

    public AdminUserInfo(String userName, String passwordStrategy, String password, String authenticator, boolean multiAdmin) {
        super(userName, passwordStrategy, password, authenticator);
        this.multiAdmin = multiAdmin;
    }

    /**
     * A null argument yields a new empty instance rather than null.
     */
    public static AdminUserInfo copy(AdminUserInfo o) {
        if (o == null) {
            return new AdminUserInfo();
        }
        return o.copy();
    }

    @Override
    public AdminUserInfo copy() {
        try {
            // Copies through the superclass clone, and the checked exception is rethrown as an
            // unchecked one.
            return (AdminUserInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public AdminUserInfo setMultiAdmin(boolean multiAdmin) {
        this.multiAdmin = multiAdmin;
        return this;
    }
}
