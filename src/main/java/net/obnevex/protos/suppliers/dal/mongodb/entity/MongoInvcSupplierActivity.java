/*
 * Persistence shape for a supplier activity: an inherited tree entity extended with a single
 * activity type reference, with Lombok generating its accessors.
 */
package net.obnevex.protos.suppliers.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeEntity;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierActivityTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Stored in InvcSupplierActivity. Equality combines inherited fields with activityType.
 */
@Document("InvcSupplierActivity")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoInvcSupplierActivity extends MongoAppTreeEntity {
    /**
     * This is the only state added beyond the inherited tree fields, exposed through the generated
     * getActivityType and setActivityType.
     */
    private InvcSupplierActivityTypeRef activityType;
}
