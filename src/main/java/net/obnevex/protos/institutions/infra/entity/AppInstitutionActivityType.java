/*
 * Defines a persisted, name-only entity for institution activity types. It adds no fields to
 * AppNameEntity, so its state is whatever the superclass holds. toRef wraps this instance through
 * AppInstitutionActivityTypeRef.of, the same ref type that AppInstitutionActivity uses to point at
 * it.
 */
package net.obnevex.protos.institutions.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppNameEntity;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionActivityTypeRef;

@UIPath(value = "/Repository/General")
@AppPersistentEntity(module = "Institutions", shortName = "activityType")
@TypeScriptModel(value = "Institutions")
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class AppInstitutionActivityType extends AppNameEntity {

    public AppInstitutionActivityType() {
    }

    @Override
    public AppInstitutionActivityTypeRef toRef() {
        return AppInstitutionActivityTypeRef.of(this);
    }
}
