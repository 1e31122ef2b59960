package net.obnevex.protos.modules.messages.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.model.trace.AppTraceInfo;

/**
 * A reply kept inside its message; the trace tells who wrote it and whether it was removed.
 */
@Data
public class MxMessageReply implements Cloneable {
    private String id;
    private String content;
    private AppTraceInfo trace;

    public MxMessageReply copy() {
        try {
            MxMessageReply r = (MxMessageReply) super.clone();
            r.trace = trace == null ? null : trace.copy();
            return r;
        } catch (CloneNotSupportedException ex) {
            throw new RuntimeException(ex);
        }
    }
}
