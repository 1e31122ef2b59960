/*
 * Embeddable holder of a user name, password strategy, password and authenticator, used as the
 * base of the admin and root user infos. Setters return this so calls can be chained. copy gives a
 * field-by-field clone, and equality compares all four strings plus the exact runtime class.
 */
package net.obnevex.protos.core.dal.jpa.model;

import jakarta.persistence.Embeddable;

import java.util.Objects;

@Embeddable
public class JpaDefaultUserInfo implements Cloneable {
    private String userName;
    private String passwordStrategy;
    private String password;
    private String authenticator;

    public JpaDefaultUserInfo() {
    }

    public JpaDefaultUserInfo(String userName, String passwordStrategy, String password, String authenticator) {
        this.userName = userName;
        this.passwordStrategy = passwordStrategy;
        this.password = password;
        this.authenticator = authenticator;
    }

    /**
     * Object.clone copies each field; all four are strings, so a later setter call on the copy
     * leaves the source unchanged.
     */
    public JpaDefaultUserInfo copy() {
        try {
            return (JpaDefaultUserInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public JpaDefaultUserInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public JpaDefaultUserInfo setPasswordStrategy(String passwordStrategy) {
        this.passwordStrategy = passwordStrategy;
        return this;
    }

    public JpaDefaultUserInfo setPassword(String password) {
        this.password = password;
        return this;
    }

    public JpaDefaultUserInfo setAuthenticator(String authenticator) {
        this.authenticator = authenticator;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public String getPasswordStrategy() {
        return passwordStrategy;
    }

    public String getPassword() {
        return password;
    }

    public String getAuthenticator() {
        return authenticator;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass instead of instanceof means a subclass such as JpaAdminUserInfo never
        // equals a JpaDefaultUserInfo holding the same strings.
        if (o == null || getClass() != o.getClass()) return false;
        JpaDefaultUserInfo that = (JpaDefaultUserInfo) o;
        return Objects.equals(userName, that.userName) && Objects.equals(passwordStrategy, that.passwordStrategy) && Objects.equals(password, that.password) && Objects.equals(authenticator, that.authenticator);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userName, passwordStrategy, password, authenticator);
    }
}
