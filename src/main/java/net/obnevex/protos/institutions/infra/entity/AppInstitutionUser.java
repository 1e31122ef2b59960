/*
 * Associates a user with an institution, holding each side as a reference, and converts the
 * pairing to a reference through toRef. It extends the basic AppEntity rather than a named entity
 * and carries no UniqueName annotation.
 */
package net.obnevex.protos.institutions.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.PhotoRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.institutions.infra.ref.AppInstitutionUserRef;

@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("Contact")
@AppPersistentEntity(module = "Institutions")
@TypeScriptModel("Institutions")
public class AppInstitutionUser extends AppEntity {
    /**
     * Marked with PhotoRef, which no other field in these entities carries.
     */
    @PhotoRef
    private AppInstitutionRef institution;

    /**
     * A plain reference to the user; Lombok includes it and institution in equals and hashCode.
     */
    private AppUserRef user;

    /**
     * Builds this link's reference from the entity through the reference type's factory.
     */
    @Override
    public AppInstitutionUserRef toRef() {
        return AppInstitutionUserRef.of(this);
    }
}
