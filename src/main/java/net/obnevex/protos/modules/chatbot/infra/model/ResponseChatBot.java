package net.obnevex.protos.modules.chatbot.infra.model;

import lombok.Data;

/**
 * The chatbot's answer: a title and the reply text.
 */
@Data
public class ResponseChatBot {
    private String title;
    private String text;
}
