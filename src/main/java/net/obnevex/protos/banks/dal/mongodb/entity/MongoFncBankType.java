/*
 * Maps a bank type onto the MongoDB collection FncBankType, with only the fields inherited from
 * MongoAppNameEntity.
 */
package net.obnevex.protos.banks.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppNameEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document(value = "FncBankType")
public class MongoFncBankType extends MongoAppNameEntity {
}
