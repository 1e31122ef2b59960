/*
 * Request holding a message reference, a reply id and a removal strategy, with accessors generated
 * by Lombok.
 */
package net.obnevex.protos.messages.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.messages.infra.ref.MxMessageRef;

@Data
public class MxMessageRemoveReplyRequest {
    private MxMessageRef message;
    private String replyId;
    private RemoveStrategy removeStrategy;
}
