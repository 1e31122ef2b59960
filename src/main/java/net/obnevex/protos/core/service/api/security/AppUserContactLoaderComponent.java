/*
 * Declares lookups of user contacts by several keys. Only the lookup by user reference returns a
 * single optional contact. Lookups by user name, email, phone number, group reference or group
 * name return lists, which allows several matches per key.
 */
package net.obnevex.protos.core.service.api.security;

import java.util.List;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.security.AppUserContact;

public interface AppUserContactLoaderComponent {

    NOptional<AppUserContact> loadUserContactById(AppUserRef ref);
    List<AppUserContact> loadUserContactByUserName(String userName);
    List<AppUserContact> loadUserContactByEmail(String email);
    List<AppUserContact> loadUserContactByPhoneNumber(String phoneNumber);
    List<AppUserContact> loadUserContactByGroupId(AppUserGroupRef groupRef);
    List<AppUserContact> loadUserContactByGroupName(String groupName);
}
