/*
 * Serves the endpoints mapped under /public, each of which wraps its work in a supplier handed to
 * foundOneAnonymous, which turns the result into the response. Login first asks AppContext to
 * detect the tenant from the username and the call info taken from the current HTTP request, then
 * passes a filled LoginRequest to the security service. The password operations instead run their
 * core call inside Sudo.callAsTenant, with the tenant named in the request body. Tenant lookups by
 * domain or by id go straight to AppContext.
 */
package net.obnevex.protos.core.ws;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.decorator.TypeScriptUnauthorized;
import net.obnevex.protos.core.infra.model.AppTenantInfo;
import net.obnevex.protos.core.infra.model.security.AppCallInfo;
import net.obnevex.protos.core.infra.model.security.AppLoginData;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppPrincipalData;
import net.obnevex.protos.core.infra.model.security.ChangePasswordReq;
import net.obnevex.protos.core.infra.model.security.CreatePasswordRequest;
import net.obnevex.protos.core.infra.model.security.LoginRequest;
import net.obnevex.protos.core.infra.model.security.ResetPasswordRequest;
import net.obnevex.protos.core.infra.util.AppSecurityException;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.api.security.AppUsernameData;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.ws.util.AppCallInfoBuilder;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.core.ws.util.CoreWSHelper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@TypeScriptService("Core")
@TypeScriptAuthorized
@RequestMapping("/public")
public class AppPublicWS extends AppModuleWSBase {

    @Autowired
    protected AppSecurityService securityService;
    @Autowired
    protected AppContext contexts;

    public AppPublicWS() {
        // The base class is given no module name, where the core controller passes one.
        super(null);
    }


    @GetMapping("version")
    public ResponseEntity<String> getAppVersion() {
        return foundOneAnonymous(() -> core.getAppVersion());
    }

    @TypeScriptUnauthorized
    @GetMapping("tenant-info/by-domain/{tenant}")
    public ResponseEntity<AppTenantInfo> getTenantInfoByDomain(@PathVariable("tenant") String tenant) {
        return foundOneAnonymous(() -> {
            AppCallInfoBuilder.of(CoreWSHelper.getCurrentHttpRequest());
            return contexts.getTenantInfoByDomain(tenant).get();
        });
    }

    @TypeScriptUnauthorized
    @GetMapping("tenant-info/by-id/{tenant}")
    public ResponseEntity<AppTenantInfo> getTenantInfoById(@PathVariable("tenant") String tenant) {
        return foundOneAnonymous(() -> {
            AppCallInfoBuilder.of(CoreWSHelper.getCurrentHttpRequest());
            return contexts.findTenantInfoById(tenant).get();
        });
    }

    @TypeScriptUnauthorized
    @PostMapping("login")
    public ResponseEntity<AppPrincipalData> login(@RequestBody AppLoginData loginData) {
        return foundOneAnonymous(() -> {
            // One call info, built from the current HTTP request, feeds both tenant detection and
            // the login request.
            AppCallInfo ci = AppCallInfoBuilder.of(CoreWSHelper.getCurrentHttpRequest());
            AppUsernameData appLoginAndTenant = contexts.detectTenant(loginData.getUsername(), ci, null);
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setUsername(loginData.getUsername());
            loginRequest.setPassword(loginData.getPassword());
            loginRequest.setRealm(loginData.getRealm());
            loginRequest.setClient(loginData.getClient());
            loginRequest.setInfo(ci);
            // Only the tenant id is taken from the detection result; the username set above is
            // still the one from loginData, unchanged.
            loginRequest.setTenant(appLoginAndTenant.getTenantId());
            return new AppPrincipalData(securityService.login(loginRequest));

        });

    }

    @PostMapping("/create-password")
    public ResponseEntity<AppPrincipalData> generatePassword(@PathVariable(name = "tenant", required = false) String tenant, @RequestBody CreatePasswordRequest createPasswordRequest) {
        return foundOneAnonymous(() -> {
            // The tenant comes from the request body, and the principal returned by createPassword
            // is wrapped as AppPrincipalData for the client.
            AppPrincipal appPrincipal = Sudo.callAsTenant(createPasswordRequest.getTenant(), () -> {
                return core.createPassword(createPasswordRequest);
            });
            return new AppPrincipalData(appPrincipal);
        });
    }

    @PostMapping("/reset-password/by-email")
    public ResponseEntity<Boolean> resetPasswordByEmail(@RequestBody ResetPasswordRequest resetPasswordRequest) {
        return foundOneAnonymous(() -> {
                    // Both the request and its address are checked before any parsing, so a blank
                    // address fails here rather than inside the core call.
                    NAssert.requireNamedNonBlank(resetPasswordRequest, "resetPasswordRequest");
                    String email = resetPasswordRequest.getEmailAddress();
                    NAssert.requireNamedNonBlank(email, "emailAddress");
                    // the address may be given as "tenant/email"
                    int slash = email.indexOf('/');
                    String tenant1 = NStringUtils.strip(resetPasswordRequest.getTenant());
                    String tenant2 = "";
                    if (slash >= 0) {
                        tenant2 = email.substring(0, slash).trim();
                        email = email.substring(slash + 1).trim();
                    }
                    if (tenant1.length() > 0 && tenant2.length() > 0 && !tenant1.equals(tenant2)) {
                        throw new AppSecurityException("ResetPassword.invalidTenant", "Tenant invalide");
                    }
                    // The body tenant wins when present, and the prefix is used only when the body
                    // gives none.
                    if (tenant1.isEmpty()) {
                        tenant1 = tenant2;
                    }
                    // The lambda needs an effectively final variable, and email is reassigned
                    // above.
                    String finalEmail = email;
                    return Sudo.callAsTenant(tenant1, () -> {
                        core.resetPasswordByEmail(finalEmail);
                        // True is returned once resetPasswordByEmail returns; any exception it
                        // throws leaves the supplier and reaches foundOneAnonymous instead.
                        return true;
                    });
                }
        );
    }

    @PostMapping("/change-password/by-email")
    public ResponseEntity<Boolean> changePassword(@RequestBody ChangePasswordReq request) {
        return foundOneAnonymous(() ->
                Sudo.callAsTenant(request.getTenant(), () -> {
                            // As with the reset, true means changePassword returned without
                            // throwing, and it runs under the tenant named in the request.
                            core.changePassword(request);
                            return true;
                        }
                )
        );
    }
}
