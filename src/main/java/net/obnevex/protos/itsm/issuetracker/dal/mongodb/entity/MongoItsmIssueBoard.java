/*
 * Maps an issue board onto the ItsmIssueBoard collection, adding an issue-type reference to the
 * inherited tree-entity fields.
 */
package net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeEntity;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "ItsmIssueBoard")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoItsmIssueBoard extends MongoAppTreeEntity {
    /**
     * Compared in the generated equals together with the superclass equals result.
     */
    private ItsmIssueTypeRef issueType;
}
