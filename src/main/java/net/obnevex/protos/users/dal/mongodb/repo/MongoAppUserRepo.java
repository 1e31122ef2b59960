/*
 * Serves application users from MongoDB by turning an AppUserQuery into conditions on the stored
 * user documents. queryBuilder adds selectors for groups, permissions, flags, email and phone,
 * and, when the query carries an allowed-permission descriptor, keeps only users whose stored
 * permissions grant it. The find and count methods hand off to the base repository unless the
 * query has contact criteria. With contact criteria they load the matching users and filter them
 * in memory, so ref lookup and counting both go through findByQuery. Queries flagged isNever
 * return an empty result without running a database query.
 */
package net.obnevex.protos.users.dal.mongodb.repo;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilder;
import net.obnevex.protos.core.dal.mongodb.repo.MongoQueryBuilderWithRepo;
import net.obnevex.protos.core.dal.mongodb.repo.MongoRepoBase;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.GeneratorKeep;
import net.obnevex.protos.core.infra.model.security.AppPermissionInfo;
import net.obnevex.protos.users.dal.api.AppUserRepo;
import net.obnevex.protos.users.dal.mongodb.entity.MongoAppUser;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.query.AppUserContactCriteria;
import net.obnevex.protos.users.infra.query.AppUserQuery;

import org.springframework.stereotype.Repository;

@Repository
@GeneratorKeep
public class MongoAppUserRepo
        extends MongoRepoBase<
        AppUser,
        AppUserRef,
        AppUserQuery,
        MongoAppUser
        > implements AppUserRepo {

    /**
     * Passes the domain, ref, query and Mongo entity classes to the base repository, which uses
     * them to map between stored documents and AppUser.
     */
    public MongoAppUserRepo() {
        super(AppUser.class,
                AppUserRef.class,
                AppUserQuery.class,
                MongoAppUser.class);
    }

    @Override
    public MongoQueryBuilderWithRepo<AppUser, AppUserRef, AppUserQuery, MongoAppUser> queryBuilder(AppUserQuery q) {
        // A null query is replaced by a default AppUserQuery so every q.where... call below can be
        // made without null checks.
        if (q == null) {
            q = new AppUserQuery();
        }
        return super.queryBuilder(q)

                .whereRefQuerySelectorMemberOf("groups", q.whereUserGroup())
                .whereRefQuerySelectorMemberOf("effectiveGroups", q.whereEffectiveUserGroup())
                .whereRefQuerySelectorMemberOf("effectivePermissions", q.whereEffectivePermissions())
                .whereBooleanQuerySelector("enabled", q.whereUserEnabled())
                .whereBooleanQuerySelector("admin", q.whereUserAdmin())
                .whereStringQuerySelector("emailAddress", q.whereEmailAddress())
                .whereStringQuerySelector("phoneNumber", q.wherePhoneNumber())


                .doWith(me -> {
                    // The allowed descriptor names a permission plus the groups and users it is
                    // being checked for; without it no permission restriction is added.
                    AppPermissionInfo allowed = me.getQuery().getAllowed();
                    if (allowed != null) {
                        me.empty();
                        //this is customized for permissions
                        boolean someGroups = allowed.getGroups() != null && allowed.getGroups().size() > 0;
                        boolean someUsers = allowed.getUsers() != null && allowed.getUsers().size() > 0;
                        // Groups and users count only when their collections are non-null and
                        // non-empty.
                        if (someGroups || someUsers) {
                            MongoQueryBuilder<AppUserRef, AppUserQuery, MongoAppUser> g = null;
                            MongoQueryBuilder<AppUserRef, AppUserQuery, MongoAppUser> u = null;
                            if (someGroups) {
                                {
                                    g = me.empty();
                                    // Read and write have their own document fields, and any other
                                    // permission name is nested by name, so name "approve" targets
                                    // "permissions.otherPermissions.approve.groups".
                                    switch (allowed.getName()) {
                                        case "read":
                                            g.whereContainsVal2("permissions.readPermission.groups", allowed.getGroups());
                                            break;
                                        case "write":
                                            g.whereContainsVal2("permissions.writePermission.groups", allowed.getGroups());
                                            break;
                                        default:
                                            g.whereContainsVal2("permissions.otherPermissions." + allowed.getName() + ".groups", allowed.getGroups());
                                            break;
                                    }
                                }
                            }
                            // A user list matches either through the permission's user list or
                            // through the owner field. Both conditions are built on separate
                            // builders and joined with or.
                            if (someUsers) {
                                MongoQueryBuilder<AppUserRef, AppUserQuery, MongoAppUser> o = null;
                                {
                                    u = me.empty();
                                    switch (allowed.getName()) {
                                        case "read":
                                            u.whereContainsVal2("permissions.readPermission.users", allowed.getUsers());
                                            break;
                                        case "write":
                                            u.whereContainsVal2("permissions.writePermission.users", allowed.getUsers());
                                            break;
                                        default:
                                            u.whereContainsVal2("permissions.otherPermissions." + allowed.getName() + ".users", allowed.getUsers());
                                            break;
                                    }
                                }
                                {
                                    o = me.empty();
                                    o.whereContainsVal2("permissions.owner", allowed.getUsers());
                                }
                                // The user-side condition becomes (permission users match) or
                                // (owner matches), so a listed user who owns the record passes
                                // even if the permission does not list them.
                                u = u.or(o);
                            }
                            // The group and user conditions are joined with or and then and-ed
                            // onto the main query. Example: name "read", groups [G1], users [U1]
                            // keeps users whose read groups match G1, whose read users match U1,
                            // or whose owner matches U1.
                            if (g != null && u != null) {
                                me.and(g.or(u));
                            } else if (g != null) {
                                me.and(g);
                            } else if (u != null) {
                                me.and(u);
                            }
                        } else {
                            // With no groups and no users, only an all flag set to true leaves the
                            // query unrestricted. A null or false flag makes the query match
                            // nothing.
                            if (allowed.getAll() != null && allowed.getAll()) {
                                //equivalent to True
                            } else {
                                me.whereFalse();
                            }
                        }
                    }
                })


                ;
    }

    @Override
    public List<AppUserRef> findRefsByQuery(AppUserQuery q) {
        if (q == null) {
            q = new AppUserQuery();
        }
        // A query flagged isNever returns a new empty list without building a query.
        if (q.isNever()) {
            return new ArrayList<>();
        }
        AppUserContactCriteria userContactCriteria = q.getUserContactCriteria();
        if (userContactCriteria == null) {
            return super.findRefsByQuery(q);
        } else {
            // Contact criteria are applied in memory by findByQuery, so refs are taken from the
            // filtered users and not from a refs-only query.
            return findByQuery(q).stream().map(AppUserRef::of).toList();
        }
    }

    @Override
    public List<AppUser> findByQuery(AppUserQuery q) {
        if (q == null) {
            q = new AppUserQuery();
        }
        if (q.isNever()) {
            return new ArrayList<>();
        }
        AppUserContactCriteria userContactCriteria = q.getUserContactCriteria();
        if (userContactCriteria == null) {
            return super.findByQuery(q);
        } else {
            // The database query applies every selector from queryBuilder. The contact criteria
            // are applied afterwards to the loaded list.
            List<AppUser> baseResult;
            baseResult = queryBuilder(q).getResultList();

            if (userContactCriteria != null) {
                baseResult = baseResult.stream().filter(x -> {
                    // Each contact field is compared only when both the user's value and the
                    // criteria value are non-blank, so a blank value on either side passes. A user
                    // with no phone number is kept even when the criteria give one.
                    if (!NBlankable.isBlank(x.getFirstName()) && !NBlankable.isBlank(userContactCriteria.getFirstName())) {
                        if (!compareNames(x.getFirstName(), userContactCriteria.getFirstName())) {
                            return false;
                        }
                    }
                    if (!NBlankable.isBlank(x.getLastName()) && !NBlankable.isBlank(userContactCriteria.getLastName())) {
                        if (!compareNames(x.getLastName(), userContactCriteria.getLastName())) {
                            return false;
                        }
                    }
                    if (!NBlankable.isBlank(x.getEmailAddress()) && !NBlankable.isBlank(userContactCriteria.getEmailAddress())) {
                        if (!compareNames(x.getEmailAddress(), userContactCriteria.getEmailAddress())) {
                            return false;
                        }
                    }
                    if (!NBlankable.isBlank(x.getPhoneNumber()) && !NBlankable.isBlank(userContactCriteria.getPhoneNumber())) {
                        if (!comparePhones(x.getPhoneNumber(), userContactCriteria.getPhoneNumber())) {
                            return false;
                        }
                    }
                    return true;
                }).collect(Collectors.toList());
            }

            return baseResult;
        }
    }

    /**
     * Returns 0 for isNever queries. With contact criteria, the count is the size of the in-memory
     * filtered list, because the database count cannot apply that filter.
     */
    @Override
    public long countByQuery(AppUserQuery q) {
        if (q == null) {
            q = new AppUserQuery();
        }
        if (q.isNever()) {
            return 0;
        }
        AppUserContactCriteria userContactCriteria = q.getUserContactCriteria();
        if (userContactCriteria == null) {
            return super.countByQuery(q);
        } else {
            return findByQuery(q).size(); //TODO THIS IS VERY NOT OPTIMAL
        }

    }

    /**
     * Both comparisons ignore case and surrounding whitespace, so " Ann " matches "ann". Phone
     * numbers are compared as whole strings, so "+1 555" and "+1555" do not match.
     */
    private boolean comparePhones(String a, String b) {
        return a.toLowerCase().trim().equals(b.toLowerCase().trim());
    }

    private boolean compareNames(String a, String b) {
        return a.toLowerCase().trim().equals(b.toLowerCase().trim());
    }
}
