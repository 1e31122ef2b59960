/*
 * Maps an issue type onto the ItsmIssueType collection; it declares no fields of its own, so its
 * stored state comes from the superclass.
 */
package net.obnevex.protos.itsm.issuetracker.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "ItsmIssueType")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoItsmIssueType extends MongoAppTreeEntity {
}
