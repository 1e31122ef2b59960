/*
 * Describes a pedagogical core as a home entity whose only own field is a reference to a teacher
 * commitment. Lombok's equals and hashCode compare that reference alongside the inherited fields.
 */
package net.obnevex.protos.edu.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.edu.infra.ref.EduPedagogicalCoreRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherCommitmentRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "Edu")
@TypeScriptModel("Edu")
@UniqueName
public class EduPedagogicalCore extends AppHomeEntity {
    /**
     * May be null when no commitment is set; Lombok's equals treats two nulls as equal.
     */
    private EduTeacherCommitmentRef responsible;

    @Override
    public EduPedagogicalCoreRef toRef() {
        return EduPedagogicalCoreRef.of(this);
    }
}
