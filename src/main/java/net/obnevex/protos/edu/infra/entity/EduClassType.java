/*
 * Persistent class-type entity on a flat AppEntity base, holding a room-space value and converting
 * itself to an EduClassTypeRef.
 */
package net.obnevex.protos.edu.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.edu.infra.ref.EduClassTypeRef;

@UIPath("/Repository/General")
@AppPersistentEntity(module = "Edu")
@TypeScriptModel("Edu")
@Data
@EqualsAndHashCode(callSuper = true)
@UniqueName
public class EduClassType extends AppEntity {

    /**
     * Free text that stays null until it is set; no format or range is enforced here.
     */
    private String roomSpace;

    public EduClassType() {
    }

    /**
     * Creates the reference through EduClassTypeRef.of from this entity.
     */
    @Override
    public EduClassTypeRef toRef() {
        return EduClassTypeRef.of(this);
    }

}
