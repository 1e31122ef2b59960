/*
 * Declares a chatbot contract that turns text into a ResponseChatBot, optionally with
 * OptionsChatBot or a channel's earlier messages.
 */
package net.obnevex.protos.modules.chatbot.service.api;

import java.util.List;

import net.obnevex.protos.modules.chatbot.infra.model.OptionsChatBot;
import net.obnevex.protos.modules.chatbot.infra.model.ResponseChatBot;
import net.obnevex.protos.modules.messages.infra.entity.MxMessage;

public interface ChatBotModule {
    ResponseChatBot ask(String message);
    ResponseChatBot ask(String message, OptionsChatBot options);
    /**
     * Unlike the ask overloads, this one also receives the channel id and prior messages with the
     * new user message.
     */
    ResponseChatBot askWithHistory(String channelId, String userMessage, List<MxMessage> history, OptionsChatBot options);
}
