/*
 * Maps a board card onto the ItsmIssueBoardCard collection, tying it to a board and an issue type
 * by reference while nesting issues inside the card.
 */
package net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueBoardRef;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "ItsmIssueBoardCard")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoItsmIssueBoardCard extends MongoAppEntity {
    private ItsmIssueBoardRef board;
    private ItsmIssueTypeRef issueType;

    /**
     * Stored as nested documents inside the card, since no DBRef annotation is present.
     */
    private List<MongoItsmIssue> issues;
    private MongoItsmIssue issuePrototype;
}
