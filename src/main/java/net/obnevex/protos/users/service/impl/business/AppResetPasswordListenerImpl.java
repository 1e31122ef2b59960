/*
 * Sends a password reset email when a reset by email is requested. A link is built from the
 * configured protos.ng.url, a fixed front-end route and a t parameter holding the challenge token,
 * the user's email and the current principal's tenant, encoded with JsonUtils.toJson64. When a
 * share module bean is present, the link is mailed through a classpath HTML template filled with
 * three variables. Without that bean the link is built but dropped, and the method returns with no
 * error.
 */
package net.obnevex.protos.users.service.impl.business;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

import net.obnevex.nuts.io.NPath;
import net.obnevex.protos.core.infra.model.common.AppAuthenticatorChallenge;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.model.security.AppUserData;
import net.obnevex.protos.core.infra.util.JsonUtils;
import net.obnevex.protos.core.service.spi.security.AppResetPasswordListener;
import net.obnevex.protos.extensions.share.infra.AppEmailBuilder;
import net.obnevex.protos.extensions.share.service.api.AppShareModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class AppResetPasswordListenerImpl implements AppResetPasswordListener {

    @Autowired
    private AppUserBusiness appUserBusiness;

    @Value("${protos.ng.url}")
    private String protosNgUrl;

    /**
     * Optional injection: this stays null when no share module bean exists, which is why the send
     * below is guarded.
     */
    @Autowired(required = false)
    private AppShareModule shareModule;

    @Override
    public void onResetPasswordByEmail(AppUserData user, AppAuthenticatorChallenge challenge) {
        // LinkedHashMap keeps the keys in insertion order (token, email, tenant), so the encoded
        // parameter always lists them in that order.
        Map<String, String> tokenParams = new LinkedHashMap<>();
        tokenParams.put("token", challenge.getToken());
        tokenParams.put("email", user.getEmailAddress());
        tokenParams.put("tenant", AppPrincipal.of().getTenant());
        String resetUrl = protosNgUrl + "/#/public/users/reset-password/?t=" + JsonUtils.toJson64(tokenParams);

        // With no share module, nothing is sent and nothing tells the caller.
        if (shareModule != null) {
            shareModule.sendEmail(
                    new AppEmailBuilder()
                            .setSubject("Réinitialisation de votre mot de passe")
                            .setTo(user.getEmailAddress())
                            .setVars(key -> {
                                // Resolves template variables by name. Any unknown key yields
                                // null.
                                switch (key) {
                                    case "accountFirstName": return user.getFirstName();
                                    case "link": return resetUrl;
                                    // The expiry instant is shown in the server's default time
                                    // zone as day/month/year and 24-hour hours:minutes.
                                    case "expiryDate": return LocalDateTime.ofInstant(challenge.getExpire(), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"));
                                    default: return null;
                                }
                            })
                            .setContent(NPath.of("classpath:/net/obnevex/protos/users/service/impl/reset-password-template.html", getClass().getClassLoader()))
            );
        }
    }

}
