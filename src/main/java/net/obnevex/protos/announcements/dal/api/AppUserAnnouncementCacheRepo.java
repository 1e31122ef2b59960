/*
 * Repository contract for AppUserAnnouncementCache with its ref and query types; every operation
 * comes from AppEntityRepo, since it declares none itself.
 */
package net.obnevex.protos.announcements.dal.api;

import net.obnevex.protos.announcements.infra.entity.AppUserAnnouncementCache;
import net.obnevex.protos.announcements.infra.query.AppUserAnnouncementCacheQuery;
import net.obnevex.protos.announcements.infra.ref.AppUserAnnouncementCacheRef;
import net.obnevex.protos.core.dal.AppEntityRepo;

public interface AppUserAnnouncementCacheRepo extends AppEntityRepo<AppUserAnnouncementCache, AppUserAnnouncementCacheRef, AppUserAnnouncementCacheQuery> {
}
