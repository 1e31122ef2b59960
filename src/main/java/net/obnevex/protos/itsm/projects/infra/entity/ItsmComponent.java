/*
 * Domain entity for a component in the ItsmProjects module, built on AppTreeHomeEntity and linked
 * to its project and to contact and addressee parties.
 */
package net.obnevex.protos.itsm.projects.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppTreeHomeEntity;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmComponentRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "ItsmProjects")
@TypeScriptModel("ItsmProjects")
public class ItsmComponent extends AppTreeHomeEntity {
    private ItsmProjectRef project;
    /**
     * Contact and addressee each pair an institution ref with an identity ref; the four are
     * independent fields, and any of them may be null.
     */
    private AppInstitutionRef contactInstitution;
    private AppIdentityRef contactIdentity;
    private AppInstitutionRef addresseeInstitution;
    private AppIdentityRef addresseeIdentity;

    @Override
    public ItsmComponentRef toRef() {
        return ItsmComponentRef.of(this);
    }
}
