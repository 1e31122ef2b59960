/*
 * Defines a persisted tree entity for an institution activity, linked to its activity type through
 * an AppInstitutionActivityTypeRef. Lombok generates accessors, toString, and equals and hashCode
 * that include superclass state. toRef returns the form built by AppInstitutionActivityRef.of.
 */
package net.obnevex.protos.institutions.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.Summary;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppTreeEntity;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionActivityRef;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionActivityTypeRef;

@UIPath(value = "/Repository/General")
@AppPersistentEntity(module = "Institutions", shortName = "activity")
@TypeScriptModel(value = "Institutions")
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class AppInstitutionActivity extends AppTreeEntity {

    /**
     * Only a reference to the activity type is stored here, not the AppInstitutionActivityType
     * entity itself.
     */
    @Summary
    private AppInstitutionActivityTypeRef activityType;

    public AppInstitutionActivity() {
    }

    @Override
    public AppInstitutionActivityRef toRef() {
        return AppInstitutionActivityRef.of(this);
    }
}
