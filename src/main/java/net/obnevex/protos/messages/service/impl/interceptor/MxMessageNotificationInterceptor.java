/*
 * Sends a notification to the users of a message's channel when a message is added or updated and
 * the current user is not its creator. The parsed channel id picks the content: a group channel
 * names the group and uses its photo, and a direct-message channel names the sender and uses the
 * sender's photo. Recipients come from the message service's channel user lookup. A failed send is
 * logged and swallowed, so the save continues.
 */
package net.obnevex.protos.messages.service.impl.interceptor;

import java.util.Objects;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.extensions.notifications.infra.model.AppSentNotificationRequest;
import net.obnevex.protos.extensions.notifications.service.api.AppNotificationModule;
import net.obnevex.protos.messages.infra.entity.MxMessage;
import net.obnevex.protos.messages.infra.entity.MxMessageGroup;
import net.obnevex.protos.messages.infra.model.MxMessageChannelId;
import net.obnevex.protos.messages.service.impl.entity.MxMessageGroupService;
import net.obnevex.protos.messages.service.impl.entity.MxMessageService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@Slf4j
@AppEntityInterceptor(
        module = "Messages",
        types = {MxMessage.class}
)
public class MxMessageNotificationInterceptor {
    // Injected lazily, so the bean is resolved on first use rather than when this interceptor is
    // created.
    @Autowired
    @Lazy
    private MxMessageService messageService;
    @Autowired
    @Lazy
    private AppCoreModule coreModule;
    @Autowired
    private MxMessageGroupService messageGroupService;
    @Autowired
    private AppNotificationModule notificationBusiness;


    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.BEFORE_ADD,
                    AppEntityInterceptorPhase.BEFORE_UPDATE
            }
    )
    public void onSendNotification(AppInterceptorEvent event) {
        AppSentNotificationRequest notificationRequest = new AppSentNotificationRequest();
        MxMessage message = (MxMessage) event.getUserValue();
        AppPrincipal principal = AppPrincipal.of();
        // The message must carry a trace here. Saves made by the creator themselves produce no
        // notification.
        if (!Objects.equals(message.getTrace().getCreationUser(), principal.getUser())) {
            MxMessageChannelId channelId = MxMessageChannelId.of(message.getChannelId()).get();
            notificationRequest.setName("Nouveau message !");
            // A channel that is neither a group nor a direct message still gets the title and
            // recipients, but no content or photo.
            if (channelId.isGroup()) {
                // The group is fetched twice, once for its name and once for its photo, and each
                // fetch is unwrapped with get() and no fallback.
                notificationRequest.setContent("Message envoyé sur " + ((MxMessageGroup) messageGroupService.findMessageGroupById(channelId.getGroup()).get()).getName());
                notificationRequest.setPhoto(((MxMessageGroup) messageGroupService.findMessageGroupById(channelId.getGroup()).get()).getPhoto());
            } else if (channelId.isDirectMessage()) {
                notificationRequest.setContent("Message envoyé par " + message.getTrace().getCreationUser().getName());
                notificationRequest.setPhoto(message.getTrace().getCreationUser().getPhoto());
            }
            notificationRequest.setUsers(messageService.findChannelUserRefs(channelId));
            // Only the send is guarded. Failures in the channel parse, group lookup or recipient
            // lookup above reach the caller.
            try {
                notificationBusiness.sendNotification(notificationRequest);
            }catch (Exception ex){
                log.error("send notification upon message error : {}",ex.toString());
            }
        }
    }

}
