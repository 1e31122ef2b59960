/*
 * Stores one link between a claim and a subscription as a document in the VeoClaimSubscription
 * collection; Lombok generates accessors, and equality and string output also include the
 * inherited entity fields.
 */
package net.obnevex.protos.veoni.dal.mongodb.entity;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.veoni.infra.ref.VeoClaimRef;
import net.obnevex.protos.veoni.infra.ref.VeoSubscriptionRef;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * The collection name is fixed here, so renaming the class does not move stored data.
 */
@Document("VeoClaimSubscription")
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoVeoClaimSubscription extends MongoAppEntity {
    VeoSubscriptionRef subscription;
    VeoClaimRef claim;
}
