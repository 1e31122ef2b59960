/*
 * Repository contract that binds AppEntityRepo to AppReceivedAnnouncement together with its ref
 * and query classes; it declares no methods beyond those inherited.
 */
package net.obnevex.protos.announcements.dal.api;

import net.obnevex.protos.announcements.infra.entity.AppReceivedAnnouncement;
import net.obnevex.protos.announcements.infra.query.AppReceivedAnnouncementQuery;
import net.obnevex.protos.announcements.infra.ref.AppReceivedAnnouncementRef;
import net.obnevex.protos.core.dal.AppEntityRepo;

public interface AppReceivedAnnouncementRepo extends AppEntityRepo<AppReceivedAnnouncement, AppReceivedAnnouncementRef, AppReceivedAnnouncementQuery> {
}
