/*
 * Data holder exported as a TypeScript model; the getId and setId that Lombok generates for id are
 * what satisfy WithId.
 */
package net.obnevex.protos.extensions.notifications.infra.model;

import java.time.Instant;
import java.util.Set;

import lombok.Data;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.extensions.share.infra.AppContentAction;
import net.obnevex.protos.extensions.share.infra.AppContentFlag;

/**
 * A notification as the notifications extension hands it out, whatever store the driver keeps it in.
 */
@Data
@TypeScriptModel
public class AppNotificationBase implements WithId {
    private String id;
    private String photo;
    /**
     * A set, so each flag appears at most once.
     */
    private Set<AppContentFlag> flags;
    private String content;
    private AppContentAction action;
    private AppUserRef sender;
    private AppUserRef recipient;
    /**
     * Kept apart from the read flag; this class does not keep the two in step.
     */
    private Instant readTime;
    private String notificationGroupId;
    private boolean read;
    private boolean archived;
}
