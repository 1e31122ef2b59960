/*
 * Mongo repository for AppIdentity that adds discriminant-based lookup to the generic
 * MongoRepoBase query builder. queryBuilder pins the query to the current principal's tenant. When
 * the query carries an identity discriminant with keys or names, queryBuilder first calls
 * findByQueryByDisc, which fetches candidates by key, name or email and scores each one in the
 * local Scored class. The ids that survive then restrict the main query, which goes on to filter
 * by names, user, identity keys and enabled identity types.
 */
package net.obnevex.protos.identities.dal.mongodb.repo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoHelper;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.identities.dal.mongodb.entity.MongoAppIdentity;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.model.AppIdentityDiscriminant;
import net.obnevex.protos.identities.infra.model.AppIdentityKeyInfo;
import net.obnevex.protos.identities.infra.model.AppIdentityType;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.identities.infra.util.AppIdentitiesInfraUtils;
import net.obnevex.protos.modules.identities.dal.api.AppIdentityRepo;

import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.stereotype.Repository;

@Repository
@GeneratorKeep
public class MongoAppIdentityRepo extends MongoRepoBase<AppIdentity, AppIdentityRef, AppIdentityQuery, MongoAppIdentity> implements AppIdentityRepo {

    public MongoAppIdentityRepo() {
        super(AppIdentity.class, AppIdentityRef.class, AppIdentityQuery.class, MongoAppIdentity.class);
    }

    /**
     * Returns the best candidates for the discriminant within the tenant: a list holding one exact
     * match, or else all name matches, or else an empty list. Candidates come from a loose OR
     * query and are then checked strictly in Scored, so a document pulled in by one loose term can
     * still be rejected.
     */
    private List<AppIdentity> findByQueryByDisc(AppIdentityDiscriminant d, String tenant) {
        AppIdentityQuery q = new AppIdentityQuery();
        // The query asks for at most ten candidates, so scoring only sees that many.
        q.limit(10);
        q.whereTenant(tenant);
        String fullName = AppIdentitiesInfraUtils.getFullName(
                d.getFirstName(), d.getLastName()
        );
        // The tenant must match, and at least one OR branch must hold: any discriminant key id in
        // identities.id, first and last name together, the joined full name in name, or any email
        // in either contact field. A missing identity or email list passes null for its branch.
        // Other addresses are not queried here, though Scored accepts them.
        Criteria criteria = MongoRepoHelper.and(
                MongoRepoHelper.whereIsNonNull("tenant", tenant),
                MongoRepoHelper.or(
                        d.getIdentities() == null ? null : MongoRepoHelper.or(d.getIdentities().stream().map(x -> MongoRepoHelper.whereIsNonNull("identities.id", x == null ? null : x.getId()))
                                .toArray(Criteria[]::new)),
                        MongoRepoHelper.and(
                                MongoRepoHelper.whereIsNonNull("person.firstName", d.getFirstName()),
                                MongoRepoHelper.whereIsNonNull("person.lastName", d.getLastName())
                        ),
                        MongoRepoHelper.whereIsNonNull("name", fullName),
                        d.getEmails() == null ? null : MongoRepoHelper.or(d.getEmails().stream()
                                .map(
                                        x -> MongoRepoHelper.whereIsNonNull("contact.emailAddress", x)
                                ).toArray(Criteria[]::new)
                        ),
                        d.getEmails() == null ? null : MongoRepoHelper.or(d.getEmails().stream()
                                .map(
                                        x -> MongoRepoHelper.whereIsNonNull("contact.privateEmailAddress", x)
                                ).toArray(Criteria[]::new))
                )
        );
        // score: 1 = exact identity/email match, 2 = name match, -1 = conflicting
        class Scored {

            AppIdentity value;
            /**
             * Stays 0 when no rule applies; any score not above zero is dropped after scoring.
             */
            int score;

            public Scored(AppIdentity value, AppIdentityDiscriminant d) {
                this.value = value;
                boolean exactFound = false;
                boolean exactIdentityInvalid = false;
                boolean fullNameFound = false;
                boolean fullNameInvalid = false;
                // Each discriminant key must be found on the candidate with the same id and the
                // same type id. A key whose id matches under another type, or that has no match at
                // all, marks the candidate invalid. A key with no type never sets someFound, so it
                // also counts as unmatched.
                if (d.getIdentities() != null) {
                    for (AppIdentityKeyInfo i : d.getIdentities()) {
                        boolean someFound = false;
                        if (value.getIdentities() != null) {
                            for (AppIdentityKeyInfo j : value.getIdentities()) {
                                if (i.getId() != null && i.getId().equals(j.getId())) {
                                    if (i.getType() != null && j.getType() != null && j.getType().getId() != null && j.getType().getId().equals(i.getType().getId())) {
                                        exactFound = true;
                                        someFound = true;
                                    } else if (i.getType() != null) {
                                        exactIdentityInvalid = true;
                                    }
                                }
                            }
                        }
                        if (!someFound) {
                            exactIdentityInvalid = true;
                        }
                    }
                }
                // Emails are compared against the candidate's main, private and other addresses
                // after blanks are removed. Only the discriminant side is stripped, and
                // HashSet.contains makes the comparison case-sensitive.
                if (d.getEmails() != null && value.getContact() != null) {
                    Set<String> allAdresses = new HashSet<String>();
                    allAdresses.add(value.getContact().getEmailAddress());
                    allAdresses.add(value.getContact().getPrivateEmailAddress());
                    if (value.getContact().getOtherAddresses() != null) {
                        allAdresses.addAll(value.getContact().getOtherAddresses());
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
                // Names are only consulted when no key or email matched and no key conflicted.
                // With both names given, both must equal the stored ones after normalizeString;
                // with only one given, only that one is compared. Any mismatch marks the candidate
                // invalid, and a candidate with no person data gets no name flags and stays at 0.
                if (!exactFound && !exactIdentityInvalid) {
                    if (value.getPerson() != null) {
                        if (!NBlankable.isBlank(d.getFirstName()) && !NBlankable.isBlank(d.getLastName())) {
                            if (Objects.equals(NStringUtils.normalizeString(d.getFirstName()), NStringUtils.normalizeString(value.getPerson().getFirstName()))
                                    && Objects.equals(NStringUtils.normalizeString(d.getLastName()), NStringUtils.normalizeString(value.getPerson().getLastName()))) {
                                fullNameFound = true;
                            } else {
                                fullNameInvalid = true;
                            }
                        } else {
                            if (!NBlankable.isBlank(d.getFirstName())) {
                                if (Objects.equals(NStringUtils.normalizeString(d.getFirstName()), NStringUtils.normalizeString(value.getPerson().getFirstName()))) {
                                    fullNameFound = true;
                                } else {
                                    fullNameInvalid = true;
                                }
                            }
                            if (!NBlankable.isBlank(d.getLastName())) {
                                if (Objects.equals(NStringUtils.normalizeString(d.getLastName()), NStringUtils.normalizeString(value.getPerson().getLastName()))) {
                                    fullNameFound = true;
                                } else {
                                    fullNameInvalid = true;
                                }
                            }
                        }
                    }
                }
                // The order of checks sets the priority: an exact hit wins even over a conflict.
                // So a discriminant with two keys, one matching by id and type and the other
                // absent, still scores 1.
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
        // Scores of 0 and -1 are dropped and the rest are sorted ascending, so any 1 comes before
        // every 2; the stable sort keeps page order among equal scores.
        List<Scored> all = MongoRepoHelper.getPageContent(mongoTemplate, q, criteria, MongoAppIdentity.class).stream()
                .map(this::fromMongo).map(x -> new Scored(x, d)).
                filter(x -> x.score > 0)
                .sorted(Comparator.comparing(x -> x.score)).collect(Collectors.toList());
        if (all.isEmpty()) {
            return Collections.emptyList();
        }
        // An exact match is returned alone, the first one if several exist: scores A=1 and B=2
        // give [A].
        if (all.get(0).score == 1) {
            return new ArrayList<>(Arrays.asList(all.get(0).value));
        }
        // Reached only when every survivor scored 2, so all name matches are returned, e.g. B=2
        // and D=2 give [B, D].
        return all.stream().map(x -> x.value).collect(Collectors.toList());
    }

    @Override
    public MongoQueryBuilderWithRepo<AppIdentity, AppIdentityRef, AppIdentityQuery, MongoAppIdentity> queryBuilder(AppIdentityQuery q) {
        if (q == null) {
            q = new AppIdentityQuery();
        }
        // The tenant always comes from the current principal, replacing any tenant the caller set,
        // and it is reused for the discriminant lookup below.
        q.setTenant(AppPrincipal.of().getTenant());
        AppIdentityDiscriminant d = q.getIdentityDiscriminant();
        if (d != null) {
            // Emails alone do not trigger the lookup; it needs at least one identity key or a
            // non-blank first or last name.
            if ((d.getIdentities() != null && !d.getIdentities().isEmpty())
                    || !NBlankable.isBlank(d.getFirstName())
                    || !NBlankable.isBlank(d.getLastName())) {
                List<AppIdentity> found = findByQueryByDisc(d, q.getTenant());
                if (found.isEmpty()) {
                    // With no candidate left, the query is forced to match nothing instead of
                    // dropping the discriminant and matching everything.
                    q.whereNever();
                } else {
                    // The main query keeps its other filters but is limited to the refs of the
                    // scored matches.
                    q.whereId().includeAll(found.stream().map(x -> x.toRef()).collect(Collectors.toList()));
                }
            }
        }
        // super.queryBuilder receives q after the tenant and id changes above, so this call must
        // stay after them.
        return super.queryBuilder(q)
                .whereIsNonNull("person.firstName", q.getFirstName())
                .whereIsNonNull("person.lastName", q.getLastName())
                .whereRefQuerySelector("user", q.whereUser())
                .whereCriteria(MongoRepoHelper.whereContainsMappedVal("identities.id", q.whereIdentityKey(), AppIdentityKeyInfo::getId))
                .doWith(me -> {
                    // The in-list adds one condition that info.<type name>.enabled is true for any
                    // of its types, and the eq value adds the same condition for its type.
                    if (!me.getQuery().whereType().isEmpty()) {
                        List<Criteria> typeCriteria = new ArrayList<>();
                        // A type whose name() is P maps to the path info.P.enabled, and an empty
                        // in-list adds no OR.
                        for (AppIdentityType value : me.getQuery().whereType().getIn()) {
                            typeCriteria.add(Criteria.where("info." + value.name() + ".enabled").is(true));
                        }
                        if (!typeCriteria.isEmpty()) {
                            me.whereCriteria(MongoRepoHelper.or(typeCriteria.toArray(new Criteria[0])));
                        }
                        // The eq value is added as its own condition alongside the OR, so it is
                        // checked on its own even when the in-list is also set.
                        if (me.getQuery().whereType().getEq() != null) {
                            me.whereBooleanIs("info." + me.getQuery().whereType().getEq().name() + ".enabled", true, false);
                        }
                    }
                })
                ;
    }
}
