/*
 * Repository contract for AppAnnouncement, binding AppEntityRepo to this entity, its ref and its
 * query types, with no methods of its own.
 */
package net.obnevex.protos.announcements.dal.api;

import net.obnevex.protos.announcements.infra.entity.AppAnnouncement;
import net.obnevex.protos.announcements.infra.query.AppAnnouncementQuery;
import net.obnevex.protos.announcements.infra.ref.AppAnnouncementRef;
import net.obnevex.protos.core.dal.AppEntityRepo;

public interface AppAnnouncementRepo extends AppEntityRepo<AppAnnouncement, AppAnnouncementRef, AppAnnouncementQuery> {
}
