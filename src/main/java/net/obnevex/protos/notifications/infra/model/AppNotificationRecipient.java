/*
 * Describes who a notification is addressed to, as a list of individual user references and a list
 * of user group references.
 */
package net.obnevex.protos.notifications.infra.model;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.notifications.infra.AppNotificationModuleId;

@ForModule(AppNotificationModuleId.NAME)
@TypeScriptModel
@Data
public class AppNotificationRecipient {
    /**
     * Neither list gets a default value, so either may be null until set.
     */
    private List<AppUserRef> users;
    private List<AppUserGroupRef> groups;
}
