/*
 * Builds and sends two templated French-language subscription emails through the share module: a
 * rejection notice to a subscription's address, and a link notice to any given address. Each
 * sending method fills one AppEmailBuilder with a subject, a recipient, an HTML template from the
 * classpath and its variable values, then passes it to share.sendEmail in a single call.
 */
package net.obnevex.protos.subscription.service.impl.business;

import java.util.Map;

import net.obnevex.nuts.io.NPath;
import net.obnevex.protos.extensions.share.infra.AppEmailBuilder;
import net.obnevex.protos.extensions.share.service.api.AppShareModule;
import net.obnevex.protos.subscription.infra.entity.AppSubscription;
import net.obnevex.protos.users.infra.entity.AppUser;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ResourceLoader;
import org.springframework.stereotype.Service;

@Service
public class AppSubscriptionEmailService {

    private ResourceLoader resourceLoader;
    /**
     * With required = false, the field stays null when no AppShareModule bean exists, and both
     * sending methods call it without a check, so they need that bean to be present.
     */
    @Autowired(required = false)
    private AppShareModule share;

    /**
     * firstName is passed as a method reference, so it is read from the subscription only when the
     * template asks for it.
     */
    public void sendRejectionEmail(AppSubscription user) {
        // The template path is resolved through this class's class loader.
        share.sendEmail(new AppEmailBuilder()
                .setSubject("Votre demande a été refusée")
                .setTo(user.getEmailAddress())
                .setContent(NPath.of("classpath:/net/obnevex/protos/subscription/service/impl/reject-email-template.html",getClass().getClassLoader()))
                .setVar("firstName", user::getFirstName)
        );
    }

    public void sendAccountValidationEmail(AppUser user, Map<String,Object> vars) {
    }

    public void sendEmailToSubscriptionType(String email, String link) {
            // The email and link are passed through unchanged, with no validation, and the lambda
            // captures this call's link value.
            share.sendEmail(new AppEmailBuilder()
                    .setSubject("Votre lien est prêt !")
                    .setTo(email)
                    .setVars(s -> {
                        // Only "link" is resolved. Every other variable name in the template gets
                        // null.
                        switch (s){
                            case "link":return link;
                        }
                        return null;
                    })
                    .setContent(NPath.of("classpath:/net/obnevex/protos/subscription/service/impl/subscription-email-template.html",getClass().getClassLoader()))
            );
    }

}
