/*
 * Customer record for the Customers module: Lombok generates its accessors, equals, hashCode and
 * toString, and toRef turns an instance into an InvcCustomerRef. The fields are plain data with no
 * checks or defaults beyond Java's own.
 */
package net.obnevex.protos.customers.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.dto.FncBankAccountInfo;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppEntityRefSelector;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.WithPhoto;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;
import net.obnevex.protos.core.infra.model.info.AppLegalEntityType;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;

@TypeScriptModel(value = "Customers" )
@AppPersistentEntity(module = "Customers")
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class InvcCustomer extends AppHomeEntity implements  WithPhoto {
    /**
     * Reference form of the identity; a full AppIdentity object is held separately in
     * identitySnapshot, and the same pairing applies to institution and institutionSnapshot.
     */
    private AppIdentityRef identity;
    private AppLegalEntityType legalEntityType;
    private RefNumberInfo refNumberInfo;
    private AppIdentity identitySnapshot;
    private AppInstitutionRef institution;
    private AppInstitution institutionSnapshot;
    @PhotoRef
    private String photo;
    private AppUserRef mainContact;
    /**
     * The selector annotation ties this generic reference to the FncCurrency entity type.
     */
    @AppEntityRefSelector("FncCurrency")
    private AppEntityRef defaultCurrency;
    private String taxIdNumber;
    private String legalIdentifier;
    private String legalRepresentative;
    private String legalAddress;
    private String shippingAddress;
    private String billingAddress;
    private String notificationAddress;
    private String informationAddress;
    private String billingEmailAddress;
    private FncBankAccountInfo billingBank;
    private String notificationEmailAddress;
    private String informationEmailAddress;

    private String phoneNumber;

    /**
     * Primitive booleans start as false when never set, so an unset flag reads the same as an
     * explicit false.
     */
    private boolean exonerated;

    private String customsIdNumber;
    private String tradeIdNumber;
    private String cin;
    private boolean abroad;
    /**
     * Wrapper types here can be null, so an unset day or order stays distinguishable from 0 or
     * false; no range is enforced on the day.
     */
    private Integer invoiceGenerationDay;
    private Boolean invoiceGenerationDayOrder;
    private String businessProviderName;
    /**
     * Unset coordinates default to 0.0, indistinguishable from a real point at 0,0.
     */
    private double longitude;
    private double latitude;


    @Override
    public InvcCustomerRef toRef() {
        // Passes this instance to InvcCustomerRef.of, narrowing the overridden return type to the
        // customer-specific reference.
        return InvcCustomerRef.of(this);
    }
}
