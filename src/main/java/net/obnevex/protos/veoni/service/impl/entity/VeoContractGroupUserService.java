/*
 * Manages the links between contract groups and users, and onboards a new user into a contract
 * group. addNewContractGroupUser first checks the caller's groups. Then, under
 * Sudo.callPrivileged, it checks the contract link, saves an AppUser through setPassword, records
 * a matching identity and stores the group-user link. The other methods pass through to
 * VeoContractGroupUserRepo, and removal resolves the entity first and then goes through
 * AppEntityManager.
 */
package net.obnevex.protos.veoni.service.impl.entity;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserContact;
import net.obnevex.protos.core.infra.shared.AppContactInfo;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.infra.util.AppSecurityException;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.security.AppFirewall;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.model.AppPersonInfo;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.service.api.AppUsersModule;
import net.obnevex.protos.veoni.dal.api.VeoContractGroupUserRepo;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroup;
import net.obnevex.protos.veoni.infra.entity.VeoContractGroupUser;
import net.obnevex.protos.veoni.infra.model.AddNewContractGroupUserRequest;
import net.obnevex.protos.veoni.infra.query.VeoContractGroupUserQuery;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractUserQuery;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupRef;
import net.obnevex.protos.veoni.infra.ref.VeoContractGroupUserRef;
import net.obnevex.protos.veoni.service.api.FvmModule;
import net.obnevex.protos.veoni.service.impl.data.VeoFvmDemoDataService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
@ForModule("FleetViewManager")
@AppEntityService(entityType = VeoContractGroupUser.class)
public class VeoContractGroupUserService {

    @Autowired
    private VeoContractGroupUserRepo repo;
    @Autowired
    private VeoFvmDemoDataService veoFvmDemoDataService;
    @Autowired
    private AppEntityManager entityManager;
    @Autowired
    @Lazy
    private AppUsersModule usersModule;
    @Autowired
    @Lazy
    private AppIdentitiesModule identitiesModule;
    @Autowired
    @Lazy
    private AppSecurityService securityService;
    @Autowired
    @Lazy
    private FvmModule veoModule;
    @Autowired
    @Lazy
    private InvcCustomersModule customersModule;
    @Autowired
    @Lazy
    private AppInstitutionsModule institutionsModule;
    @Autowired
    @Lazy
    private AppContext appContext;

    public VeoContractGroupUserService() {

    }

    public VeoContractGroupUser addContractGroupUser(VeoContractGroupUser value) {
        repo.addWithTrace(value);
        return value;
    }

    /**
     * Order matters here: the permission checks run outside the privileged block, and the user
     * must be saved before its ref is taken for the identity and the link.
     */
    public VeoContractGroupUser addNewContractGroupUser(AddNewContractGroupUserRequest addNewContractGroupUserRequest) {
        AppTenantConfigInfo mm = appContext.findTenantConfigInfo().get();
        // Only callers in VeoCustomerAdmin, VeoManager or VeoOperator, or an admin, pass this
        // gate.
        AppFirewall.of()
                .requiresAnyUserGroupOrAdmin(
                        "VeoCustomerAdmin",
                        "VeoManager",
                        "VeoOperator"
                );
        // A customer admin adds users only to a group of a contract it is linked to.
        boolean unrestricted = AppFirewall.of().isAnyGroupOrAdmin("VeoManager", "VeoOperator");
        // The caller is captured outside the privileged block, so the contract check inside it
        // uses the user taken here.
        AppUserRef caller = AppPrincipal.of().getUser();
        return Sudo.callPrivileged(() -> {
            VeoContractGroup target = veoModule.findContractGroupByRef(addNewContractGroupUserRequest.getContractGroup()).get();
            // The caller counts as linked when at least one customer-contract-user record pairs
            // the target group's contract with the caller. A count of 0 for a restricted caller
            // rejects the request before any user is created.
            if (!unrestricted && veoModule.countCustomerContractUsersByQuery(new VeoCustomerContractUserQuery()
                    .whereContract().is(target.getContract()).whereUser().is(caller)) == 0) {
                throw new AppSecurityException("contract group not managed by the user", "SECURITY_MISSING_PERMISSIONS");
            }
            AppUser user = new AppUser();
            AddNewContractGroupUserRequest.UserRequest a = addNewContractGroupUserRequest.getAppUser();
            user.setFirstName(a.getFirstName());
            user.setLastName(a.getLastName());
            Set<AppUserGroupRef> groupRefs = new HashSet<>();
            // Non-admin requests get the VeoCustomer group, found by short name, merged with any
            // groups the new user already carries. The null check covers getGroups() returning
            // null.
            if(!addNewContractGroupUserRequest.getAdmin()) {
                AppUserGroupRef customerGroup = usersModule.findUserGroupByShortName("VeoCustomer").get().toRef();
                if(user.getGroups()!=null){
                    groupRefs.addAll(user.getGroups());
                }
                groupRefs.add(customerGroup);
                user.setGroups(groupRefs);
            }
            // Admin requests get VeoCustomerAdmin instead, found by name rather than short name.
            // The two branches exclude each other, so a user never receives both groups.
            if(addNewContractGroupUserRequest.getAdmin()) {
                AppUserGroupRef customerAdminGroup = usersModule.findUserGroupByName("VeoCustomerAdmin").get().toRef();
                groupRefs.add(customerAdminGroup);
                user.setGroups(groupRefs);
            }
            user.setEnabled(true);
            // The email address is also used as the user's short name.
            user.setShortName(a.getEmailAddress());
            user.setEmailAddress(a.getEmailAddress());
            user.setMobileNumber(a.getMobileNumber());
            // setPassword saves the user and returns the stored instance, which replaces the local
            // one so the ref taken below points at the saved user.
            user = setPassword(user, a.getPassword());
            VeoContractGroupRef contractGroupRef = addNewContractGroupUserRequest.getContractGroup();
            VeoContractGroupUser groupUser = new VeoContractGroupUser();
            AppUserRef r = user.toRef();
            AppIdentity ident = new AppIdentity();
            // The identity copies the request's name, phone and email, and points at the new
            // user's ref.
            ident.setName(AppUserContact.resolveFullName(a.getFirstName(),a.getLastName()));
            ident.setPerson(new AppPersonInfo().setFirstName(a.getFirstName()).setLastName(a.getLastName()));
            ident.setContact( new AppContactInfo().setPhoneNumber(a.getMobileNumber()).setEmailAddress(a.getEmailAddress()));
            ident.setUser(r);
            // This runs before the link is stored, so a failing get() here leaves no group-user
            // link behind.
            ident=identitiesModule.findOrCreateIdentityBySnapshot(null, ident).get();
            groupUser.setUser(r);
            groupUser.setContractGroup(contractGroupRef);
            // Stores the link through this service's own add method, which returns the same
            // instance, so groupUser is what the caller receives.
            addContractGroupUser(groupUser);
            return groupUser;
        });
    }



    public boolean removeContractGroupUser(String id, RemoveStrategy removeStrategy) {
        // Loads the link by id before removal, so AppEntityManager receives the stored entity
        // together with the strategy and the repository.
        return entityManager.removeWithTrace(this.findContractGroupUserById(id).get(),removeStrategy , repo);
    }

    public boolean ContractGroupUserIsEmpty(VeoContractGroupUserQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public Map<String, Boolean> removeContractGroupUsers(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            // Every id is resolved before removal starts, so a lookup that fails with get() leaves
            // all links in place.
            findContractGroupUserById(id).get();
        }
        for (String id : ids) {
            // computeIfAbsent removes a repeated id only once: for ids {x, y, x}, the map holds x
            // then y after two removals.
            result.computeIfAbsent(id, k -> removeContractGroupUser(k,RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public long countContractGroupUsersByQuery(VeoContractGroupUserQuery query) {
        return repo.countByQuery(query);
    }

    public boolean existsContractGroupUsersByQuery(VeoContractGroupUserQuery query) {
        return repo.existsByQuery(query);
    }

    public List<VeoContractGroupUser> findContractGroupUserByQuery(VeoContractGroupUserQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<VeoContractGroupUser> findPaginatedContractGroupUserByQuery(VeoContractGroupUserQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    @GeneratorDiscard("ws")
    public NOptional<VeoContractGroupUser> findContractGroupUserByRef(VeoContractGroupUserRef ref) {
        // A blank ref returns the missing-id message at once; any other ref is resolved by id,
        // which repeats the blank check.
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("ContractGroupUser"));
        }
        return findContractGroupUserById(ref.getId());
    }

    public boolean updateContractGroupUser(VeoContractGroupUser value) {
        repo.updateWithTrace(value);
        return true;
    }

    public NOptional<AppEntityRef> findContractGroupUserRefById(String id) {
        return findContractGroupUserById(id).map(VeoContractGroupUser::toRef);
    }

    public NOptional<VeoContractGroupUser> findContractGroupUserById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("ContractGroupUser"));
        }
        return repo.findById(id);
    }

    public List<VeoContractGroupUserRef> findContractGroupUserRefsByQuery(VeoContractGroupUserQuery query) {
        return findContractGroupUserByQuery(query).stream().map(VeoContractGroupUser::toRef).collect(Collectors.toList());
    }

    /**
     * Saves the user with addUser first, so the authenticator and password attach to the stored
     * user. It returns that stored instance, which callers should use in place of the argument.
     */
    public AppUser setPassword(AppUser user , String pass) {
        String authenticator="password";
        user = usersModule.addUser(user);
        // Reuses the user's existing authenticator record when one is found; otherwise it starts a
        // new one for the user.
        AppAuthenticatorInfo a = securityService.findAuthenticator(user.toRef()).orNull();
        if (a == null) {
            a = new AppAuthenticatorInfo(user.toRef());
        }
        // The auth type becomes the id of the authenticator registered under the fixed key
        // "password", and the record is written before the password is set.
        a.setAuthType(securityService.getAuthenticator(new AppAuthenticatorRef(authenticator)).get(
        ).getId());
        securityService.updateAuthenticator(a);
        securityService.updatePassword(user.toRef(), pass);
        return user;
    }

}
