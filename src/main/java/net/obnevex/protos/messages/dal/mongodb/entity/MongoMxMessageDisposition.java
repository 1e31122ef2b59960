/*
 * MongoDB document mapped to the MxMessageDisposition collection. It declares no fields, so it
 * stores only what MongoAppTreeEntity defines, and Lombok equality and toString include that
 * inherited state.
 */
package net.obnevex.protos.messages.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(value = "MxMessageDisposition")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoMxMessageDisposition extends MongoAppTreeEntity {
}
