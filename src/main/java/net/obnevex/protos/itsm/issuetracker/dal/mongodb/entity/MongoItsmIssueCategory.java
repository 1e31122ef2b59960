/*
 * Maps an issue category onto the ItsmIssueCategory collection, inheriting tree and name fields
 * and adding an issue-type reference.
 */
package net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeNameEntity;
import net.obnevex.protos.itsm.issuetracker.infra.ref.ItsmIssueTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "ItsmIssueCategory")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoItsmIssueCategory extends MongoAppTreeNameEntity {
    /**
     * Part of the generated equals and hashCode, alongside the superclass result.
     */
    private ItsmIssueTypeRef issueType;
}
