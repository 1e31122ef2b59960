package net.obnevex.protos.messages.dal.jpa.entity;

import java.time.Instant;

import lombok.Data;

/**
 * One reaction of an interaction; JpaMxMessageReactionArrayConverter keeps them in one column.
 */
@Data
public class JpaMxMessageReaction {
    private String id;
    private String value;
    private Instant date;
}
