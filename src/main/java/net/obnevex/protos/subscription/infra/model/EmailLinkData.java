/*
 * Groups a list of email addresses with one URL string; Lombok's @Data supplies the accessors,
 * equals, hashCode and toString.
 */
package net.obnevex.protos.subscription.infra.model;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.subscription.infra.AppSubscriptionModuleId;

/**
 * The addresses a subscription form's link is sent to.
 */
@ForModule(AppSubscriptionModuleId.NAME)
@TypeScriptModel
@Data
public class EmailLinkData {
    /**
     * Null until set, since no default list is created.
     */
    private List<String> emails;
    private String url;
}
