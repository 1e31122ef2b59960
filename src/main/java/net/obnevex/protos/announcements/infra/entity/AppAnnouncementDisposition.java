/*
 * Announcement disposition entity built on AppTreeNameEntity, adding nothing to it; the shared
 * module id constant keeps its persistence and TypeScript module the same as the other
 * announcement entities.
 */
package net.obnevex.protos.announcements.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.announcements.infra.AppAnnouncementsModuleId;
import net.obnevex.protos.announcements.infra.ref.AppAnnouncementDispositionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppTreeNameEntity;

@AppPersistentEntity(module = AppAnnouncementsModuleId.NAME)
@TypeScriptModel(AppAnnouncementsModuleId.NAME)
@Data
@EqualsAndHashCode(callSuper = true)
public class AppAnnouncementDisposition extends AppTreeNameEntity {

    /**
     * Builds the ref with the AppAnnouncementDispositionRef constructor, passing this entity.
     */
    @Override
    public AppAnnouncementDispositionRef toRef() {
        return new AppAnnouncementDispositionRef(this);
    }
}
