/*
 * Lombok @Data bean that pairs a message reference and a reply id with a RemoveStrategy, and has
 * no logic of its own.
 */
package net.obnevex.protos.modules.messages.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageRef;

@Data
public class MxMessageRemoveReplyRequest {
    private MxMessageRef message;
    private String replyId;
    private RemoveStrategy removeStrategy;
}
