/*
 * Models a stored notification with a sender, a recipient user, text content, an action, flags, a
 * photo and read and archive state. Lombok generates the accessors. toRef turns an instance into
 * its reference type.
 */
package net.obnevex.protos.notifications.infra.entity;

import java.time.Instant;
import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.WithPhoto;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.extensions.notifications.infra.ref.AppNotificationRef;
import net.obnevex.protos.extensions.share.infra.AppContentAction;
import net.obnevex.protos.extensions.share.infra.AppContentFlag;
import net.obnevex.protos.notifications.infra.AppNotificationModuleId;

@Data
@EqualsAndHashCode(callSuper = true)
@ForModule(AppNotificationModuleId.NAME)
@AppPersistentEntity(shortName = AppNotificationModuleId.NAME)
@TypeScriptModel
public class AppNotification
        extends AppEntity
        implements WithPhoto {
    @PhotoRef
    private String photo;
    private Set<AppContentFlag> flags;
    private String content;
    private AppContentAction action;
    private AppUserRef sender;
    private AppUserRef recipient;
    /**
     * Nothing in this class keeps readTime in step with the read flag; each setter changes only
     * its own field.
     */
    private Instant readTime;
    private String notificationGroupId;
    private boolean read;
    private boolean archived;

    /**
     * Delegates to AppNotificationRef.of, passing the whole entity.
     */
    @Override
    public AppNotificationRef toRef() {
        return AppNotificationRef.of(this);
    }
}
