/*
 * Embeddable root-user credentials: the inherited four strings plus an enabled flag. Copies are
 * made by a null-tolerant static copy and by clone.
 */
package net.obnevex.protos.core.dal.jpa.model;

import jakarta.persistence.Embeddable;

import lombok.Getter;

@Embeddable
public class JpaRootUserInfo extends JpaDefaultUserInfo implements Cloneable {
    @Getter
    private boolean enabled;

    public JpaRootUserInfo() {
    }

    public JpaRootUserInfo(String userName, String passwordStrategy, String password, String authenticator, boolean enabled) {
        super(userName,
                passwordStrategy,
                password,
                authenticator);
        this.enabled = enabled;
    }


    public JpaRootUserInfo setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * A null source returns a new instance with null strings and enabled false, rather than
     * passing null on.
     */
    public static JpaRootUserInfo copy(JpaRootUserInfo other) {
        if (other == null) {
            return new JpaRootUserInfo();
        }
        return other.copy();
    }

    /**
     * The narrowed return type spares callers a cast.
     */
    @Override
    public JpaRootUserInfo copy() {
        try {
            return (JpaRootUserInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }


}
