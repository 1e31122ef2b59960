/*
 * Storage-independent repository contract for AppAnnouncementDisposition, typed with its ref and
 * query classes; unlike the accounting repository interfaces, it carries no @Repository
 * annotation.
 */
package net.obnevex.protos.announcements.dal.api;

import net.obnevex.protos.announcements.infra.entity.AppAnnouncementDisposition;
import net.obnevex.protos.announcements.infra.query.AppAnnouncementDispositionQuery;
import net.obnevex.protos.announcements.infra.ref.AppAnnouncementDispositionRef;
import net.obnevex.protos.core.dal.AppEntityRepo;

public interface AppAnnouncementDispositionRepo extends AppEntityRepo<AppAnnouncementDisposition, AppAnnouncementDispositionRef, AppAnnouncementDispositionQuery> {
}
