/*
 * Builds the prompt for chat requests and hands it to the injected ChatBotProvider, which makes
 * the actual model call. Every request starts from one fixed system prompt. The history variant
 * appends the earlier messages to that system prompt as a bulleted list before the call.
 */
package net.obnevex.protos.modules.chatbot.service.impl;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.modules.chatbot.dal.api.ChatBotProvider;
import net.obnevex.protos.modules.chatbot.infra.model.OptionsChatBot;
import net.obnevex.protos.modules.chatbot.infra.model.ResponseChatBot;
import net.obnevex.protos.modules.chatbot.service.api.ChatBotModule;
import net.obnevex.protos.modules.messages.infra.entity.MxMessage;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppModule(name = "Chatbot", dependencies = "Users", moduleType = AppModuleType.MAIN)
@PulledUp
@Slf4j
public class ChatBotModuleImpl implements ChatBotModule {
    /**
     * Fixed instructions sent as the system message on every call. askWithHistory uses them as the
     * start of a longer system prompt.
     */
    private static final String DEFAULT_SYSTEM_PROMPT =
            "Tu es Protos, l'assistant conversationnel intégré à l'application. " +
                    "Réponds de façon claire et concise.";
    @Autowired
    private ChatBotProvider provider;

    public ResponseChatBot ask(String userMessage) {
        // Delegates with options built without setting any field, so the provider receives
        // whatever values OptionsChatBot defaults to.
        return ask(userMessage, OptionsChatBot.builder().build());
    }

    public ResponseChatBot ask(
            String userMessage,
            OptionsChatBot options) {
        return provider.callAsText(DEFAULT_SYSTEM_PROMPT, userMessage, options);
    }

    @Override
    public ResponseChatBot askWithHistory(
            String channelId,
            String userMessage,
            List<MxMessage> history,
            OptionsChatBot options) {
        StringBuilder prompt = new StringBuilder(DEFAULT_SYSTEM_PROMPT);
        // With null history the system prompt is the bare default. An empty list still adds the
        // header line, with no bullets under it.
        if (history != null) {
            prompt.append("\nHistorique de la conversation (channel ").append(channelId).append(") :\n");
            // Only message contents are listed, in list order, with no author, so the model sees
            // them as one undifferentiated transcript.
            history.forEach(m -> prompt.append("- ").append(m.getContent()).append("\n"));
        }
        return provider.callAsText(prompt.toString(), userMessage, options);
    }
}
