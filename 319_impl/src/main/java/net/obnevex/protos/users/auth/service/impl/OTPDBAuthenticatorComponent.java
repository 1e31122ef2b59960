/*
 * Emails the one-time code of a TFA challenge to the requesting user, as the authenticator
 * referenced "otp-email". The body is an HTML template on the classpath whose variables are filled
 * by name through a resolver. The mail sender and the user lookup come from two optional beans,
 * and both must be present when a code is pushed.
 */
package net.obnevex.protos.users.auth.service.impl;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import net.obnevex.nuts.io.NPath;
import net.obnevex.nuts.util.NAssert;
import net.obnevex.protos.core.infra.common.ref.AppAuthenticatorRef;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.core.service.api.security.AppAuthenticatorRequest;
import net.obnevex.protos.extensions.share.infra.AppEmailBuilder;
import net.obnevex.protos.extensions.share.service.api.AppShareModule;
import net.obnevex.protos.extensions.usersecurity.service.api.UserSecuritySupplier;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class OTPDBAuthenticatorComponent extends OTPAuthenticatorComponentBase {

    /**
     * Both collaborators are optional at injection, so the bean starts without them; pushToken
     * checks them on each call and fails then.
     */
    @Autowired(required = false)
    private AppShareModule shareModule;
    @Autowired(required = false)
    private UserSecuritySupplier userSecuritySupplier;

    public OTPDBAuthenticatorComponent() {
        super(new AppAuthenticatorRef(
                "otp-email",
                "OTP Email"
        ));
    }


    @Override
    protected void pushToken(TFAChallenge challenge, AppAuthenticatorRequest data) {
        NAssert.requireNonNull(shareModule, "AppShareModule implementation");
        NAssert.requireNonNull(userSecuritySupplier, "UserSecuritySupplier implementation");
        // The recipient address comes from the secured user record found from the request's user
        // reference, and that lookup must yield a user.
        AppUserData appUser = userSecuritySupplier.findSecuredUserByRef(data.getUser()).get();
        // The send time is taken once, before the email is built, so every use of the date
        // variable gives the same value.
        LocalDateTime nowDate = LocalDateTime.now();
        shareModule.sendEmail(
                new AppEmailBuilder()
                        .setSubject("Code de connexion")
                        .setTo(appUser.getEmailAddress())
                        .setContent(NPath.of("classpath:/net/obnevex/protos/user/auth/service/impl/send-code-auth.html", getClass().getClassLoader()))
                        .setVars(s -> {
                            // Resolves variables by name: the user name from the request, the code
                            // from the challenge's password, the IP of the current principal's
                            // connection, and the date as day/month/year with 24-hour time; any
                            // other name gets null.
                            switch (s) {
                                case "username":
                                    return data.getUser().getName();
                                case "code":
                                    return challenge.getPassword();
                                case "ip":
                                    return AppPrincipal.of().getConnexionInfo().getIp();
                                case "date":
                                    return nowDate.format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"));
                            }
                            return null;
                        })
        );
    }
}
