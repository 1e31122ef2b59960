/*
 * Narrows identity queries by user permissions before they run, and ranks a candidate identity
 * against an identity discriminant. When a query carries an allowed-permission filter or a
 * user-group filter, transformQuery asks the users supplier which users qualify, then either
 * restricts the query's user condition to them or turns the query into one that matches nothing.
 * Scored pairs an identity with an integer score, computed once in its constructor from identity
 * keys, email addresses and person names.
 */
package net.obnevex.protos.identities.service.impl.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.dal.AppQueryInterceptor;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.security.AppUserAllowedPermissionsQuery;
import net.obnevex.protos.core.service.api.security.AppUsersSupplier;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.model.AppIdentityDiscriminant;
import net.obnevex.protos.identities.infra.model.AppIdentityKeyInfo;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class AppIdentityQueryInterceptor implements AppQueryInterceptor<AppIdentityQuery> {
    /**
     * Injected as a lazy proxy, so the supplier bean is only resolved when transformQuery first
     * calls it.
     */
    @Autowired
    @Lazy
    private AppUsersSupplier appUsersSupplier;

    @Override
    public AppIdentityQuery transformQuery(AppIdentityQuery q) {
        // Only queries with a permission filter or a direct or effective user-group filter are
        // transformed; any other query is returned as given.
        if (q.getAllowed() != null
                || !q.whereUserGroup().isEmpty()
                || !q.whereEffectiveUserGroup().isEmpty()
        ) {
            // The supplier only accepts inclusion lists, so a "not in" entry on user groups or
            // users makes the method throw rather than be silently dropped.
            if (!q.whereUserGroup().getNin().isEmpty()) {
                throw new IllegalArgumentException("Exclusions are not supported");
            }
            if (!q.whereUser().getNin().isEmpty()) {
                throw new IllegalArgumentException("Exclusions are not supported");
            }
            // The group and user inclusion sets are copied into new lists for the supplier query.
            List<AppUserRef> t = appUsersSupplier.findUserRefsByAllowedPermissionsQuery(new AppUserAllowedPermissionsQuery()
                    .setPermissionInfo(q.getAllowed())
                    .setUserGroups(new ArrayList<>(q.whereUserGroup().getIn()))
                    .setUsers(new ArrayList<>(q.whereUser().getIn()))
            );
            // No qualifying user means the query must return nothing, so whereNever is applied and
            // the query is returned at once.
            if (t.isEmpty()) {
                q.whereNever();
                return q;
            } else {
                // Keeps only the users the supplier returned in the query's user condition.
                q.whereUser().retainAll(t);
            }
        }
        return q;
    }

    /**
     * score stays 0 when none of the rules at the end of the constructor applies.
     */
    private static class Scored {
        AppIdentity value;
        int score;

        public Scored(AppIdentity value, AppIdentityDiscriminant d) {
            this.value = value;
            boolean exactFound = false;
            boolean exactIdentityInvalid = false;
            boolean fullNameFound = false;
            boolean fullNameInvalid = false;
            // A requested key counts as found only when both its id and its type id equal a
            // candidate key's. A requested key that is never found this way marks the identity
            // invalid, as does a same-id key with another type when a type was requested. Example:
            // requested id "A" with type T1 against a candidate holding "A" with T2 gives
            // exactIdentityInvalid.
            if (d.getIdentities() != null) {
                for (AppIdentityKeyInfo i : d.getIdentities()) {
                    boolean someFound = false;
                    for (AppIdentityKeyInfo j : this.value.getIdentities()) {
                        if (i.getId() != null && i.getId().equals(j.getId())) {
                            if (i.getType() != null && (j.getType().getId() != null) && (i.getType().getId() != null) && (j.getType().getId().equals(i.getType().getId()))) {
                                exactFound = true;
                                someFound = true;
                                continue;
                            }
                            if (i.getType() != null) {
                                exactIdentityInvalid = true;
                            }
                        }
                    }
                    if (!someFound) {
                        exactIdentityInvalid = true;
                    }
                }
            }
            // Blank or null addresses are removed first, and each requested email is stripped
            // before lookup; a single hit is enough for exactFound.
            if (d.getEmails() != null && this.value.getContact() != null) {
                Set<String> allAdresses = new HashSet<>();
                allAdresses.add(this.value.getContact().getEmailAddress());
                allAdresses.add(this.value.getContact().getPrivateEmailAddress());
                if (this.value.getContact().getOtherAddresses() != null) {
                    allAdresses.addAll(this.value.getContact().getOtherAddresses());
                }
                allAdresses.removeIf(NBlankable::isBlank);
                if (!allAdresses.isEmpty()) {
                    for (String s : d.getEmails()) {
                        s = NStringUtils.strip(s);
                        if (allAdresses.contains(s)) {
                            exactFound = true;
                        }
                    }
                }
            }
            // Names are compared only when keys and emails gave neither a match nor an invalid
            // key, and the candidate has a person.
            if (!exactFound && !exactIdentityInvalid && this.value.getPerson() != null) {
                // With one name part given, only that part is compared; with both given, both must
                // match. With neither given, no name flag is set.
                if (NBlankable.isBlank(d.getFirstName()) || NBlankable.isBlank(d.getLastName())) {
                    if (!NBlankable.isBlank(d.getFirstName())) {
                        if (Objects.equals(NStringUtils.normalizeString(d.getFirstName()), NStringUtils.normalizeString(this.value.getPerson().getFirstName()))) {
                            fullNameFound = true;
                        } else {
                            fullNameInvalid = true;
                        }
                    }
                    if (!NBlankable.isBlank(d.getLastName())) {
                        if (Objects.equals(NStringUtils.normalizeString(d.getLastName()), NStringUtils.normalizeString(this.value.getPerson().getLastName()))) {
                            fullNameFound = true;
                        } else {
                            fullNameInvalid = true;
                        }
                    }
                } else {
                    if (Objects.equals(NStringUtils.normalizeString(d.getFirstName()), NStringUtils.normalizeString(this.value.getPerson().getFirstName()))
                            &&
                            Objects.equals(NStringUtils.normalizeString(d.getLastName()), NStringUtils.normalizeString(this.value.getPerson().getLastName()))
                    ) {
                        fullNameFound = true;
                    } else {
                        fullNameInvalid = true;
                    }
                }
            }
            // Precedence: an exact match scores 1 even if a key was invalid; an invalid key or a
            // name mismatch scores -1; a name match scores 2. A matching first name with a
            // mismatching last name therefore scores -1.
            if (exactFound) {
                score = 1;
            } else if (exactIdentityInvalid) {
                score = -1;
            } else if (fullNameInvalid) {
                score = -1;
            } else if (fullNameFound) {
                score = 2;
            }
        }

    }
}
