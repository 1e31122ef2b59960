/*
 * Plain AppContentContact holding an email address, a phone number and a user reference. Each is
 * set through a setter that returns the same instance for chaining, and each getter returns the
 * stored value, null until set.
 */
package net.obnevex.protos.extensions.share.infra;

import java.util.Map;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;

public class DefaultAppContentContact implements AppContentContact {
    private String emailAddress;
    private String phoneNumber;
    private AppUserRef user;
    private Map<String,String> properties;

    @Override
    public String getEmailAddress() {
        return emailAddress;
    }

    public DefaultAppContentContact setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
        return this;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public DefaultAppContentContact setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    @Override
    public AppUserRef getUser() {
        return user;
    }

    public DefaultAppContentContact setUser(AppUserRef user) {
        this.user = user;
        return this;
    }

    /**
     * Returns null both when no property map is held and when the name is absent, so callers
     * cannot tell the two cases apart.
     */
    @Override
    public String getProperty(String name) {
        if(properties!=null){
            return properties.get(name);
        }
        return null;
    }
}
