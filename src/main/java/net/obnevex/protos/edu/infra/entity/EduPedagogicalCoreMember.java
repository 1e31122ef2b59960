/*
 * Joins a teacher commitment to a pedagogical core as a membership record; toRef builds its
 * reference from this object.
 */
package net.obnevex.protos.edu.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.edu.infra.ref.EduPedagogicalCoreMemberRef;
import net.obnevex.protos.edu.infra.ref.EduTeacherCommitmentRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "Edu")
@TypeScriptModel("Edu")
@UniqueName
public class EduPedagogicalCoreMember extends AppHomeEntity {
    /**
     * Holds the full EduPedagogicalCore object rather than a reference, so the generated equals,
     * hashCode and toString also walk the core's fields.
     */
    private EduPedagogicalCore core;
    private EduTeacherCommitmentRef member;

    @Override
    public EduPedagogicalCoreMemberRef toRef() {
        return EduPedagogicalCoreMemberRef.of(this);
    }
}
