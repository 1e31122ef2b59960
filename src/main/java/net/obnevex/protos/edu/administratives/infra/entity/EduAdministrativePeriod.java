/*
 * Declares the persistent period entity of the EduAdministratives module, with no fields beyond
 * those of AppEntity, and converts itself to a typed reference.
 */
package net.obnevex.protos.edu.administratives.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.edu.administratives.infra.ref.EduAdministrativePeriodRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "EduAdministratives")
@TypeScriptModel("EduAdministratives")
@UniqueName
public class EduAdministrativePeriod extends AppEntity {

    /**
     * Narrows the return type so callers get an EduAdministrativePeriodRef without a cast; a new
     * ref is built from this entity on every call.
     */
    @Override
    public EduAdministrativePeriodRef toRef() {
        return new EduAdministrativePeriodRef(this);
    }
}
