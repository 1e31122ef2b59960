/*
 * Names a kind of program with no fields of its own and relies on AppEntity for its state.
 * EduProgram and EduProgramLevel refer to it through the EduProgramTypeRef that toRef creates.
 */
package net.obnevex.protos.edu.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.edu.infra.ref.EduProgramTypeRef;

@AppPersistentEntity(module = "Edu")
@TypeScriptModel(value = "Edu")
@UniqueName
@Data
@EqualsAndHashCode(callSuper = true)
public class EduProgramType extends AppEntity {

    @Override
    public EduProgramTypeRef toRef() {
        return EduProgramTypeRef.of(this);
    }
}
