/*
 * Read-only contact: email, phone, user reference and named string properties.
 */
package net.obnevex.protos.extensions.share.infra;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;

public interface AppContentContact {
    String getEmailAddress();

    String getPhoneNumber();

    AppUserRef getUser();

    String getProperty(String name);
}
