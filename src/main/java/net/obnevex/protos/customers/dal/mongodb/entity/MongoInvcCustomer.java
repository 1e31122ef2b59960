package net.obnevex.protos.customers.dal.mongodb.entity;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;
import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.common.dto.FncBankAccountInfo;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppEntityRefSelector;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;
import net.obnevex.protos.core.infra.model.info.AppLegalEntityType;
import net.obnevex.protos.identities.dal.mongodb.entity.MongoAppIdentity;
import net.obnevex.protos.institutions.infra.entity.AppInstitution;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("InvcCustomer")
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@FieldDefaults(level = AccessLevel.PRIVATE)
@Generated
public class MongoInvcCustomer extends MongoAppHomeEntity {


    private AppIdentityRef identity;
    private AppLegalEntityType legalEntityType;
    private RefNumberInfo refNumberInfo;
    private MongoAppIdentity identitySnapshot;

    private AppInstitutionRef institution;
    private AppInstitution institutionSnapshot;
    @PhotoRef
    private String photo;
    private AppUserRef mainContact;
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
    private String faxNumber;
    @AppEntityRefSelector("FncCurrency")
    private AppEntityRef defaultCurrency;
    private boolean abroad;
    private boolean exonerated;
    private String customsIdNumber;
    private String tradeIdNumber;
    private String cin;
    private String businessProviderName;
    private double latitude;
    private double longitude;

}
