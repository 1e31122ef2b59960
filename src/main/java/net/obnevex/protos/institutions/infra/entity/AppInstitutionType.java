/*
 * Names a kind of institution as a plain named entity and converts itself to a reference. Unlike
 * the department types, its module is given inside AppPersistentEntity and TypeScriptModel instead
 * of through ForModule.
 */
package net.obnevex.protos.institutions.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppNameEntity;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionTypeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = "Institutions")
@TypeScriptModel("Institutions")
@UniqueName
public class AppInstitutionType extends AppNameEntity {

    /**
     * Builds the institution type's reference from this entity through the factory.
     */
    @Override
    public AppInstitutionTypeRef toRef() {
        return AppInstitutionTypeRef.of(this);
    }
}
