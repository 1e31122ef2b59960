/*
 * Maps a supplier record onto the MongoDB collection InvcSupplier. It adds the supplier's identity
 * and institution references to the tree-entity base, each with a full object stored beside it,
 * plus classification references, contact, currency, tax, address and location fields. Lombok
 * generates the accessors, and its equality and toString include the inherited fields.
 */
package net.obnevex.protos.suppliers.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppTreeHomeEntity;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppEntityRefSelector;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.info.AppLegalEntityType;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierActivityRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierGroupRef;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierTypeRef;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Spring Data uses this value as the collection name instead of deriving one from the class name.
 */
@Document("InvcSupplier")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoInvcSupplier extends MongoAppTreeHomeEntity {
    private AppIdentityRef identity;
    private AppLegalEntityType legalEntityType;
    /**
     * Holds a whole AppIdentity next to the identity reference, and nothing in this class keeps
     * the two in step.
     */
    private AppIdentity identitySnapshot;
    private AppInstitutionRef institution;
    private AppInstitution institutionSnapshot;
    private InvcSupplierActivityRef activity;
    private InvcSupplierTypeRef supplierType;
    private InvcSupplierGroupRef supplierGroup;
    private String activityDetails;
    private String photo;
    private String taxIdNumber;
    private String billingAddress;

    private AppIdentityRef mainContact;
    @AppEntityRefSelector("FncCurrency")
    private AppEntityRef defaultCurrency;
    /**
     * Primitive fields default to false and 0.0, so a supplier with no location set reads as
     * latitude 0.0, longitude 0.0, not null.
     */
    private boolean abroad;
    private double latitude;
    private double longitude;
}
