/*
 * Sends one system prompt and one user message to the Spring AI ChatModel, then wraps the reply
 * text. The call options come from OptionsChatBot. The model is the one named there unless it is
 * null or "default", in which case the configured default is used. Temperature and max tokens are
 * also taken from OptionsChatBot. The result always carries the title "Protos".
 */
package net.obnevex.protos.modules.chatbot.service.impl.provider;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import net.obnevex.protos.modules.chatbot.dal.api.ChatBotProvider;
import net.obnevex.protos.modules.chatbot.infra.model.OptionsChatBot;
import net.obnevex.protos.modules.chatbot.infra.model.ResponseChatBot;

import org.springframework.ai.chat.messages.SystemMessage;
import org.springframework.ai.chat.messages.UserMessage;
import org.springframework.ai.chat.model.ChatModel;
import org.springframework.ai.chat.model.ChatResponse;
import org.springframework.ai.chat.prompt.Prompt;
import org.springframework.ai.openai.OpenAiChatOptions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
@Slf4j
public class SpringAiChatBotProvider implements ChatBotProvider {

    @Autowired
    private ChatModel chatModel;

    /**
     * No default is given in the placeholder, so the application fails to start if this property
     * is unset.
     */
    @Value("${spring.ai.openai.chat.options.model}")
    private String defaultModel;

    @Override
    public ResponseChatBot callAsText(String systemPrompt, String userMessage, OptionsChatBot options) {

        // Example: a model of null or "default" gives defaultModel, while any other string, such
        // as "x", is passed through unchanged.
        String modelToUse = (options.getModel() != null && !"default".equals(options.getModel()))
                ? options.getModel()
                : defaultModel;

        // Use OpenAiChatOptions.Builder if you specifically target OpenAI, 
        // or ChatOptions.builder() for a generic approach.
        OpenAiChatOptions.Builder optionsBuilder = OpenAiChatOptions.builder()
                .model(modelToUse)
                .temperature(
                        options.getTemperture().doubleValue()
                )
                .maxTokens(
                        options.getMaxTokens()
                );



        // 2. Construction du Prompt avec les options
        Prompt prompt = new Prompt(
                List.of(
                        new SystemMessage(systemPrompt),
                        new UserMessage(userMessage)
                ),
                optionsBuilder.build()
        );

        // 3. Appel
        ChatResponse chatResponse = chatModel.call(prompt);

        // getResult gives the first generation, so any further generations in the response are
        // ignored.
        String text =
                chatResponse.getResult().getOutput().getText();

        // Only title and text are set; the other fields of ResponseChatBot keep their initial
        // values.
        ResponseChatBot response = new ResponseChatBot();
        response.setTitle("Protos");
        response.setText(text);
        // 5. Transformation en ResponseChatBot (le POJO final)
        return response;
    }

}
