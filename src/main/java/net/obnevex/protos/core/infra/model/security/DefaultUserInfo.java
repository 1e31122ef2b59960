/*
 * Describes a configured user by user name, password strategy, password and authenticator, with
 * Lombok getters and setters that return this for chaining. copy() returns a field-wise clone,
 * which fully separates the copy because all four fields are Strings. equals and hashCode compare
 * all four fields and require the exact same runtime class.
 */
package net.obnevex.protos.core.infra.model.security;

import java.util.Objects;

import lombok.Getter;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
@Getter
public class DefaultUserInfo implements Cloneable {
    private String userName;
    private String passwordStrategy;
    private String password;
    private String authenticator;

    public DefaultUserInfo() {
    }

    public DefaultUserInfo(String userName, String passwordStrategy, String password, String authenticator) {
        this.userName = userName;
        this.passwordStrategy = passwordStrategy;
        this.password = password;
        this.authenticator = authenticator;
    }

    public DefaultUserInfo copy() {
        try {
            // Object.clone copies the runtime class, so called on a subclass instance it yields
            // that subclass, not a bare DefaultUserInfo.
            return (DefaultUserInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public DefaultUserInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public DefaultUserInfo setPasswordStrategy(String passwordStrategy) {
        this.passwordStrategy = passwordStrategy;
        return this;
    }

    public DefaultUserInfo setPassword(String password) {
        this.password = password;
        return this;
    }

    public DefaultUserInfo setAuthenticator(String authenticator) {
        this.authenticator = authenticator;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a DefaultUserInfo never equals a RootUserInfo even
        // when all four strings match.
        if (o == null || getClass() != o.getClass()) return false;
        DefaultUserInfo that = (DefaultUserInfo) o;
        // Objects.equals treats two nulls as equal, so two instances made by the no-argument
        // constructor are equal.
        return Objects.equals(userName, that.userName) && Objects.equals(passwordStrategy, that.passwordStrategy) && Objects.equals(password, that.password) && Objects.equals(authenticator, that.authenticator);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects always get equal hash codes.
        return Objects.hash(userName, passwordStrategy, password, authenticator);
    }
}
