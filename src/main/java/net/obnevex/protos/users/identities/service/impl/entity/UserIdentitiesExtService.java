/*
 * Resolves an identity from the request's snapshot through the identities module and, when the
 * request asks for it, links that identity to a user account. The link either reuses the one user
 * that matches or creates a new user. An id from the request's identity reference replaces the
 * snapshot's id before the lookup. An empty lookup result is returned as is and no user work
 * happens. Finding more than one matching user aborts with an IllegalArgumentException.
 */
package net.obnevex.protos.users.identities.service.impl.entity;

import java.util.List;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.service.impl.security.AppFirewall;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.users.identities.infra.model.FindOrCreateIdentityBySnapshotRequest;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.query.AppUserContactCriteria;
import net.obnevex.protos.users.infra.query.AppUserQuery;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserIdentitiesExtService {
    @Autowired
    private AppIdentitiesModule identities;
    @Autowired
    private AppUsersModule users;

    public NOptional<AppIdentity> findOrCreateIdentityBySnapshot(FindOrCreateIdentityBySnapshotRequest request) {
        AppIdentity snapshot = request.getIdentitySnapshot();
        // A missing snapshot becomes a blank identity, so the id from the request can still be set
        // and the lookup still runs.
        if (snapshot == null) {
            snapshot = new AppIdentity();
        }
        // The explicit identity reference takes priority over any id carried by the snapshot, and
        // the id is written onto the snapshot object itself.
        if (request.getIdentity() != null) {
            snapshot.setId(request.getIdentity().getId());
        }
        NOptional<AppIdentity> found = identities.findOrCreateIdentityBySnapshot(snapshot);
        // With no identity found there is nothing to link, so the empty optional passes straight
        // through.
        if (!found.isPresent()) {
            return found;
        }
        AppIdentity identity = found.get();
        if (request.isCreateUser()) {
            // Only identities with no user yet get linked, so an existing link is kept even when
            // createUser is set.
            if (identity.getUser() == null) {
                // The login comes from the person's first and last name, and each name is null
                // when the identity has no person.
                String canonicalLogin = AppFirewall.createCanonicalLogin(
                        identity.getPerson() == null ? null : identity.getPerson().getFirstName(),
                        identity.getPerson() == null ? null : identity.getPerson().getLastName()
                );
                AppUserContactCriteria userContactCriteria = new AppUserContactCriteria()
                        .setFirstName(identity.getPerson() == null ? null : identity.getPerson().getFirstName())
                        .setLastName(identity.getPerson() == null ? null : identity.getPerson().getLastName())
                        .setEmailAddress(identity.getContact() == null ? null : identity.getContact().getEmailAddress())
                        .setPhoneNumber(identity.getContact() == null ? null : identity.getContact().getPhoneNumber());
                // The user query combines the canonical login with the contact criteria, and the
                // count of results picks the branch. Two or more results throw, exactly one result
                // is linked, and zero results create a new enabled user whose name and short name
                // are both the login.
                List<AppUser> foundUsers = users.findUsersByQuery(new AppUserQuery().whereName().is(canonicalLogin).whereUserContactCriteria(userContactCriteria));
                if (foundUsers.size() > 1) {
                    throw new IllegalArgumentException("Ambiguous user " + canonicalLogin);
                } else if (foundUsers.size() == 1) {
                    identity.setUser(foundUsers.get(0).toRef());
                } else {
                    AppUser user = new AppUser();
                    user.setEnabled(true);
                    user.setShortName(canonicalLogin);
                    user.setName(canonicalLogin);
                    user.setFirstName(userContactCriteria.getFirstName());
                    user.setLastName(userContactCriteria.getLastName());
                    user.setPhoneNumber(userContactCriteria.getPhoneNumber());
                    user.setEmailAddress(userContactCriteria.getEmailAddress());
                    // The user is added before its reference is taken, so the reference is built
                    // from the user after the add call.
                    users.addUser(user);
                    identity.setUser(user.toRef());
                }
            }
        }
        return NOptional.of(identity);
    }

}
