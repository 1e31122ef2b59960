/*
 * Guards user saves and removals. It refuses to remove the tenant's admin or root user, refuses to
 * give an existing regular user one of those names, and rejects logins already taken by another
 * user. Before an add or update it also normalizes the login, optionally through a username
 * validator read from the "Users" settings. It then requires short, first and last names,
 * title-cases the first and last names, and fills the display and long names from them.
 */
package net.obnevex.protos.users.service.impl.interceptor;

import java.util.Objects;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.AppSettingsService;
import net.obnevex.protos.core.service.api.security.AppSecurityUtils;
import net.obnevex.protos.core.service.api.security.AppUsernameValidator;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.service.impl.entity.AppUserService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "Users",types = AppUser.class)
@Component
public class AppUserValidationInterceptor {
    @Autowired
    private AppUserService userService;
    @Autowired
    private AppSettingsService settingsService;
    @Autowired
    private AppContext appContext;

    /**
     * True when the name equals the user name of either the admin or the root account in the given
     * tenant's configuration.
     */
    private boolean isSpecialUserName(String name, String tenant) {
        AppTenantConfigInfo tenantById = appContext.findTenantConfigInfo(tenant).get();
        return Objects.equals(name, tenantById.getAdmin().getUserName())
                || Objects.equals(name, tenantById.getRoot().getUserName());
    }

    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.BEFORE_HARD_REMOVE, AppEntityInterceptorPhase.BEFORE_SOFT_REMOVE}
    )
    public void onBeforeRemove(AppInterceptorEvent event) {
        AppUser value = (AppUser) event.getUserValue();
        // Removal is refused for the admin or root user of the current principal's tenant, in both
        // the hard and soft remove phases.
        if (isSpecialUserName(value.getShortName(), AppPrincipal.of().getTenant())) {
            throw new IllegalArgumentException("special users cannot be removed");
        }
    }

    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE}
    )
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        AppUser value = (AppUser) event.getUserValue();
        AppUser old = (AppUser) event.getPreviousValue();
        AppPrincipal principal = AppPrincipal.of();
        // A null result means no validator is configured, and the login from validateLogin is kept
        // as is.
        AppUsernameValidator usernameValidator = settingsService.findConfigValue("Users", "UsernameValidator", AppUsernameValidator.class);
        String userLogin = AppSecurityUtils.validateLogin(value.getShortName());
        // Special names bypass the configured validator, so admin and root logins are kept exactly
        // as validateLogin returns them.
        if (isSpecialUserName(userLogin, principal.getTenant())) {
            // Adding a special user passes, as does updating one whose previous short name was
            // already special. Only a change from a regular name to the admin or root name is
            // refused.
            if (old == null || isSpecialUserName(old.getShortName(), principal.getTenant())) {

            } else {
                throw new IllegalArgumentException("users cannot be promoted to special users");
            }
        } else {
            if (usernameValidator != null) {
                // The validator's output becomes both the stored short name and the login used for
                // the duplicate check below.
                value.setShortName(userLogin = usernameValidator.validateUsername(userLogin, true));
            }
        }
        // The lookup uses the final login, after any validator rewrite.
        AppUser oldByName = userService.findUserByShortName(userLogin).orNull();
        if (event.getPhase() == AppEntityInterceptorPhase.BEFORE_ADD) {
            if (oldByName != null) {
                throw new IllegalArgumentException(NMsg.ofC("login already exists : %s", userLogin).toString());
            }
        } else if (event.getPhase() == AppEntityInterceptorPhase.BEFORE_UPDATE) {
            // On update, a match is a conflict only when it is a different user from the previous
            // value, so finding the same user by its own login is allowed. When there is no
            // previous value, the check is skipped.
            if (oldByName != null && old != null && !oldByName.getId().equals(old.getId())) {
                throw new IllegalArgumentException(NMsg.ofC("login already exists : %s", userLogin).toString());
            }
        }
        // Checks the short name field as it stands, before the final assignment below overwrites
        // it with the normalized login.
        NAssert.requireNamedNonBlank(value.getShortName(), "shortName");
        NAssert.requireNamedNonBlank(value.getFirstName(), "firstName");
        NAssert.requireNamedNonBlank(value.getLastName(), "lastName");
        value.setFirstName(NNameFormat.TITLE_NAME.format(value.getFirstName()));
        value.setLastName(NNameFormat.TITLE_NAME.format(value.getLastName()));
        // An existing name is kept, and only a blank one is filled from the first and last names.
        // The long name, in contrast, is always recomputed.
        if (NBlankable.isBlank(value.getName())) {
            value.setName(
                    AppSecurityUtils.getLongName(value.getFirstName(), value.getLastName())
            );
        }
        value.setLongName(
                AppSecurityUtils.getLongName(value.getFirstName(), value.getLastName())
        );
        value.setShortName(userLogin);
    }

}
