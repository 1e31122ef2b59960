/*
 * Fills in a passenger's identity just before it is added or updated. When the passenger has a
 * user, the first identity already linked to that user is used. If there is none, a new identity
 * is built from the user's name, person, contact and photo fields and stored. The identity
 * reference and snapshot are then resolved through the user-identities module, with user creation
 * and compression on. The identity returned replaces both fields on the passenger.
 */
package net.obnevex.protos.veotaxi.service.impl.interceptor;

import java.util.List;

import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.shared.AppContactInfo;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.model.AppPersonInfo;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.users.identities.infra.model.FindOrCreateIdentityBySnapshotRequest;
import net.obnevex.protos.users.identities.service.api.AppUserIdentitiesModule;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.service.api.AppUsersModule;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiPassenger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Binds this interceptor to VeoTaxiPassenger entities in the VeoTaxi module. The phases are chosen
 * on the method.
 */
@AppEntityInterceptor(module = "VeoTaxi", types = VeoTaxiPassenger.class)
@Component
public class VeoTaxiPassengerInterceptor {
    @Autowired
    private AppIdentitiesModule identities;
    @Autowired
    private AppUserIdentitiesModule userIdentities;
    @Autowired
    private AppUsersModule users;


    public VeoTaxiPassengerInterceptor() {
    }

    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.BEFORE_ADD,
            AppEntityInterceptorPhase.BEFORE_UPDATE,
    })
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        VeoTaxiPassenger value=event.getUserValue();
        VeoTaxiPassenger old=event.getPreviousValue();
        // A passenger with no user skips this lookup and keeps the identity fields it came with.
        if (value.getUser() != null) {
            List<AppIdentity> identitiesByQuery = identities.findIdentitiesByQuery(
                    new AppIdentityQuery().whereUser().is(value.getUser())
            );
            // Only the first identity returned for the user is taken when there are several.
            if (!identitiesByQuery.isEmpty()) {
                value.setIdentity(identitiesByQuery.get(0).toRef());
                value.setIdentitySnapshot(identitiesByQuery.get(0));
            } else {
                AppIdentity identity = new AppIdentity();
                identity.setUser(value.getUser());
                // The user reference must resolve here. The display name falls back from name to
                // long name to short name, so a user with only a short name "ana" gets "ana".
                AppUser user = users.findUserByRef(value.getUser()).get();
                identity.setName(NStringUtils.firstNonBlank(user.getName(), user.getLongName(), user.getShortName()));
                identity.setPerson(new AppPersonInfo().setFirstName(user.getFirstName()).setLastName(user.getLastName()));
                identity.setContact(new AppContactInfo()
                        .setEmailAddress(user.getEmailAddress())
                        .setAddress(user.getAddress())
                        .setPhoneNumber(user.getPhoneNumber())
                );
                identity.setPhoto(user.getPhoto());
                // Stored before toRef() is called, so the reference is built from the added
                // identity.
                identities.addIdentity(identity);
                value.setIdentity(identity.toRef());
                value.setIdentitySnapshot(identity);
            }
        }
        // resolve the stored identity for the snapshot, creating it if needed
        AppIdentity identitySnapshot=
        userIdentities.findOrCreateIdentityBySnapshot(new FindOrCreateIdentityBySnapshotRequest()
                .setIdentity(value.getIdentity())
                .setIdentitySnapshot(value.getIdentitySnapshot())
                .setCreateUser(true)
                .setCompress(true)
        ).get();
        // The lookup just above is not wrapped in Sudo, unlike the driver interceptor, so it runs
        // with the caller's own rights. Its result overwrites both fields, whichever branch ran.
        value.setIdentitySnapshot(identitySnapshot);
        value.setIdentity(identitySnapshot.toRef());
    }
}
