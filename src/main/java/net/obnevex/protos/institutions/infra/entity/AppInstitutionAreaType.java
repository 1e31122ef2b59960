/*
 * Defines a persisted, name-only entity for institution area types, with no fields beyond those of
 * AppNameEntity. Unlike its sibling entities, it names its module through @ForModule, while
 * @AppPersistentEntity and @TypeScriptModel take no arguments. toRef builds an
 * AppInstitutionAreaTypeRef from this instance.
 */
package net.obnevex.protos.institutions.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppNameEntity;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionAreaTypeRef;

@UIPath(value = "/Repository/General")
@AppPersistentEntity
@TypeScriptModel
@ForModule(value = "Institutions")
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class AppInstitutionAreaType extends AppNameEntity {

    public AppInstitutionAreaType() {
    }

    @Override
    public AppInstitutionAreaTypeRef toRef() {
        return AppInstitutionAreaTypeRef.of(this);
    }
}
