/*
 * Embeddable reply stored inside an owning entity: an id, its text content and the trace info
 * embedded alongside it.
 */
package net.obnevex.protos.messages.dal.jpa.entity;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.common.JpaAppTraceInfo;

@Data
@Embeddable
public class JpaMxMessageReply {
    private String id;
    private String content;
    @Embedded
    private JpaAppTraceInfo trace;
}
