/*
 * Persistent entity that ties a user reference to an announcement and the instant it was cached,
 * registered under the announcements module; toRef wraps this entity in its own ref type.
 */
package net.obnevex.protos.announcements.infra.entity;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.announcements.infra.AppAnnouncementsModuleId;
import net.obnevex.protos.announcements.infra.ref.AppUserAnnouncementCacheRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppMinimalEntity;

@AppPersistentEntity(module = AppAnnouncementsModuleId.NAME)
@TypeScriptModel(AppAnnouncementsModuleId.NAME)
@Data
@EqualsAndHashCode(callSuper = true)
public class AppUserAnnouncementCache extends AppMinimalEntity {
    /**
     * Lombok equality and hash cover these three fields plus the superclass's, because callSuper
     * is true.
     */
    private AppUserRef user;
    private AppAnnouncement announcement;
    private Instant cacheInstant;

    @Override
    public AppUserAnnouncementCacheRef toRef() {
        return new AppUserAnnouncementCacheRef(this);
    }
}
