/*
 * Before a message is added or updated, sends a "new message" notification to the users of the
 * message's channel, unless the current user is the one who created the message. The message's
 * channel id string is parsed into a channel id. For a group channel, the notification text and
 * photo come from the group, looked up through the group service. For a direct message, they come
 * from the creator. The recipients come from the message business, and a failure while sending is
 * only logged, so the save itself goes on.
 */
package net.obnevex.protos.modules.messages.service.impl.interceptor;

import java.util.Objects;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.extensions.notifications.infra.model.AppSentNotificationRequest;
import net.obnevex.protos.extensions.notifications.service.api.AppNotificationExtension;
import net.obnevex.protos.modules.messages.infra.entity.MxMessage;
import net.obnevex.protos.modules.messages.infra.model.MxMessageChannelId;
import net.obnevex.protos.modules.messages.service.impl.business.MxMessageBusiness;
import net.obnevex.protos.modules.messages.service.impl.entity.MxMessageGroupService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "Messages",
        types = {MxMessage.class}
)
@Component
@Slf4j
public class MxMessageNotificationInterceptor {

    // The two lazy fields are resolved on first use rather than when this interceptor is built.
    @Autowired
    @Lazy
    private MxMessageBusiness messageBusiness;
    @Autowired
    @Lazy
    private AppCoreModule coreModule;
    @Autowired
    private MxMessageGroupService messageGroupService;
    @Autowired
    private AppNotificationExtension notificationBusiness;


    public MxMessageNotificationInterceptor() {
    }

    @AppEntityInterceptor(
            phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE}
    )
    public void onSendNotification(AppInterceptorEvent event) {

        AppSentNotificationRequest notificationRequest = new AppSentNotificationRequest();
        MxMessage message = event.getUserValue();
        AppPrincipal principal = AppPrincipal.of();

        // notify only when the message creator is not the current user
        if(!Objects.equals(message.getTrace().getCreationUser(),principal.getUser())){
            // The parsed id decides both which branch fills the content and photo, and which users
            // receive the notification.
            MxMessageChannelId id = MxMessageChannelId.of(message.getChannelId()).get();

            notificationRequest.setName("Nouveau message !");

            // If the id is neither a group nor a direct message, the request still gets its name
            // and users but no content or photo.
            if(id.isGroup()){
                // The group is looked up twice, once for the name and once for the photo.
                notificationRequest.setContent("Message envoyé sur "+ messageGroupService.findMessageGroupById(id.getGroup()).get().getName());
                notificationRequest.setPhoto(messageGroupService.findMessageGroupById(id.getGroup()).get().getPhoto());
            }else if(id.isDirectMessage()){
                notificationRequest.setContent("Message envoyé par "+ message.getTrace().getCreationUser().getName());
                notificationRequest.setPhoto(message.getTrace().getCreationUser().getPhoto());
            }

            notificationRequest.setUsers(messageBusiness.findChannelUserRefs(id));

            // Only the send call is inside this try block, so exceptions from the lookups above it
            // reach the caller.
            try {
                notificationBusiness.sendNotification(notificationRequest);
            } catch (Exception ex) {
                // Only the exception's string form is logged, not its stack trace.
                log.error("send notification upon message error : {}", ex.toString());
            }
        }

    }
}
