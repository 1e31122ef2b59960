package net.obnevex.protos.veoni.ws.rest.model;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.veoni.infra.model.integration.VeoChatMessageDto;

/**
 * A question posted to the fleet assistant, with the conversation so far.
 */
@Data
public class ChatRequest {
    private String question;
    private List<VeoChatMessageDto> history;
}
