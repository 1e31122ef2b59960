/*
 * Maps attachment types onto the AppAttachmentType MongoDB collection, taking every field from the
 * tree entity base class.
 */
package net.obnevex.protos.attachments.dal.mongodb.entity;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeEntity;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Lombok equality and toString include the inherited fields through callSuper.
 */
@Document("AppAttachmentType")
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoFsAttachmentType extends MongoAppTreeEntity {
}
