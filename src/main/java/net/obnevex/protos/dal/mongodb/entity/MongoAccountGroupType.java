/*
 * Maps documents of the MongoDB collection AccountGroupType, adding one info value to the fields
 * inherited from MongoAppNameEntity.
 */
package net.obnevex.protos.dal.mongodb.entity;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.accounting.infra.model.AccountGroupTypeInfo;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppNameEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@FieldDefaults(level = AccessLevel.PRIVATE)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document("AccountGroupType")
@NoArgsConstructor
@Data
public class MongoAccountGroupType extends MongoAppNameEntity {
    AccountGroupTypeInfo info;
}
