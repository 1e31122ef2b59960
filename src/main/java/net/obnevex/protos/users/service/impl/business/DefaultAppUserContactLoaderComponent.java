/*
 * Loads user contact records for the security layer by querying users through the user service and
 * copying each match into a contact object. Each public lookup builds a user query by ref, group,
 * group name, user name, email or phone number, runs it, and passes every result through one
 * conversion method. The group-name lookup works in two steps: it first resolves matching group
 * refs through the group service, then queries users against those refs. Blank group inputs and
 * group names with no match give an empty list without any user query.
 */
package net.obnevex.protos.users.service.impl.business;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.security.AppUserContact;
import net.obnevex.protos.core.service.api.security.AppUserContactLoaderComponent;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.query.AppUserGroupQuery;
import net.obnevex.protos.users.infra.query.AppUserQuery;
import net.obnevex.protos.users.service.impl.entity.AppUserGroupService;
import net.obnevex.protos.users.service.impl.entity.AppUserService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DefaultAppUserContactLoaderComponent implements AppUserContactLoaderComponent {

    @Autowired
    private AppUserService userService;

    @Autowired
    private AppUserGroupService userGroupService;

    @Override
    public NOptional<AppUserContact> loadUserContactById(AppUserRef id) {
        // An empty optional passes through unchanged when no user matches the ref, so the
        // conversion runs only for a found user.
        return userService.findUserByRef(id).map(this::userToContact);
    }

    /**
     * The contact's user name comes from the user's name field, and custom properties start as a
     * new empty map for each contact.
     */
    private AppUserContact userToContact(AppUser user) {
        AppUserContact c = new AppUserContact();
        c.setId(user.getId());
        c.setEmailAddress(user.getEmailAddress());
        c.setFirstName(user.getFirstName());
        c.setLastName(user.getLastName());
        c.setPhoneNumber(user.getPhoneNumber());
        c.setPhoto(user.getPhoto());
        c.setUserName(user.getName());
        c.setCustomProperties(new HashMap<>());
        return c;
    }

    @Override
    public List<AppUserContact> loadUserContactByGroupId(AppUserGroupRef userGroup) {
        // A blank group ref returns an empty list at once, so the user query is never built with
        // it.
        if (NBlankable.isBlank(userGroup)) {
            return new ArrayList<>();
        }
        return userService.findUsersByQuery(new AppUserQuery()
                        .whereUserGroup().is(userGroup)
                ).stream()
                .map(this::userToContact).toList();
    }

    @Override
    public List<AppUserContact> loadUserContactByGroupName(String userGroupName) {
        if (NBlankable.isBlank(userGroupName)) {
            return new ArrayList<>();
        }
        // One name can match several groups, so all their refs are collected before users are
        // queried.
        List<AppUserGroupRef> g = userGroupService.findUserGroupRefsByQuery(new AppUserGroupQuery()
                .whereName().is(userGroupName)
        );
        // Stopping here keeps the user query from running against an empty set of group refs.
        if (g.isEmpty()) {
            return new ArrayList<>();
        }
        // Users are filtered against every resolved group ref through includeAll, and end() closes
        // that condition before the query runs.
        return userService.findUsersByQuery(new AppUserQuery()
                        .whereUserGroup().includeAll(g).end()
                ).stream()
                .map(this::userToContact).toList();
    }

    @Override
    public List<AppUserContact> loadUserContactByUserName(String name) {
        // The name is trimmed before matching, so " bob " is looked up as "bob". Unlike the group
        // lookups there is no blank check. Results come from Stream.toList, so the returned list
        // is unmodifiable, while the early returns above give a mutable ArrayList.
        return userService.findUsersByQuery(new AppUserQuery()
                        .whereName().is(NStringUtils.trim(name))
                ).stream()
                .map(this::userToContact).toList();
    }

    @Override
    public List<AppUserContact> loadUserContactByEmail(String email) {
        return userService.findUsersByQuery(new AppUserQuery()
                        .whereEmailAddress().is(NStringUtils.trim(email))
                ).stream()
                .map(this::userToContact).toList();
    }

    @Override
    public List<AppUserContact> loadUserContactByPhoneNumber(String phoneNumber) {
        return userService.findUsersByQuery(new AppUserQuery()
                        .wherePhoneNumber().is(NStringUtils.trim(phoneNumber))
                ).stream()
                .map(this::userToContact).toList();
    }

}
