/*
 * Spring Data MongoDB document stored in the "FncPeriod" collection, extending the tree entity
 * with start and end instants.
 */
package net.obnevex.protos.modules.fncperiods.dal.mongodb.entity;

import java.time.Instant;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeEntity;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * toString and equality include the inherited tree-entity fields.
 */
@lombok.Getter
@lombok.Setter
@lombok.ToString(callSuper = true)
@lombok.EqualsAndHashCode(callSuper = true)
@Document("FncPeriod")
public class MongoFncPeriod extends MongoAppTreeEntity {
    private Instant startDate;
    private Instant endDate;
}
