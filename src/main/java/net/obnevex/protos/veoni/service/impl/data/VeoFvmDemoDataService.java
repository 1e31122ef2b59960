/*
 * Seeds demo accounts for the fleet module when run: one manager, two operators and two customers,
 * each placed in a group that must already exist. Each user is looked up by short name first. Only
 * when absent is it created and given a password-type authenticator and a password equal to its
 * short name, so repeated runs add no duplicate users. Customer-group users are then linked to a
 * pre-existing customer found by short name, again only when no link exists yet.
 */
package net.obnevex.protos.veoni.service.impl.data;

import java.util.Arrays;
import java.util.HashSet;

import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppModuleDemo;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorInfo;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.customers.infra.entity.InvcCustomer;
import net.obnevex.protos.customers.infra.entity.InvcCustomerUser;
import net.obnevex.protos.customers.infra.query.InvcCustomerQuery;
import net.obnevex.protos.customers.infra.query.InvcCustomerUserQuery;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.service.api.AppUsersModule;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleDemo(module = "FleetViewManager")
public class VeoFvmDemoDataService implements Runnable {
    @Autowired
    @Lazy
    private FvmModule veoModule;

    @Autowired
    private AppUsersModule usersModule;

    @Autowired
    private InvcCustomersModule customersModule;

    @Autowired
    private AppCoreModule coreModule;

    @Autowired
    private AppSecurityService securityService;

    @Override
    public void run() {
        // Each call needs its group and a default home institution to exist already; the calls do
        // not depend on each other.
        prepareVeoUser("manager","Manager", "VeoManager");
        prepareVeoUser("op","Operateur Un","VeoOperator");
        prepareVeoUser("op2","Operateur Deux","VeoOperator");
        prepareVeoUser("cli","Client Un","VeoCustomer");
        prepareVeoUser("cli2","Client Deux","VeoCustomer");
    }

    private void prepareVeoUser(String name, String niceName, String group){
        // An existing user skips creation and password setup but still goes through the customer
        // linking below.
        AppUser user= usersModule.findUserByShortName(name).orNull();
        if(user==null){
            AppUserGroup userGroup =null;

            userGroup=usersModule.findUserGroupByShortName(group).get();
            user=new AppUser();
            user.setEmailAddress(name+"@demo-company.example");
            // First name and display name share the same formatted form of niceName, while the
            // last name is the same fixed value for every demo user.
            user.setFirstName(NNameFormat.CLASS_NAME.format(niceName));
            user.setLastName("FleetView");
            user.setShortName(name);
            user.setName(NNameFormat.CLASS_NAME.format(niceName));
            user.setEnabled(true);
            user.setGroups(new HashSet<>());
            user.getGroups().add(userGroup.toRef());

            AppHomeInstitutionRef appHomeInstitutionRef=coreModule.findDefaultHomeInstitution().get();
            user.setHomeInstitutions(new HashSet<>(Arrays.asList(appHomeInstitutionRef)));
            // setPassword persists the new user through addUser before attaching credentials, and
            // the password it sets is the short name.
            setPassword(user,name);
        }

        if("VeoCustomer".equals(group)){
            try {
                // Takes the first customer whose short name is the prefix plus the user's short
                // name; for example, cli2 looks for demo-customer-cli2.
                InvcCustomer ic=NOptional.ofFirst(customersModule.findCustomersByQuery(new InvcCustomerQuery().whereShortName().is("demo-customer-"+name))).get();
                // Adds the link only if no customer-user row already pairs this user with this
                // customer, which keeps reruns from duplicating it.
                if(customersModule.findCustomerUsersByQuery(new InvcCustomerUserQuery().whereUser().is(user.toRef())
                        .whereCustomer().is(ic.toRef())).isEmpty()){
                    InvcCustomerUser cu = new InvcCustomerUser();
                    cu.setCustomer(ic.toRef());
                    cu.setUser(user.toRef());
                    customersModule.addCustomerUser(cu);
                }
            } catch (Exception e) {
                // Any exception is printed and swallowed, so a problem with one customer does not
                // stop the remaining users in run.
                System.out.println(e.getMessage());
            }
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    /**
     * Adds the user first so it has a ref, then reuses its authenticator record or creates one. It
     * points the record at the authenticator registered as password and saves it before setting
     * the password. The user returned by addUser is what comes back.
     */
    public AppUser setPassword(AppUser user,String pass) {
        String authenticator = "password";
        user = usersModule.addUser(user);
        AppAuthenticatorInfo authenticatorInfo = securityService.findAuthenticator(user.toRef()).orNull();
        if (authenticatorInfo == null) {
            authenticatorInfo = new AppAuthenticatorInfo(user.toRef());
        }
        authenticatorInfo.setAuthType(securityService.getAuthenticator(new AppAuthenticatorRef(authenticator)).get().getId());
        securityService.updateAuthenticator(authenticatorInfo);
        securityService.updatePassword(user.toRef(), pass);
        return user;
    }
}
