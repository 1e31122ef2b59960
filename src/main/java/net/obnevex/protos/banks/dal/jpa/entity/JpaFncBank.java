/*
 * Maps a bank record to the FncBank table as a tree entity. Its contact details, a main-contact
 * reference and a bank-type reference are stored inline as prefixed columns of the same row, not
 * as joins. Attribute overrides give each embedded value its own column prefix, so the same
 * embeddable type can appear twice without column clashes. Lombok generates the accessors and an
 * equality that also compares inherited fields.
 */
package net.obnevex.protos.banks.dal.jpa.entity;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.AttributeOverrides;
import jakarta.persistence.Column;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.banks.infra.ref.FncBankTypeRef;
import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.dal.jpa.shared.JpaAppContactInfoEmbeddable;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.ForModule;

/**
 * The JPA entity name and the table name are both FncBank; callSuper = true makes equals and
 * hashCode include the fields inherited from JpaAppTreeEntity, not only the ones declared here.
 */
@ForModule("Banks")
@Entity(name = "FncBank")
@Table(name = "FncBank")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaFncBank extends JpaAppTreeEntity {
    /**
     * Every contact attribute is renamed with a contact_ prefix, for example phoneNumber becomes
     * contact_phoneNumber; each override name must match an attribute path of the embeddable.
     */
    @Embedded
    @AttributeOverrides( 
        {
            // The dotted names reach into the location value nested inside the contact embeddable,
            // so its five attributes land in contact_location_ columns.
            @AttributeOverride( name = "location.id",column = @Column(name = "contact_location_id")),
            @AttributeOverride( name = "location.name",column = @Column(name = "contact_location_name")),
            @AttributeOverride( name = "location.shortName",column = @Column(name = "contact_location_shortname")),
            @AttributeOverride( name = "location.photo",column = @Column(name = "contact_location_photo")),
            @AttributeOverride( name = "location.refType",column = @Column(name = "contact_location_reftype")),

            @AttributeOverride( name = "postalCode",column = @Column(name = "contact_postalCode")),
            @AttributeOverride( name = "phoneNumber",column = @Column(name = "contact_phoneNumber")),
            @AttributeOverride( name = "privatePhoneNumber",column = @Column(name = "contact_privatePhoneNumber")),
            @AttributeOverride( name = "emailAddress",column = @Column(name = "contact_emailAddress")),
            @AttributeOverride( name = "privateEmailAddress",column = @Column(name = "contact_privateEmailAddress")),
            @AttributeOverride( name = "fax",column = @Column(name = "contact_fax")),
            @AttributeOverride( name = "address",column = @Column(name = "contact_address")),
            @AttributeOverride( name = "webSite",column = @Column(name = "contact_webSite")),
            @AttributeOverride( name = "phoneNumbers",column = @Column(name = "contact_phoneNumbers")),
            @AttributeOverride( name = "privatePhoneNumbers",column = @Column(name = "contact_privatePhoneNumbers")),
            @AttributeOverride( name = "otherFaxes",column = @Column(name = "contact_otherFaxes")),
            @AttributeOverride( name = "otherAddresses",column = @Column(name = "contact_otherAddresses")),
            @AttributeOverride( name = "emailAddresses",column = @Column(name = "contact_emailAddresses"))

        }
    )
    private JpaAppContactInfoEmbeddable contact;

    /**
     * mainContact and bankType share one embeddable type, so without these overrides both would
     * map to the same id, name, shortName, photo and refType columns; the mainContact_ prefix
     * keeps them apart.
     */
    @Embedded
    @AttributeOverrides(
            {
                    // The column names spell shortname and reftype in lowercase, unlike the
                    // camel-case attribute names, so queries written against the table must use
                    // the column spelling.
                    @AttributeOverride(name = "id", column = @Column(name = "mainContact_id")),
                    @AttributeOverride(name = "name", column = @Column(name = "mainContact_name")),
                    @AttributeOverride(name = "shortName", column = @Column(name = "mainContact_shortname")),
                    @AttributeOverride(name = "photo", column = @Column(name = "mainContact_photo")),
                    @AttributeOverride(name = "refType", column = @Column(name = "mainContact_reftype"))
            }
    )
    @RequiredType(AppIdentityRef.class)
    private JpaAppEntityRefEmbeddable mainContact;

    @Embedded
    @AttributeOverrides(
            {
                    @AttributeOverride(name = "id", column = @Column(name = "bankType_id")),
                    @AttributeOverride(name = "name", column = @Column(name = "bankType_name")),
                    @AttributeOverride(name = "shortName", column = @Column(name = "bankType_shortname")),
                    @AttributeOverride(name = "photo", column = @Column(name = "bankType_photo")),
                    @AttributeOverride(name = "refType", column = @Column(name = "bankType_reftype"))
            }
    )
    @RequiredType(FncBankTypeRef.class)
    private JpaAppEntityRefEmbeddable bankType;

    /**
     * Plain column with the default name taken from the field, outside any embedded prefix.
     */
    private String photo;
}
