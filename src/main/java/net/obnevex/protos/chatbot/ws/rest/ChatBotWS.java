/*
 * Exposes two POST endpoints under /api/chatbot that hand a user's message to ChatBotModule and
 * return its ResponseChatBot as the response body. The first passes the raw body straight through,
 * while the second binds a JSON body to AskRequest and forwards its message and options.
 */
package net.obnevex.protos.chatbot.ws.rest;

import lombok.RequiredArgsConstructor;

import net.obnevex.protos.modules.chatbot.infra.model.OptionsChatBot;
import net.obnevex.protos.modules.chatbot.infra.model.ResponseChatBot;
import net.obnevex.protos.modules.chatbot.service.api.ChatBotModule;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/chatbot")
@RequiredArgsConstructor
public class ChatBotWS {
    /**
     * Final, so Lombok's RequiredArgsConstructor puts it in the generated constructor, through
     * which Spring injects it.
     */
    private final ChatBotModule chatBotModule;

    // -----------------------------
    // 1. Simple endpoint with only a message
    // -----------------------------
    @PostMapping("/ask")
    public ResponseChatBot ask(@RequestBody String userMessage) {
        // The whole request body arrives unparsed as the message, so a JSON-quoted string keeps
        // its quotes.
        return chatBotModule.ask(userMessage);
    }

    // -----------------------------
    // 2. Enhanced endpoint with additional options
    // -----------------------------
    @PostMapping("/ask-with-options")
    public ResponseChatBot askWithOptions(@RequestBody AskRequest request) {
        // Fields missing from the JSON stay null and are forwarded as null.
        return chatBotModule.ask(request.getUserMessage(), request.getOptions());
    }

    // -----------------------------
    // DTO for second endpoint
    // -----------------------------
    public static class AskRequest {
        private String userMessage;
        private OptionsChatBot options;

        /**
         * The no-argument constructor and setters let the JSON binder create and fill this object.
         */
        public AskRequest() {
        }

        public String getUserMessage() {
            return userMessage;
        }

        public void setUserMessage(String userMessage) {
            this.userMessage = userMessage;
        }

        public OptionsChatBot getOptions() {
            return options;
        }

        public void setOptions(OptionsChatBot options) {
            this.options = options;
        }
    }
}
