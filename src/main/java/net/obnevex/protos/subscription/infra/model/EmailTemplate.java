/*
 * Mutable email holder whose subject and body start with default texts until a setter replaces
 * them, while sender and recipient start null.
 */
package net.obnevex.protos.subscription.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.subscription.infra.AppSubscriptionModuleId;

@ForModule(AppSubscriptionModuleId.NAME)
@Data
public class EmailTemplate {
    private String sender;
    private String recipient;
    private String subject = "Complete Subscription!";
    private String msgBody = "To confirm your account, please click here";

}
