/*
 * Maps supplier groups onto the MongoDB collection InvcSupplierGroup and adds no fields to the
 * name-entity base, so Lombok equality compares inherited fields only.
 */
package net.obnevex.protos.suppliers.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppNameEntity;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("InvcSupplierGroup")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoInvcSupplierGroup extends MongoAppNameEntity {
}
