/*
 * Plugs notifications into the content-sharing mechanism: shareContent accepts only content whose
 * medium type is notification and hands back a task that delivers it. The task runs shareSync
 * under Sudo.runPrivileged. There the subject, one text body part, transaction id, action, flags
 * and recipient users are copied into an AppSentNotificationRequest and sent through
 * AppNotificationBusiness. Failures are logged and rethrown by shareSync, then caught in
 * shareAsync and stored as a trace entry instead of propagating.
 */
package net.obnevex.protos.notifications.service.impl.business;

import java.util.Arrays;
import java.util.Objects;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.nuts.NRunnableSupport;
import net.obnevex.nuts.io.NInputContentProvider;
import net.obnevex.nuts.io.NInputSource;
import net.obnevex.nuts.util.NMaps;
import net.obnevex.nuts.util.NMsg;
import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.model.AppResourceMessage;
import net.obnevex.protos.core.infra.model.AppTraceData;
import net.obnevex.protos.core.infra.model.AppTraceSeverity;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.AppCoreTraceService;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.extensions.notifications.infra.model.AppSentNotificationRequest;
import net.obnevex.protos.extensions.share.infra.AppContent;
import net.obnevex.protos.extensions.share.service.spi.AppShareContentSPI;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.stereotype.Component;

@Component
@EnableAsync
@Slf4j
public class AppShareByNotificationServiceImpl implements AppShareContentSPI {

    /**
     * Lazy injection defers resolving the trace and core beans until first use.
     */
    @Lazy
    @Autowired
    private AppCoreTraceService appCoreTraceComponent;
    @Lazy
    @Autowired
    private AppCoreModule coreModule;

    @Autowired
    private App app;
    @Autowired
    private AppNotificationBusiness notificationBusiness;

    @Override
    public NRunnableSupport shareContent(AppContent content) {
        // Medium type is matched ignoring case, so Notification or NOTIFICATION also qualify; any
        // other type, including null, yields an invalid support whose message names the
        // unsupported type.
        if ("notification".equalsIgnoreCase(content.getMediumType())) {
            return NRunnableSupport.of(10, () -> shareAsync(content));
        }
        return NRunnableSupport.invalid(() -> NMsg.ofMissingValue("Share of Type " + content.getMediumType()));
    }

    @Async
    protected void shareAsync(AppContent content) {
        try {
            // The send runs with elevated privileges; any exception escaping it becomes a FINE
            // trace labelled Email, with the exception text filled into the ${error} placeholder,
            // and is not rethrown.
            Sudo.runPrivileged(() -> {
                shareSync(content);
            });
        } catch (Exception e) {
            appCoreTraceComponent.addTrace(new AppTraceData()
                    .setUser(AppPrincipal.of().getUser())
                    .setModule("Email")
                    .setAction("Email")
                    .setSeverity(AppTraceSeverity.FINE)
                    .setMessage(new AppResourceMessage("Send Email Failed : ${error}", NMaps.of(
                            "error", e.toString()
                    )))
            );
        }
    }

    private void shareSync(AppContent content) {
        try {
            AppSentNotificationRequest r = new AppSentNotificationRequest()
                    .setAction(null)
                    .setName(content.getSubject())
                    ;
            // the first html or plain text body part becomes the notification content
            if (content.getBody() != null) {
                // Parts are scanned in order and content types compared exactly, so for a body of
                // [text/plain, text/html] the plain part wins while a part typed text/HTML is
                // skipped; if nothing matches, the request carries no content.
                for (NInputContentProvider p : content.getBody()) {
                    if ("text/html".equals(p.getContentType())) {
                        r.setContent(NInputSource.of(p.getInputStream()).readString());
                        break;
                    }
                    if ("text/plain".equals(p.getContentType())) {
                        r.setContent(NInputSource.of(p.getInputStream()).readString());
                        break;
                    }
                }
            }
            // The content's transaction id groups the notification; action and flags are copied as
            // given.
            r.setNotificationGroupId(content.getTransactionId());
            r.setAction(content.getAction());
            r.setFlags(content.getFlags());
            // Recipients whose getUser is null are dropped, so a to-list of three entries with one
            // null user yields two users; a null to-list leaves users unset.
            if (content.getTo() != null) {
                r.setUsers(Arrays.stream(content.getTo())
                        .map(x->x.getUser())
                        .filter(Objects::nonNull)
                        .toList());
            }
            notificationBusiness.sendNotification(r);

            log.info("notification sent from {} to {} : {}...",
                    content.getFrom(),
                    content.getTo() == null ? null : Arrays.asList(content.getTo()),
                    content.getSubject());
        } catch (RuntimeException ex) {
            log.error("error sending notification from {} to {} : {}... : {}",
                    content.getFrom(),
                    content.getTo() == null ? null : Arrays.asList(content.getTo()),
                    content.getSubject()
                    , ex.toString());
            log.error("email sending email", ex);
            throw ex;
        }
    }
}
