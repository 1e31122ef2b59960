/*
 * Stored currency type in the FncCurrencyType collection; it adds no fields, so all its data comes
 * from MongoAppNameEntity.
 */
package net.obnevex.protos.currencies.dal.mongodb.entity;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppNameEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@lombok.Getter
@lombok.Setter
@lombok.ToString(callSuper = true)
@lombok.EqualsAndHashCode(callSuper = true)
@Document("FncCurrencyType")
public class MongoFncCurrencyType extends MongoAppNameEntity {

}
