package net.obnevex.protos.users.ws.rest;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppPrincipalData;
import net.obnevex.protos.core.infra.model.security.ChangePasswordReq;
import net.obnevex.protos.core.infra.model.security.CreatePasswordRequest;
import net.obnevex.protos.core.infra.model.security.ResetPasswordRequest;
import net.obnevex.protos.core.infra.util.AppSecurityException;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.ws.util.AppFacadeWSBase;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@TypeScriptService("Users")
@TypeScriptAuthorized
@AppModuleWS(AppUsersModule.class)
@Generated
@RequestMapping("/public/users")
public class AppUsersPublicWS extends AppFacadeWSBase  {
    @Autowired
    private AppUsersModule users;
    @Autowired
    private AppContext context;

    public AppUsersPublicWS() {
        super("Users", "Public");
    }

    @PostMapping("/create-password")
    public ResponseEntity<AppPrincipalData> generatePassword(@PathVariable(name = "tenant", required = false) String tenant,
                                                             @RequestBody CreatePasswordRequest createPasswordRequest) {
        return foundOneAnonymous(() ->
        {
            AppPrincipal internalPrincipal = context.getInternalPrincipal(createPasswordRequest.getTenant()).get();
            AppPrincipal appPrincipal = Sudo.callAsPrincipal(internalPrincipal, () -> users.createPassword(createPasswordRequest));
            return new AppPrincipalData(appPrincipal);
        });
    }

    @PostMapping("/reset-password/by-email")
    public ResponseEntity<Boolean> resetPasswordByEmail(@RequestBody ResetPasswordRequest resetPasswordRequest) {
        return foundOneAnonymous(() -> {
            NAssert.requireNonBlank(resetPasswordRequest, "resetPasswordRequest");
            String email = resetPasswordRequest.getEmailAddress();
            NAssert.requireNonBlank(email, "emailAddress");
            // the address may be given as "tenant/email"
            int slash = email.indexOf('/');
            String tenant1 = NStringUtils.trim(resetPasswordRequest.getTenant());
            String tenant2 = "";
            if (slash >= 0) {
                tenant2 = email.substring(0, slash).trim();
                email = email.substring(slash + 1).trim();
            }
            if (tenant1.length() > 0 && tenant2.length() > 0 && !tenant1.equals(tenant2)) {
                throw new AppSecurityException("ResetPassword.invalidTenant", "Tenant invalide");
            }
            if (tenant1.isEmpty()) {
                tenant1 = tenant2;
            }
            AppPrincipal internalPrincipal = context.getInternalPrincipal(tenant1).get();
            String finalEmail = email;
            return Sudo.callAsPrincipal(internalPrincipal, () -> users.resetPasswordByEmail(finalEmail));
        });
    }

    @PostMapping("/change-password/by-email")
    public ResponseEntity<Boolean> changePassword(@RequestBody ChangePasswordReq request) {
        return foundOneAnonymous(() -> {
            AppPrincipal internalPrincipal = context.getInternalPrincipal(request.getTenant()).get();
            return Sudo.callAsPrincipal(internalPrincipal,() ->
                    users.changePassword(request));
        });
    }
}
