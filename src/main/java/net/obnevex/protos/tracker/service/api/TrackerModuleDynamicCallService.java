/*
 * Exposes TrackerModule.createLink through the dynamic-call SPI. getEndPoints names the endpoint;
 * callJson parses the JSON into a TrackerLinkDto and returns the link wrapped in a StringHolder.
 */
package net.obnevex.protos.tracker.service.api;

import com.fasterxml.jackson.core.JsonProcessingException;

import net.obnevex.protos.core.infra.model.StringHolder;
import net.obnevex.protos.core.infra.util.JsonUtils;
import net.obnevex.protos.core.service.spi.AppDynamicCallService;
import net.obnevex.protos.tracker.infra.model.TrackerLinkDto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class TrackerModuleDynamicCallService implements AppDynamicCallService {
    @Autowired
    @Lazy
    private TrackerModule module;

    @Override
    public String[] getEndPoints() {
        return new String[]{"tracker.createLink"};
    }

    @Override
    public Object callJson(String endpoint, String jsonObject) {
        // The endpoint argument is never checked, so every call runs createLink.
        try {
            String s =
                    module.createLink(JsonUtils.newObjectMapper().readValue(jsonObject,
                            TrackerLinkDto.class));
            return new StringHolder(s);
        } catch (JsonProcessingException e) {
            // Malformed JSON surfaces as an unchecked RuntimeException that keeps the parse error
            // as its cause.
            throw new RuntimeException(e);
        }
    }
}
