/*
 * Sends login notification emails: one after a successful login to accounts that opted in, and a
 * security alert after a failed login. Each callback checks its preconditions, builds an
 * AppEmailBuilder with a subject, a recipient, a classpath HTML template and template variables,
 * then passes it to the optional share module. The variables are lambdas, so the date and the IP
 * of the current principal are computed only when the sender calls them. A missing module is
 * logged, and exceptions from sending are logged rather than rethrown.
 */
package net.obnevex.protos.drivers.share.service.impl;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import net.obnevex.nuts.io.NPath;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.core.service.api.security.AppUserConnexionInterceptor;
import net.obnevex.protos.extensions.share.infra.AppEmailBuilder;
import net.obnevex.protos.extensions.share.service.api.AppShareModule;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EmailAppUserConnexionInterceptor implements AppUserConnexionInterceptor {
    /**
     * The bean is optional. Without an AppShareModule bean the field stays null, and both
     * callbacks test for that before building any email.
     */
    @Autowired(required = false)
    private AppShareModule shareModule;
    private static Logger LOG = LoggerFactory.getLogger(EmailAppUserConnexionInterceptor.class);

    /**
     * userData is dereferenced without a null check, so callers must pass a non-null value.
     */
    @Override
    public void onUserLoginSuccessful(AppUserData userData, AppPrincipal user) {
        // Only opted-in accounts are notified. A missing share module is logged and skipped, and
        // send errors are caught, so mail trouble never aborts this login callback.
        if (userData.isNotifyWhenLoggedIn()) {
            if (shareModule == null) {
                LOG.error("unable to send email \"{}\" to account {} : {}", "Login Success", userData.getUserName(), "missing shareModule implementation");
                return;
            }
            try {
                // The success template is read through this class's own class loader. It is given
                // the variables date, accountName and connexionIp, with the date as day/month/year
                // and 24-hour time.
                shareModule.sendEmail(
                        new AppEmailBuilder()
                                .setSubject("Notification de connexion à votre compte: " + userData.getUserName())
                                .setTo(userData.getEmailAddress())
                                .setContent(NPath.of("classpath:/net/obnevex/protos/core/service/impl/login-notification-template.html", getClass().getClassLoader()))
                                .setVar("date", () -> LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")))
                                .setVar("accountName", () -> userData.getUserName())
                                .setVar("connexionIp", () -> AppPrincipal.of().getConnexionInfo().getIp())
                );
            } catch (Exception ex) {
                // Any exception thrown while building or sending the email is logged with the
                // account name and swallowed, so the login callback completes normally.
                LOG.error("unable to send email \"{}\" to account {} : {}", "Login Success", userData.getUserName(), ex);
            }
        }

    }

    @Override
    public void onUserLoginFailed(AppUserData user) {
        // No opt-in check here: any account with a non-blank address is alerted. A null user sends
        // nothing.
        if (user != null && !NBlankable.isBlank(user.getEmailAddress())) {
            if (shareModule == null) {
                LOG.error("unable to send email \"{}\" to account {} : {}", "Login Failure", user.getUserName(), "missing shareModule implementation");
                return;
            }
            try {
                // The failure template is found through the current thread's context class loader,
                // not this class's loader. Unlike the success email, the alert subject leaves out
                // the user name.
                shareModule.sendEmail(
                        new AppEmailBuilder()
                                .setSubject("[ALERTE SÉCURITÉ] Tentative de connexion échouée à votre compte")
                                .setTo(user.getEmailAddress())
                                .setContent(NPath.of("classpath:/net/obnevex/protos/core/service/impl/send-email-password-incorrect.html", Thread.currentThread().getContextClassLoader()))
                                .setVars((String name) -> {
                                    // This resolver uses different variable names from the success
                                    // email: username, ip and date.
                                    switch (name) {
                                        case "username": {
                                            return user.getUserName();
                                        }
                                        case "ip": {
                                            // The IP comes from the current principal at render
                                            // time.
                                            return AppPrincipal.of().getConnexionInfo().getIp();
                                        }
                                        case "date": {
                                            // This uses the same day/month/year 24-hour format as
                                            // the success email, read from the system clock in the
                                            // default time zone when the template asks for it.
                                            return LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"));
                                        }
                                    }
                                    // Unknown names return null, which leaves them to the sender's
                                    // built-in variables such as appName and appLogo.
                                    return null;
                                })
                );
            } catch (Exception ex) {
                // As on success, exceptions from sending are logged with the account name and do
                // not reach the login flow.
                LOG.error("unable to send email \"{}\" to account {} : {}", "Login Failure", user.getUserName(), ex);
            }
        }
    }
}
