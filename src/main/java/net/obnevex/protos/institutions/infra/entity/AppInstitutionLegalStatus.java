/*
 * Domain model of an institution legal status: a tree entity marked @UniqueName and exported as a
 * TypeScript model, with one enum field that mirrors the type field of
 * JpaAppInstitutionLegalStatus.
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
import net.obnevex.protos.core.infra.model.info.AppLegalEntityType;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionLegalStatusRef;

/**
 * A legal status of institutions (e.g. SA, SARL), for persons or corporates as its type tells.
 */
@UIPath(value = "/Repository/General")
@AppPersistentEntity(module = "Institutions")
@TypeScriptModel(value = "Institutions")
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class AppInstitutionLegalStatus extends AppTreeEntity {

    @Summary
    private AppLegalEntityType type;

    /**
     * The override narrows the return type, so callers get an AppInstitutionLegalStatusRef built
     * from this entity rather than a generic reference.
     */
    @Override
    public AppInstitutionLegalStatusRef toRef() {
        return AppInstitutionLegalStatusRef.of(this);
    }
}
