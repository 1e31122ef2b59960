/*
 * Reacts to saved chat messages: after an MxMessage is added or updated, non-blank content not
 * written by the assistant account is turned into JSON by the chatbot service, and that JSON is
 * then passed to generateProcess.
 */
package net.obnevex.protos.chatbot.service.impl.interceptor;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.chatbot.service.impl.entity.ChatbotService;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.messages.infra.entity.MxMessage;

import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Class-level annotation limits this interceptor to MxMessage entities in the Chatbot module, and
 * each method's annotation picks its phases.
 */
@AppEntityInterceptor(module = "Chatbot", types = {MxMessage.class})
@Component
public class ChatbotInterceptor {
    @Autowired
    ChatbotService chatbotService;

    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.BEFORE_ADD,
            AppEntityInterceptorPhase.BEFORE_UPDATE
    })
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        event.getPrincipal();
    }

    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.AFTER_ADD,
            AppEntityInterceptorPhase.AFTER_UPDATE
    })
    public void onAfterAddOrUpdate(AppInterceptorEvent event) throws Exception {
        event.getPrincipal();
        // The cast relies on the class-level types list naming only MxMessage.
        MxMessage userValue = (MxMessage)event.getUserValue();
        String userPrompt = userValue.getContent();
        // messages written by the assistant itself are not fed back to the chatbot
        if(NBlankable.isNonBlank(userPrompt)
                && ! userValue.getTrace().getCreationUser().getName().equals("Protos Ai Assistant")) {
            // Any exception from either service call propagates out of the after-add/update
            // handler, which declares throws Exception.
            JSONObject generatedJson = chatbotService.generateJsonFromPrompt(userPrompt);
            chatbotService.generateProcess(generatedJson);
        }
    }
}
