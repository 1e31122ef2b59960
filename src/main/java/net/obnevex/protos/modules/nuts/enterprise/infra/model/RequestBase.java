package net.obnevex.protos.modules.nuts.enterprise.infra.model;

import lombok.Getter;
import lombok.Setter;

/**
 * Body of a client request: the agent that sends it.
 */
@Getter
@Setter
public class RequestBase {
    private RequestAgent agent;
}
