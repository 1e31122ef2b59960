/*
 * Fills in a driver's identity just before it is added or updated. When the driver has a user, the
 * first identity found for that user becomes the driver's identity reference and snapshot. If the
 * user has no identity yet, one is built from the user's name, person, contact and photo fields
 * and stored first. The pair is then passed to the user-identities module with user creation and
 * compression on, inside a privileged call, and the identity it returns replaces both the snapshot
 * and the reference on the driver.
 */
package net.obnevex.protos.veotaxi.service.impl.interceptor;

import java.util.List;

import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.shared.AppContactInfo;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.model.AppPersonInfo;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.users.identities.infra.model.FindOrCreateIdentityBySnapshotRequest;
import net.obnevex.protos.users.identities.service.api.AppUserIdentitiesModule;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.service.api.AppUsersModule;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiDriver;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registers the class as an interceptor for VeoTaxiDriver entities in the VeoTaxi module. The
 * annotation on the method below picks the phases.
 */
@AppEntityInterceptor(module = "VeoTaxi", types = VeoTaxiDriver.class)
@Component
public class VeoTaxiDriverInterceptor {
    @Autowired
    private AppIdentitiesModule identities;
    @Autowired
    private AppUserIdentitiesModule userIdentities;
    @Autowired
    private AppUsersModule users;
    @Autowired
    private AppSecurityService securityService;

    public VeoTaxiDriverInterceptor() {
    }

    /**
     * Runs for both add and update, so on every update with a user set, the identity is worked out
     * again from that user.
     */
    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.BEFORE_ADD,
            AppEntityInterceptorPhase.BEFORE_UPDATE,
    })
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        VeoTaxiDriver value=event.getUserValue();
        VeoTaxiDriver old=event.getPreviousValue();
        if (value.getUser() != null) {
            List<AppIdentity> identitiesByQuery = identities.findIdentitiesByQuery(
                    new AppIdentityQuery().whereUser().is(value.getUser())
            );
            // If the user has several identities, only the first one in query order is used.
            if (!identitiesByQuery.isEmpty()) {
                value.setIdentity(identitiesByQuery.get(0).toRef());
                value.setIdentitySnapshot(identitiesByQuery.get(0));
            } else {
                AppIdentity identity = new AppIdentity();
                identity.setUser(value.getUser());
                // Assumes the referenced user resolves. The name is the first non-blank of name,
                // long name and short name. For example, a blank name with long name "Ana Diaz"
                // gives "Ana Diaz".
                AppUser user = users.findUserByRef(value.getUser()).get();
                identity.setName(NStringUtils.firstNonBlank(user.getName(), user.getLongName(), user.getShortName()));
                identity.setPerson(new AppPersonInfo().setFirstName(user.getFirstName()).setLastName(user.getLastName()));
                identity.setContact(new AppContactInfo()
                        .setEmailAddress(user.getEmailAddress())
                        .setAddress(user.getAddress())
                        .setPhoneNumber(user.getPhoneNumber())
                );
                identity.setPhoto(user.getPhoto());
                // The identity is added before toRef() is read, so the reference comes from the
                // identity as stored.
                identities.addIdentity(identity);
                value.setIdentity(identity.toRef());
                value.setIdentitySnapshot(identity);
            }
        }
        // resolve the stored identity for the snapshot, creating it if needed
        AppIdentity identitySnapshot = Sudo.callPrivileged(
                () -> userIdentities.findOrCreateIdentityBySnapshot(new FindOrCreateIdentityBySnapshotRequest()
                        .setIdentity(value.getIdentity())
                        .setIdentitySnapshot(value.getIdentitySnapshot())
                        .setCreateUser(true)
                        .setCompress(true)
                ).get());
        // This step also runs when no user is set, using whatever identity and snapshot the caller
        // supplied. Its result overwrites anything set above.
        value.setIdentitySnapshot(identitySnapshot);
        value.setIdentity(identitySnapshot.toRef());
    }
}
