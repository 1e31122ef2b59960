/*
 * Calls the public end points for the version, a tenant lookup by domain, and login, each through
 * the inherited connector's request builder. createAuth wraps a login call in a CachedValue with a
 * millisecond timeout, which defaults to 30000.
 */
package net.obnevex.protos.core.restcli;

import net.obnevex.protos.core.infra.model.AppTenantInfo;
import net.obnevex.protos.core.infra.model.CachedValue;
import net.obnevex.protos.core.infra.model.security.AppLoginData;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppPrincipalData;
import net.obnevex.protos.core.infra.model.security.AppPrincipalDataAsPrincipal;

public class AppPublicRestCli extends AbstractAppModuleRestCli {
    public AppPublicRestCli(String endPointUrl) {
        super(endPointUrl);
    }

    public String getAppVersion() {
        return connector.url("public/version").get().get();
    }

    public AppTenantInfo getTenantInfoByDomain(String tenant) {
        // The domain is URL-encoded in UTF-8, so a '/' becomes %2F and stays inside one path
        // segment; a null tenant is sent as the text null.
        return connector.url("public/tenant-info/by-domain/"+connector.escapeURL(tenant))
                .asJson(AppTenantInfo.class).get().get();
    }

    public CachedValue<AppPrincipal> createAuth(String login, String password) {
        return createAuth(login,password,30000);
    }
    public CachedValue<AppPrincipal> createAuth(String login, String password, long timeOutMS) {
        // The supplier captures login and password and builds new login data each time it runs.
        return new CachedValue<>(timeOutMS,()-> loginAsPrincipal(new AppLoginData()
                .setUsername(login)
                .setPassword(password)
        ));
    }

    public AppPrincipal loginAsPrincipal(AppLoginData loginData){
        return new AppPrincipalDataAsPrincipal(login(loginData));
    }

    public AppPrincipalData login(AppLoginData loginData){
        // The login data is posted as a JSON body and the reply is parsed into AppPrincipalData; a
        // 404 gives an empty result and any other non-2xx status an error result, which get() then
        // receives.
        return connector.url("public/login")
                .asJson(AppPrincipalData.class)
                .withJsonBody(loginData)
                .post()
                .get();
    }
}
