package net.obnevex.protos.modules.nuts.enterprise.infra.model;

import lombok.Getter;
import lombok.Setter;

/**
 * Body of a repository call; the failure calls carry the client's message.
 */
@Getter
@Setter
public class RepoRequest extends RequestBase {
    private String message;
}
