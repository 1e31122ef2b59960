/*
 * MongoDB document form of a supplier-user link, stored in the InvcSupplierUser collection with
 * one supplier reference and one user reference beside the inherited home-entity fields.
 */
package net.obnevex.protos.suppliers.dal.mongodb.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Because callSuper is true, toString and equality include the inherited fields as well as the two
 * declared here.
 */
@Document("InvcSupplierUser")
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MongoInvcSupplierUser extends MongoAppHomeEntity {
    private InvcSupplierRef supplier;
    private AppUserRef user;
}
