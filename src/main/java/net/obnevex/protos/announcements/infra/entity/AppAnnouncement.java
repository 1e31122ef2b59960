/*
 * Announcements-module persistent entity with no fields beyond AppEntity, whose module name and
 * TypeScript model group both come from AppAnnouncementsModuleId.NAME.
 */
package net.obnevex.protos.announcements.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.announcements.infra.AppAnnouncementsModuleId;
import net.obnevex.protos.announcements.infra.ref.AppAnnouncementRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;

@AppPersistentEntity(module = AppAnnouncementsModuleId.NAME)
@TypeScriptModel(AppAnnouncementsModuleId.NAME)
@Data
@EqualsAndHashCode(callSuper = true)
public class AppAnnouncement extends AppEntity {

    /**
     * Calls the AppAnnouncementRef constructor directly rather than an of factory, passing this
     * entity as the source.
     */
    @Override
    public AppAnnouncementRef toRef() {
        return new AppAnnouncementRef(this);
    }
}
