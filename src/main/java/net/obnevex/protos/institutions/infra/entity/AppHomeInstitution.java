/*
 * Defines a persisted tree entity for a home institution, holding contact data, activity and type
 * references, bank account references, invoice scheduling values and a list of custom properties.
 * Lombok's @Data generates accessors, equals, hashCode and toString, and
 * @EqualsAndHashCode(callSuper = true) makes equality include the AppTreeEntity superclass state.
 * toRef turns the entity into its AppHomeInstitutionRef form.
 */
package net.obnevex.protos.institutions.infra.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.entity.AppHomeInstitutionEntity;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.core.infra.decorator.Summary;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.WithProps;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.props.AppProperty;
import net.obnevex.protos.core.infra.shared.AppContactInfo;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionActivityRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionTypeRef;

@UIPath("Contact")
@AppPersistentEntity(module = "Institutions")
@TypeScriptModel(value = "Institutions")
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class AppHomeInstitution extends AppTreeEntity implements AppHomeInstitutionEntity, WithProps {

    
    @PhotoRef
    private String photo;
    
    private AppContactInfo contact;

    @Summary
    private AppInstitutionActivityRef institutionActivity;

    @Summary
    private AppInstitutionTypeRef institutionType;

    @Summary
    private String activityDetails;
    private String taxIdNumber;

    private AppIdentityRef mainContact;


    /**
     * All four bank accounts are held as generic AppEntityRef values, not as typed references.
     */
    private AppEntityRef incomeBankAccount;
    private AppEntityRef savingBankAccount;
    private AppEntityRef expenseBankAccount;
    private AppEntityRef defaultBankAccount;
    /**
     * This is a primitive, so it defaults to false and can never be null, unlike the boxed fields
     * below.
     */
    private boolean managedInstitution;
    
    /**
     * The boxed Integer and Boolean types let both invoice fields stay null when unset.
     */
    private Integer invoiceGenerationDay;
    
    private Boolean invoiceGenerationDayOrder;
    
    private List<AppProperty> props;
    

    public AppHomeInstitution() {
    }

    @Override
    public AppHomeInstitutionRef toRef() {
        return AppHomeInstitutionRef.of(this);
    }

}
