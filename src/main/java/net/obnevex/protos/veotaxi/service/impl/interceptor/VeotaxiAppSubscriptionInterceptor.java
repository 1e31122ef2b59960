/*
 * Turns a validated subscription into a VeoTaxi passenger or driver record for the subscribing
 * user. When the subscription carries a user, the work runs as the current principal's tenant. The
 * user entity is loaded and the subscription type's name picks which record to build. Each record
 * gets the user reference, a name and an identity snapshot copied from the user by
 * createIdentitySnapshot, and is then added through the matching entity service.
 */
package net.obnevex.protos.veotaxi.service.impl.interceptor;

import java.util.Random;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.shared.AppContactInfo;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.model.AppPersonInfo;
import net.obnevex.protos.subscription.infra.entity.AppSubscription;
import net.obnevex.protos.subscription.service.api.AppSubscriptionInterceptor;
import net.obnevex.protos.subscription.service.api.AppSubscriptionModule;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.service.api.AppUsersModule;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiDriver;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiPassenger;
import net.obnevex.protos.veotaxi.service.api.VeoTaxiCoreFacade;
import net.obnevex.protos.veotaxi.service.api.VeoTaxiModule;
import net.obnevex.protos.veotaxi.service.impl.entity.VeoTaxiDriverService;
import net.obnevex.protos.veotaxi.service.impl.entity.VeoTaxiPassengerService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class VeotaxiAppSubscriptionInterceptor implements AppSubscriptionInterceptor {

    @Autowired
    private AppUsersModule usersModule;
    @Autowired
    protected AppContext context;
    @Autowired
    @Lazy
    protected AppSubscriptionModule subscriptionModule;
    @Autowired
    @Lazy
    protected VeoTaxiModule veoTaxiModule;
    @Autowired
    @Lazy
    private VeoTaxiCoreFacade veo;
    @Autowired
    @Lazy
    protected VeoTaxiPassengerService passengerService;
    @Autowired
    @Lazy
    protected VeoTaxiDriverService driverService;

    @Override
    public void onValidateSubscription(AppSubscription subscription) {
        AppUserRef user = subscription.getUser();
        // Subscriptions without a user produce no passenger or driver.
        if (user != null) {
            // The tenant is read from the current principal before switching, so the lookup and
            // the add happen within that tenant.
            Sudo.callAsTenant(AppPrincipal.of().getTenant(), () -> {
                AppUser userEntity = usersModule.findUserById(user.getId()).get();
                String subscriptionName = subscription.getSubscriptionType().getName();
                // The type name must match exactly. Any other name, such as "veotaxi-admin",
                // creates nothing.
                if ("veotaxi-passenger".equals(subscriptionName)) {
                    VeoTaxiPassenger p = new VeoTaxiPassenger();
                    p.setUser(user);
                    // Name and long name both become first and last name joined by a space. For
                    // example, "Ana" and "Diaz" give "Ana Diaz".
                    p.setName(userEntity.getFirstName() + " " + userEntity.getLastName());
                    p.setLongName(userEntity.getFirstName() + " " + userEntity.getLastName());
                    p.setIdentitySnapshot(createIdentitySnapshot(userEntity));
                    passengerService.addPassenger(p);
                } else if ("veotaxi-driver".equals(subscriptionName)) {
                    VeoTaxiDriver p = new VeoTaxiDriver();
                    Random rnd = new Random();
                    p.setUser(user);
                    // Drivers take the user's own name field rather than the first-and-last-name
                    // form used for passengers.
                    p.setName(userEntity.getName());
                    p.setIdentitySnapshot(createIdentitySnapshot(userEntity));
                    driverService.addDriver(p);
                }
                // The callable must return a value, so null is returned once the record is added.
                return null;
            });
        }
    }

    /**
     * Copies the user's name, person, contact and photo fields into a new identity that has not
     * been stored yet. It also links the identity back to the user.
     */
    private AppIdentity createIdentitySnapshot(AppUser user) {
        AppIdentity snapshot = new AppIdentity();
        snapshot.setName(user.getName());
        snapshot.setUser(user.toRef());
        // These checks ensure person and contact exist before their setters are called on them
        // below.
        if (snapshot.getPerson() == null) {
            snapshot.setPerson(new AppPersonInfo());
        }
        if (snapshot.getContact() == null) {
            snapshot.setContact(new AppContactInfo());
        }
        snapshot.getPerson().setFirstName(user.getFirstName());
        snapshot.getPerson().setLastName(user.getLastName());
        snapshot.getContact().setEmailAddress(user.getEmailAddress());
        snapshot.getContact().setPhoneNumber(user.getPhoneNumber());
        snapshot.setPhoto(user.getPhoto());
        return snapshot;
    }
}
