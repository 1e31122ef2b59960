/*
 * Decides whether the current principal may act on objects, belongs to user groups or holds
 * permissions. The boolean checks return quietly. When a check fails, it appends a reason to the
 * shared `checked` list, and most failing checks also set `error`. The `require*` methods turn a
 * failed check into an `AppSecurityException`. Some of them do this through `throwError`, which
 * reads that accumulated state. Others throw directly with their own message and code.
 * Object-level decisions go to `AppSecurityService` through the private `Wrapper`. Group and
 * permission checks compare names taken from the principal. The state is never reset, so one
 * instance reports every failure recorded since it was created.
 */
package net.obnevex.protos.core.service.impl.security;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.obnevex.nuts.reflect.NReflectUtils;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.model.AppMessagedPredicate;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserPermissionType;
import net.obnevex.protos.core.infra.util.AppSecurityException;
import net.obnevex.protos.core.infra.util.StringUtils;
import net.obnevex.protos.core.service.api.security.AppSecurityService;

public class AppFirewall {

    /**
     * Holds only the two service calls this class needs. The private constructor can therefore
     * take any implementation of them.
     */
    private final Wrapper securityService;
    private final AppPrincipal principal;
    /**
     * Collects failure reasons across all checks made on this instance. Nothing in the class
     * clears it.
     */
    private final List<String> checked = new ArrayList<>();
    /**
     * Both this flag and a non-empty `checked` must hold before `throwError` throws or the
     * predicate message lists the reasons.
     */
    private boolean error;

    public AppFirewall(AppSecurityService srv, AppPrincipal principal) {
        // Adapts the injected service to `Wrapper` by forwarding each call unchanged.
        this(principal, new Wrapper() {
            @Override
            public boolean isActionAllowed(Object object, AppUserPermissionType action) {
                return srv.isActionAllowed(object, action);
            }

            @Override
            public boolean isObjectWithPermissionsAllowed(AppUserRef owner, String profileExpr) {
                return srv.isObjectWithPermissionsAllowed(owner, profileExpr);
            }
        });
    }

    public static AppFirewall of(){
        return new AppFirewall();
    }

    /**
     * Looks up the security service bean and the current principal once, at construction. A
     * firewall kept past a principal change still checks the old principal.
     */
    public AppFirewall() {
        this(App.getBean(AppSecurityService.class).get(), AppPrincipal.of());
    }

    private interface Wrapper{
        boolean isActionAllowed(Object object, AppUserPermissionType action);

        boolean isObjectWithPermissionsAllowed(AppUserRef owner, String profileExpr);
    }

    private AppFirewall(AppPrincipal principal, Wrapper securityService) {
        this.securityService = securityService;
        this.principal = principal;
    }

    /**
     * Throws only if `isActionAllowed` recorded a failure, since `throwError` needs both `error`
     * and a non-empty `checked`.
     */
    public void requireActionAllowed(WithId object, AppUserPermissionType action){
        if (!isActionAllowed(object,action)) {
            throwError();
        }
    }

    public void requireAdmin(){
        if (!isAdmin()) {
            // The flag is set here because `isAdmin` only appends a message. Without it,
            // `throwError` would return without throwing.
            error=true;
            throwError();
        }
    }

    public boolean isAdmin(){
        // Admin status depends solely on the principal's privileged flag. On failure it records a
        // reason but leaves `error` untouched.
        if (!principal.isPrivileged()) {
            checked.add("Is not Admin not Privileged");
            return false;
        }
        return true;
    }

    /**
     * Builds a filter plus message pair for lists of entities. Filtering and the message both use
     * this firewall's shared failure state.
     */
    public <T extends WithId> AppMessagedPredicate<T> withActionAllowed(AppUserPermissionType action){
        return new AppMessagedPredicate<>(){

            @Override
            public Predicate<T> filter() {
                return new Predicate<T>() {
                    @Override
                    public boolean test(T t) {
                        // Each rejected element goes through `isActionAllowed`, so filtering a
                        // list adds one `checked` entry per rejected item.
                        return isActionAllowed(t, action);
                    }
                };
            }

            @Override
            public Supplier<String> message() {
                // Evaluated only when the message is requested, so it reflects every failure
                // recorded by filtering done before that point.
                return ()->{
                    if(error && !checked.isEmpty()){
                        return principal.getName()
                                + " requires privileges that could not be fulfilled: \n"
                                + String.join("\n", checked);
                    }
                    return "Missing " + action;
                };
            }
        };
    }

    public boolean isActionAllowed(WithId object, AppUserPermissionType action) {
        // A null object is denied without recording a reason or setting `error`.
        if(object==null){
            return false;
        }
        if(!securityService.isActionAllowed(object,action)){
            // `unproxyType` makes the message name the entity class rather than a runtime proxy
            // subclass.
            checked.add("Missing " + action+" on "+object+" of type "+ NReflectUtils.unproxyType(object.getClass()).getSimpleName());
            error=true;
            return false;
        }
        return true;
    }

    public void requiresObjectWithPermissionsAllowed(AppUserRef owner, String profileExpr){
        if (!isObjectWithPermissionsAllowed(owner,profileExpr)) {
            throwError();
        }
    }

    public boolean isObjectWithPermissionsAllowed(AppUserRef owner, String profileExpr){
        if(!securityService.isObjectWithPermissionsAllowed(owner,profileExpr)){
            checked.add("Does not belong to group: "+profileExpr+" with owner "+owner);
            error=true;
            return false;
        }
        return true;
    }

    public void throwError() {
        // When no failure has been recorded, this returns normally, so callers must run a check
        // first.
        if (error && !checked.isEmpty()) {
            throw new AppSecurityException(principal.getName()
                    + " requires privileges that could not be fulfilled: "
                    + String.join("\n", checked),
                    "SECURITY_MISSING_PERMISSIONS"
            );
        }
    }
    /**
     * A privileged principal passes before any group lookup. A non-admin leaves an "is not Admin"
     * entry in `checked`, but `error` is not set.
     */
    public boolean isAnyGroupOrAdmin(String ... userGroupNames) {
        if(isAdmin()){
            return true;
        }
        return isAnyGroup(userGroupNames);
    }

    public boolean isAnyGroup(String ... userGroupNames) {
        // A null or empty list means no restriction and returns true. Blank names are skipped, so
        // all-blank input returns false. Example: principal groups {"hr"} with ("", "hr") gives
        // true, while ("") gives false.
        if (userGroupNames != null && userGroupNames.length>0) {
            Set<String> r = principalGroupNames();
            for (String m : userGroupNames) {
                if (!NBlankable.isBlank(m)) {
                    if (r.contains(m)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public boolean isAllGroupsOrAdmin(String ... userGroupNames) {
        if(isAdmin()){
            return true;
        }
        return isAllUserGroups(userGroupNames);
    }

    public boolean isAllUserGroups(String ... userGroupNames) {
        // Unlike `isAnyGroup`, a null or empty list returns false here. Blank names are skipped,
        // so ("", "") returns true. Example: principal groups {"hr","it"} with ("hr","fin") fails
        // on "fin" and returns false.
        if (userGroupNames != null && userGroupNames.length>0) {
            Set<String> r = principalGroupNames();
            for (String m : userGroupNames) {
                if (!NBlankable.isBlank(m)) {
                    if (!r.contains(m)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * A null array throws immediately. An empty array passes, because `isAnyGroup` treats it as no
     * restriction.
     */
    public void requiresAnyUserGroup(String ... userGroupNames) {
        if (userGroupNames != null) {
            if(isAnyGroup(userGroupNames)){
                return;
            }
            // The reason is recorded on this instance before throwing, so later messages from the
            // same firewall include it.
            checked.add("Missing " + (String.join(",", userGroupNames)));
            throw new AppSecurityException(
                    principal.getName() + " requires any of user-groups : " + String.join("\n", userGroupNames),
                    "SECURITY_MISSING_USER_GROUP"
            );

        }
        throw new AppSecurityException(
                principal.getName() + " requires no user-groups",
                "SECURITY_MISSING_USER_GROUP"
        );
    }

    public void requiresAnyUserGroupOrAdmin(String... userGroupNames) {
        if (userGroupNames != null) {
            // Admins pass for any non-null list. Otherwise the any-group rule applies.
            if(isAnyGroupOrAdmin(userGroupNames)){
                return;
            }
            checked.add("Missing " + (String.join(",", userGroupNames)));
            throw new AppSecurityException(
                    principal.getName() + " requires any of user-groups : " + String.join("\n", userGroupNames),
                    "SECURITY_MISSING_USER_GROUP"
            );

        }
        throw new AppSecurityException(
                principal.getName() + " requires no user-groups",
                "SECURITY_MISSING_USER_GROUP"
        );
    }

    public void requiresAllUserGroups(String ... userGroupNames) {
        if (userGroupNames != null) {
            // Stops at the first non-blank name missing from the principal's groups. The exception
            // lists every requested name, not just the missing one.
            Set<String> r = principalGroupNames();
            for (String m : userGroupNames) {
                if (!NBlankable.isBlank(m)) {
                    if (!r.contains(m)) {
                        throw new AppSecurityException(
                                principal.getName() + " requires user-groups : " + String.join("\n", userGroupNames),
                                "SECURITY_MISSING_USER_GROUP"
                        );
                    }
                }
            }
            return;
        }
        checked.add("Missing all " + (String.join(",", userGroupNames)));

        throw new AppSecurityException(
                principal.getName() + " requires no user-groups",
                "SECURITY_MISSING_USER_GROUP"
        );
    }


    /**
     * A null array returns false. Blank entries never match, so an array of only blanks also
     * returns false.
     */
    public boolean isAnyPermission(String ... permissions) {
        if (permissions != null) {
            Set<String> r = principalPermissions();
            for (String m : permissions) {
                if (!NBlankable.isBlank(m) && r.contains(m)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public void requiresAnyPermissions(String ... permissions) {
        if (permissions != null) {
            Set<String> r = principalPermissions();
            for (String m : permissions) {
                if (!NBlankable.isBlank(m) && r.contains(m)) {
                    return;
                }
            }
            throw new AppSecurityException(
                    principal.getName() + " requires any of user-groups : " + String.join("\n", permissions),
                    "SECURITY_MISSING_USER_GROUP"
            );

        }
        throw new AppSecurityException(
                principal.getName() + " requires no user-groups",
                "SECURITY_MISSING_USER_PERMISSIONS"
        );
    }

    /**
     * Null returns false. Blank entries are skipped, so an array of only blanks returns true.
     */
    public boolean isAllPermissions(String ... permissions) {
        if (permissions != null) {
            Set<String> r = principalPermissions();
            for (String m : permissions) {
                if (!NBlankable.isBlank(m) && !r.contains(m)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }


    /**
     * Fails on the first non-blank permission the principal lacks. An array of only blanks passes.
     */
    public void requiresAllPermissions(String ... permissions) {
        if (permissions != null) {
            Set<String> r = principalPermissions();
            for (String m : permissions) {
                if (!NBlankable.isBlank(m) && !r.contains(m)) {
                    throw new AppSecurityException(
                            principal.getName() + " requires user-permissions : " + String.join("\n", permissions),
                            "SECURITY_MISSING_USER_GROUP"
                    );
                }
            }
            return;
        }
        throw new AppSecurityException(
                principal.getName() + " requires no user-permissions",
                "SECURITY_MISSING_USER_PERMISSIONS"
        );
    }

    /**
     * Builds a lowercase login from a person's names. An exception is thrown only when both names
     * are blank.
     */
    public static String createCanonicalLogin(String firstName, String lastName) {
        String fn = firstName;
        String ln = lastName;
        if (NBlankable.isBlank(fn) && NBlankable.isBlank(ln)) {
            throw new IllegalArgumentException("Invalid first Name or Last Name");
        }
        String normalizedFirst = StringUtils.normalizeName(NStringUtils.strip(fn).toLowerCase());
        String normalizedLast = StringUtils.normalizeName(NStringUtils.strip(ln).toLowerCase());
        String login;
        // Any name part that normalizes to empty is dropped along with the dot. Example:
        // normalized "ana" and "silva" give "ana.silva". An empty first part with "silva" gives
        // "silva".
        if (normalizedFirst.isEmpty()) {
            login = normalizedLast;
        } else if (normalizedLast.isEmpty()) {
            login = normalizedFirst;
        } else {
            login = normalizedFirst + "." + normalizedLast;
        }
        return login;
    }


    private Set<String> principalGroupNames() {
        // The short name is preferred and the full name is used when the short name is blank.
        // Group arguments must match whichever of the two is chosen.
        return principal.getUserGroups().stream().map(x -> NStringUtils.firstNonBlank(x.getShortName(), x.getName())).collect(Collectors.toSet());
    }

    private Set<String> principalPermissions() {
        return principal.getPermissions().stream().map(x -> NStringUtils.firstNonBlank(x.getShortName(), x.getName())).collect(Collectors.toSet());
    }


}
