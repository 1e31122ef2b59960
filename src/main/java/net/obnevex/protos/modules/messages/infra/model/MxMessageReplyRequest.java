/*
 * Pairs a message ref with a reply object; Lombok generates the accessors.
 */
package net.obnevex.protos.modules.messages.infra.model;

import lombok.Data;

import net.obnevex.protos.modules.messages.infra.ref.MxMessageRef;

@Data
public class MxMessageReplyRequest {
    private MxMessageRef message;
    private MxMessageReply reply;
}
