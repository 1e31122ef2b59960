/*
 * A MongoDB document that links a customer to a user through two references, on top of the base
 * home-entity fields.
 */
package net.obnevex.protos.customers.dal.mongodb.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Stored in the "InvcCustomerUser" collection; equals and hashCode also take in the base-class
 * fields.
 */
@Document("InvcCustomerUser")
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoInvcCustomerUser extends MongoAppHomeEntity {
    /**
     * Held as a reference, not an embedded customer.
     */
    private InvcCustomerRef customer;
    private AppUserRef user;
}
