/*
 * MongoDB document class for the AppReceivedAnnouncement collection, with no fields beyond those
 * of MongoAppEntity.
 */
package net.obnevex.protos.announcements.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document(value = "AppReceivedAnnouncement")
public class MongoAppReceivedAnnouncement extends MongoAppEntity {
}
