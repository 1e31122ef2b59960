/*
 * Groups an owner's contact details (phones, emails, faxes, addresses, web site, city, state,
 * locality and a location reference) so a JPA entity can embed them as columns of its own table.
 * Lombok @Data generates the accessors, equals, hashCode and toString over every field.
 */
package net.obnevex.protos.core.dal.jpa.shared;

import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.converter.AppTrimmedStringListConverter;
import net.obnevex.protos.core.infra.decorator.RequiredTypeName;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Embeddable
@Data
public class JpaAppContactInfoEmbeddable {
    /**
     * The embedded location reference writes its columns with a location_ prefix, keeping them
     * apart from this class's own columns, and is tagged with the type name AppLocationRef.
     */
    @Embedded
    @RequiredTypeName("AppLocationRef")
    @EmbeddedColumnNaming("location_%s")
    private JpaAppEntityRefEmbeddable location;
    private String postalCode;
    private String phoneNumber;
    private String privatePhoneNumber;
    private String emailAddress;
    private String privateEmailAddress;
    private String fax;
    private String address;
    private String webSite;
    /**
     * Each list field is stored in one column, converted both ways by
     * AppTrimmedStringListConverter.
     */
    @Convert(converter = AppTrimmedStringListConverter.class)
    @Column(name = "phones")
    private List<String> phoneNumbers;
    @Convert(converter = AppTrimmedStringListConverter.class)
    @Column(name = "priv_phones")
    private List<String> privatePhoneNumbers;
    @Convert(converter = AppTrimmedStringListConverter.class)
    private List<String> otherFaxes;
    @Convert(converter = AppTrimmedStringListConverter.class)
    private List<String> otherAddresses;
    /**
     * The list maps to column other_email_addresses, apart from the single emailAddress field.
     */
    @Convert(converter = AppTrimmedStringListConverter.class)
    @Column(name = "other_email_addresses")
    private List<String> emailAddresses;
    private String city;
    private String state;
    private String socialEmail;
    private String locality;

}
