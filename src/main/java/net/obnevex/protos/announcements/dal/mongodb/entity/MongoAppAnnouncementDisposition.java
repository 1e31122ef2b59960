/*
 * MongoDB document class for the AppAnnouncementDisposition collection; it extends
 * MongoAppTreeEntity rather than MongoAppEntity and adds nothing to it.
 */
package net.obnevex.protos.announcements.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document(value = "AppAnnouncementDisposition")
public class MongoAppAnnouncementDisposition extends MongoAppTreeEntity {
}
