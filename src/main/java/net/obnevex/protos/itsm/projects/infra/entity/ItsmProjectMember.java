/*
 * Links a user to a project with a role; JpaItsmProjectMember and MongoItsmProjectMember mirror
 * these same three fields one for one.
 */
package net.obnevex.protos.itsm.projects.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectMemberRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRef;
import net.obnevex.protos.itsm.projects.infra.ref.ItsmProjectRoleRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "ItsmProjects")
@TypeScriptModel("ItsmProjects")
public class ItsmProjectMember extends AppEntity {
    private ItsmProjectRef project;
    private AppUserRef user;
    /**
     * Points at an ItsmProjectRole, which carries no fields of its own.
     */
    private ItsmProjectRoleRef role;

    /**
     * Narrows toRef to an ItsmProjectMemberRef built from this membership.
     */
    @Override
    public ItsmProjectMemberRef toRef() {
        return ItsmProjectMemberRef.of(this);
    }
}
