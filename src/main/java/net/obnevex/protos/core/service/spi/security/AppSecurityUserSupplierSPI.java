/*
 * Loads user data by one of three keys: user reference, user name or email. Each lookup returns
 * NOptional.
 */
package net.obnevex.protos.core.service.spi.security;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.security.AppUserData;

public interface AppSecurityUserSupplierSPI {

    NOptional<AppUserData> loadUserByRef(AppUserRef ref);

    NOptional<AppUserData> loadUserByUserName(String userName);

    NOptional<AppUserData> loadUserByEmail(String email);

}
