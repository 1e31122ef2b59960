/*
 * Builds filters over notifications by read state, archived state and recipient user, on top of
 * the generic entity query bound to AppNotificationRef. Each selector is created with this query
 * as its owner, matching the query's own type parameter. A query starts empty or is filled from an
 * AppNotificationQueryData, whose three selector values are copied into the matching selectors.
 */
package net.obnevex.protos.notifications.infra.query;

import lombok.Getter;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.extensions.notifications.infra.ref.AppNotificationRef;

public class AppNotificationQuery extends AppEntityQuery<AppNotificationQuery, AppNotificationRef> {

    @Getter
    private final BooleanQuerySelector<AppNotificationQuery> read = new BooleanQuerySelector<>(this);
    @Getter
    private final BooleanQuerySelector<AppNotificationQuery> archived = new BooleanQuerySelector<>(this);
    @Getter
    private final AppQuerySelector<AppUserRef, AppNotificationQuery> recipient = new AppQuerySelector<AppUserRef, AppNotificationQuery>(AppUserRef.class, this);

    public AppNotificationQuery() {
        super(AppNotificationRef.class);
    }

    /**
     * The base constructor takes the data first, and the field initializers run after it, so the
     * selectors exist before each copies its own part below.
     */
    public AppNotificationQuery(AppNotificationQueryData data) {
        super(AppNotificationRef.class,data);
        recipient.copyFrom(data.getRecipient());
        read.copyFrom(data.getRead());
        archived.copyFrom(data.getArchived());
    }


    /**
     * whereRead, whereArchived and whereRecipient return the same selector objects as the Lombok
     * getters, so changes through either path affect the one query.
     */
    public BooleanQuerySelector<AppNotificationQuery> whereRead() {
        return read;
    }

    public BooleanQuerySelector<AppNotificationQuery> whereArchived() {
        return archived;
    }

    public AppQuerySelector<AppUserRef, AppNotificationQuery> whereRecipient() {
        return recipient;
    }
}
