/*
 * MongoDB document form of AppArticleDisposition, in its own collection. It adds no fields, so
 * everything it stores comes from MongoAppTreeEntity.
 */
package net.obnevex.protos.cms.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
@Document("AppArticleDisposition")
public class MongoAppArticleDisposition extends MongoAppTreeEntity {
}
