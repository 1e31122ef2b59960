/*
 * Publishes the chatbot operations as an application module that depends on the Messages module.
 * Each public method passes its arguments unchanged to the injected ChatbotService and returns
 * that service's result. Any exception the service throws reaches the caller unchanged.
 */
package net.obnevex.protos.chatbot.service.impl;

import java.util.List;

import net.obnevex.protos.chatbot.service.impl.entity.ChatbotService;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.messages.infra.model.MxMessageChannelInfo;
import net.obnevex.protos.modules.ChatbotModule;

import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppModule(name = "Chatbot", dependencies = "Messages", moduleType = AppModuleType.MAIN)
@PulledUp
public class ChatbotModuleImpl implements ChatbotModule {
    /**
     * Holds the single service object that every method of this module delegates to; this class
     * keeps no state of its own.
     */
    @Autowired
    private ChatbotService chatbotService;

    public JSONObject generateJsonFromPrompt(String userPrompt) {
        return chatbotService.generateJsonFromPrompt(userPrompt);
    }

    public void resetUserSession(String userId) {
        chatbotService.resetUserSession(userId);
    }

    public void generateProcess( JSONObject generatedJson) throws Exception {
        chatbotService.generateProcess(generatedJson);
    }

    public void sendMessage(List<AppUserRef>userRefs, String content, MxMessageChannelInfo messageChannelInfo) {
        chatbotService.sendMessage(userRefs,content,messageChannelInfo);
    }
}
