/*
 * Defines a single call that takes a prompt, a text and options, and returns a ResponseChatBot.
 */
package net.obnevex.protos.modules.chatbot.dal.api;

import net.obnevex.protos.modules.chatbot.infra.model.OptionsChatBot;
import net.obnevex.protos.modules.chatbot.infra.model.ResponseChatBot;

public interface ChatBotProvider {
    ResponseChatBot  callAsText(String prompt,String text,OptionsChatBot options);
}
