/*
 * Embeddable administrator credentials: the four inherited strings plus a multiAdmin flag. Copies
 * are made through Object.clone, so each copy holds the same field values. equals and hashCode are
 * inherited, so they compare only the four strings and the class.
 */
package net.obnevex.protos.core.dal.jpa.model;

import jakarta.persistence.Embeddable;

import lombok.Getter;

@Embeddable
public class JpaAdminUserInfo extends JpaDefaultUserInfo implements Cloneable {

    @Getter
    private boolean multiAdmin;

    public JpaAdminUserInfo() {
    }

    public JpaAdminUserInfo(String userName, String passwordStrategy, String password, String authenticator, boolean multiAdmin) {
        super(userName,
                passwordStrategy,
                password,
                authenticator);
        this.multiAdmin = multiAdmin;
    }

    /**
     * A null source yields a fresh instance with null strings and multiAdmin false, so callers
     * always receive a non-null object.
     */
    public static JpaAdminUserInfo copy(JpaAdminUserInfo other) {
        if (other == null) {
            return new JpaAdminUserInfo();
        }
        return other.copy();
    }

    @Override
    public JpaAdminUserInfo copy() {
        try {
            return (JpaAdminUserInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public JpaAdminUserInfo setMultiAdmin(boolean multiAdmin) {
        this.multiAdmin = multiAdmin;
        return this;
    }

}
