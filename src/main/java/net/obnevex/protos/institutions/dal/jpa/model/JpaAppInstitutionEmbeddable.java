/*
 * Holds an institution's data as a JPA embeddable, so its fields map to columns of whatever entity
 * embeds it rather than to a table of its own. Nested embeddables for hierarchy, trace, contact
 * and several entity references are flattened into that same row, and each is given its own column
 * prefix. Lombok supplies accessors and value-based equals, hashCode and toString over every
 * field, nested objects included.
 */
package net.obnevex.protos.institutions.dal.jpa.model;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.common.JpaAppHierarchyInfo;
import net.obnevex.protos.core.dal.jpa.common.JpaAppNamesInfo;
import net.obnevex.protos.core.dal.jpa.common.JpaAppTraceInfo;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.dal.jpa.shared.JpaAppContactInfoEmbeddable;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionActivityRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionLegalStatusRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionTypeRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Embeddable
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class JpaAppInstitutionEmbeddable {
    /**
     * The %s in the pattern is replaced by each nested column name, so a nested field x is stored
     * in the column hierarchyInfo_x.
     */
    @EmbeddedColumnNaming("hierarchyInfo_%s")
    @Embedded
    private JpaAppHierarchyInfo hierarchyInfo;
    private String id;
    private String name;
    private String longName;
    private String tenant;
    private String shortName;
    /**
     * Unlike the other embedded fields here, this one has no column prefix, so its nested columns
     * keep their own names in the row.
     */
    @Embedded
    private JpaAppNamesInfo names;
    private String observations;
    @Embedded
    @EmbeddedColumnNaming("trace_%s")
    private JpaAppTraceInfo trace;
    /**
     * PhotoRef marks this string as a photo reference, while the value itself is mapped as an
     * ordinary column.
     */
    @PhotoRef
    private String photo;
    @Embedded
    @EmbeddedColumnNaming("contact_%s")
    private JpaAppContactInfoEmbeddable contact;

    /**
     * JpaAppEntityRefEmbeddable is reused for six references in this class, and without a distinct
     * prefix on each, their nested columns would share names and clash in the one row.
     */
    @Embedded
    @EmbeddedColumnNaming("institActivity_%s")
    @RequiredType(AppInstitutionActivityRef.class)
    private JpaAppEntityRefEmbeddable institutionActivity;

    @Embedded
    @EmbeddedColumnNaming("institType_%s")
    @RequiredType(AppInstitutionTypeRef.class)
    private JpaAppEntityRefEmbeddable institutionType;

    private String activityDetails;

    @Embedded
    @EmbeddedColumnNaming("mainContact_%s")
    @RequiredType(AppIdentityRef.class)
    private JpaAppEntityRefEmbeddable mainContact;

    // Bank accounts
    @Embedded
    @EmbeddedColumnNaming("incomeBankAccount_%s")
    @RequiredType(AppEntityRef.class)
    private JpaAppEntityRefEmbeddable incomeBankAccount;

    @Embedded
    @EmbeddedColumnNaming("savingBankAccount_%s")
    @RequiredType(AppEntityRef.class)
    private JpaAppEntityRefEmbeddable savingBankAccount;

    @Embedded
    @EmbeddedColumnNaming("expenseBankAccount_%s")
    @RequiredType(AppEntityRef.class)
    private JpaAppEntityRefEmbeddable expenseBankAccount;

    @Embedded
    @EmbeddedColumnNaming("defaultBankAccount_%s")
    @RequiredType(AppEntityRef.class)
    private JpaAppEntityRefEmbeddable defaultBankAccount;

    /**
     * This is a Boolean rather than a boolean, so the column can hold null when the flag was never
     * set.
     */
    private Boolean managedInstitution;

    // Institution Information
    private String representativeName;
    private String representativeCin;
    private String representativePhone;
    private String representativeAddress;
    private String representativeEmail;
    private String technicalContactName;
    private String technicalContactCin;
    private String technicalContactPhone;
    private String technicalContactAddress;
    private String technicalContactEmail;
    private String enterpriseActivity;
    private String billingAddress;
    private String billingEmailAddress;
    private String faxNumber;
    private String installationAddress;

    // Admin Information
    private String adminFullName;
    private String adminFirstName;
    private String adminLastName;
    private String adminPhone;
    private String adminGSM;
    private String adminEmail;
    private String billingEmail;

    // Tax Information
    private String taxIdNumber;
    private String customsIdNumber;
    private String tradeIdNumber;
    private String cin;
    private String commercialCode;
    private String rneIdNumber;
    private String businessProviderName;

    /**
     * The prefix is shortened here, so nested columns read instLegalStat_ followed by their own
     * name.
     */
    @Embedded
    @EmbeddedColumnNaming("instLegalStat_%s")
    @RequiredType(AppInstitutionLegalStatusRef.class)
    // Legal Status
    private JpaAppEntityRefEmbeddable institutionLegalStatus;

}
