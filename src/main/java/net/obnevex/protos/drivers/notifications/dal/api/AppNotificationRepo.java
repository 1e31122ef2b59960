/*
 * Repository type binding AppNotification to AppNotificationRef and AppNotificationQuery. It
 * declares no operations, so all of them are inherited from AppEntityRepo.
 */
package net.obnevex.protos.drivers.notifications.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.extensions.notifications.infra.ref.AppNotificationRef;
import net.obnevex.protos.notifications.infra.entity.AppNotification;
import net.obnevex.protos.notifications.infra.query.AppNotificationQuery;

public interface AppNotificationRepo extends AppEntityRepo<AppNotification, AppNotificationRef, AppNotificationQuery> {
}
