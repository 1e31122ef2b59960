/*
 * Supplies the delivery step of an OTP flow by emailing the challenge's code to the user,
 * registered under the ref "otp-email". pushToken resolves the user's email address through the
 * security service and fills an HTML template from the classpath with the user name, code, client
 * IP and send time.
 */
package net.obnevex.protos.users.auth.service.impl;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import net.obnevex.nuts.io.NPath;
import net.obnevex.nuts.util.NAssert;
import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.core.infra.security.AppAuthenticatorRequest;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.extensions.share.infra.AppEmailBuilder;
import net.obnevex.protos.extensions.share.service.api.AppShareModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class OTPDBAuthenticatorComponent extends OTPAuthenticatorComponentBase {
    /**
     * Optional dependency, so a missing share module is reported only when a code is sent, not at
     * startup.
     */
    @Autowired(required = false)
    private AppShareModule shareModule;

    @Autowired
    @Lazy
    private AppSecurityService securityService;

    public OTPDBAuthenticatorComponent() {
        super(new AppAuthenticatorRef("otp-email", "OTP Email"));
    }

    @Override
    protected void pushToken(TFAChallenge challenge, AppAuthenticatorRequest data) {
        NAssert.requireNamedNonNull(shareModule, "AppShareModule implementation");
        // The request carries only a user ref, so the full user record is loaded to get the email
        // address.
        AppUserData appUser = securityService.findSecuredUserByRef(data.getUser()).get();
        // Captured once before the email is built, so the "date" variable shows when the code was
        // pushed.
        LocalDateTime nowDate = LocalDateTime.now();

        shareModule.sendEmail(
                new AppEmailBuilder()
                        .setSubject("Code de connexion")
                        .setTo(appUser.getEmailAddress())
                        .setContent(NPath.of("classpath:/net/obnevex/protos/user/auth/service/impl/send-code-auth.html", getClass().getClassLoader()))
                        .setVars(key -> {
                            // Resolves template placeholders by name, and any key not listed here
                            // resolves to null.
                            switch (key) {
                                case "username":
                                    return data.getUser().getName();
                                case "code":
                                    return challenge.getPassword();
                                case "ip":
                                    // The IP comes from the current principal's connection info,
                                    // not from the request data.
                                    return AppPrincipal.of().getConnexionInfo().getIp();
                                case "date":
                                    // Formats as a two-digit day and month, a four-digit year and
                                    // a 24-hour time, separated by "/" and ":".
                                    return nowDate.format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"));
                            }
                            return null;
                        })
        );
    }
}
