/*
 * Request model carrying a link and a tenant; Lombok generates its accessors, equals, hashCode and
 * toString.
 */
package net.obnevex.protos.subscription.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.subscription.infra.AppSubscriptionModuleId;

@ForModule(AppSubscriptionModuleId.NAME)
@TypeScriptModel
@Data
public class AppConfirmSubscriptionRequest {
    private String link;
    private String tenant;

}
