package net.obnevex.protos.modules.chatbot.infra.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Options of one chat call; an empty builder leaves the configured model ("default") and gives
 * the temperature and token limit below.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class OptionsChatBot {
    @Builder.Default
    private String model = "default";
    @Builder.Default
    private Double temperture = 0.7;
    @Builder.Default
    private Integer maxTokens = 1024;
}
