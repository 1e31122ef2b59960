/*
 * Defines disciplines on top of AppTreeHomeEntity without adding fields, so everything Lombok
 * compares in equals and hashCode is inherited state.
 */
package net.obnevex.protos.edu.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppTreeHomeEntity;
import net.obnevex.protos.edu.infra.ref.EduDisciplineRef;

@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/Education")
@AppPersistentEntity(module = "Edu")
@TypeScriptModel("Edu")
@UniqueName
public class EduDiscipline extends AppTreeHomeEntity {
    /**
     * Returns the discipline-specific reference so callers need no cast; EduDisciplineRef.of
     * builds it from this object.
     */
    @Override
    public EduDisciplineRef toRef() {
        return EduDisciplineRef.of(this);
    }
}
