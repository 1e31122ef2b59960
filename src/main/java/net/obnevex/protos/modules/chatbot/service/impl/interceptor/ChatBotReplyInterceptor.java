/*
 * Replies as the assistant to messages added in the Messages module. After each add it drops
 * messages written by the assistant itself, and messages in channels that the assistant is not a
 * member of. Otherwise it acts as protos in the tenant of the event's principal. It then loads the
 * channel's messages and asks ChatBotModule for an answer, with those messages as history. The
 * answer is posted as a published text message in the same channel.
 */
package net.obnevex.protos.modules.chatbot.service.impl.interceptor;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.extensions.share.infra.MxContentKind;
import net.obnevex.protos.modules.chatbot.infra.model.OptionsChatBot;
import net.obnevex.protos.modules.chatbot.infra.model.ResponseChatBot;
import net.obnevex.protos.modules.chatbot.service.api.ChatBotModule;
import net.obnevex.protos.modules.messages.infra.entity.MxMessage;
import net.obnevex.protos.modules.messages.infra.model.MxMessageChannelId;
import net.obnevex.protos.modules.messages.infra.query.MxMessageQuery;
import net.obnevex.protos.modules.messages.service.api.MxMessagesModule;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * This fires for every MxMessage added in the Messages module, and answers in the channels that
 * the bot is in.
 */
@AppEntityInterceptor(module = "Messages", types = MxMessage.class)
@Component
@Slf4j
public class ChatBotReplyInterceptor {

    /**
     * Must match the login used by the start-up service, since both look up the same user by this
     * name.
     */
    private static final String PROTOS_LOGIN = "protos";
    @Autowired
    private AppUsersModule users;
    @Autowired
    private MxMessagesModule messageModule;
    @Autowired
    @Lazy
    private ChatBotModule chatBotModule;

    @AppEntityInterceptor(phases = AppEntityInterceptorPhase.AFTER_ADD)
    public void onMessageAdded(AppInterceptorEvent event) {
        MxMessage message = event.getUserValue();
        new MxMessage();

        // Null when the message has no trace or no creation user. In that case the equality check
        // below is false, and the message goes on to be answered.
        String creatorId = (message.getTrace() != null && message.getTrace().getCreationUser() != null)
                ? message.getTrace().getCreationUser().getId() : null;

        // Looked up again for each message. get throws if the user is absent, so this depends on
        // the start-up service having created it first.
        AppUserRef protosRef = users.findUserRefByName(PROTOS_LOGIN).get();
        if (protosRef.getId().equals(creatorId)) {
            // évite la boucle infinie si l'IA vient de poster
            return;
        }
        // The bot answers only in the channels it is in: sendMessage refuses it the others.
        if (messageModule.findChannelUsers(MxMessageChannelId.of(message.getChannelId()).get()).stream()
                .noneMatch(x -> protosRef.getId().equals(x.getId()))) {
            return;
        }
        // Acts as protos within the tenant of the user whose message fired the event, so the
        // lookup and the send both run as the assistant.
        Sudo.runAsUser(
                PROTOS_LOGIN,
                event.getPrincipal().getTenant(), () -> {

                    // Filtered only by channel; no limit or ordering is set here, so the size of
                    // the history grows with the channel.
                    List<MxMessage> history = messageModule.findMessagesByQuery(new MxMessageQuery()
                            .whereChannelId().is(message.getChannelId())
                    );

                    // The new message's content goes as the user message, and the channel's
                    // messages go into the system prompt through askWithHistory.
                    ResponseChatBot response = chatBotModule.askWithHistory(
                            message.getChannelId(),
                            message.getContent(),
                            history, OptionsChatBot.builder().build());
                    // The reply takes its channel from the incoming message and its text from the
                    // model response. It is marked published before sending.
                    MxMessage airesponse = new MxMessage();
                    airesponse.setChannelId(message.getChannelId());
                    airesponse.setContentKind(MxContentKind.TEXT);
                    airesponse.setContent(response.getText());
                    airesponse.setPublished(true);
                    messageModule.sendMessage(airesponse);
                });
    }

}
