/*
 * Persistent entity for a received announcement, extending AppEntity with no fields and registered
 * under AppAnnouncementsModuleId.NAME for both persistence and TypeScript models.
 */
package net.obnevex.protos.announcements.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.announcements.infra.AppAnnouncementsModuleId;
import net.obnevex.protos.announcements.infra.ref.AppReceivedAnnouncementRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;

@AppPersistentEntity(module = AppAnnouncementsModuleId.NAME)
@TypeScriptModel(AppAnnouncementsModuleId.NAME)
@Data
@EqualsAndHashCode(callSuper = true)
public class AppReceivedAnnouncement extends AppEntity {

    /**
     * Wraps this entity in a new AppReceivedAnnouncementRef through its constructor.
     */
    @Override
    public AppReceivedAnnouncementRef toRef() {
        return new AppReceivedAnnouncementRef(this);
    }
}
