/*
 * Named degree entity for teachers that holds only a numeric position. It becomes an
 * EduTeacherDegreeRef through toRef, and Lombok adds accessors and an equals/hashCode that
 * includes the superclass fields.
 */
package net.obnevex.protos.edu.infra.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.edu.infra.ref.EduTeacherDegreeRef;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@UIPath("Repository/Education")
@TypeScriptModel("Edu")
@AppPersistentEntity(module = "Edu")
@UniqueName
public class EduTeacherDegree extends AppEntity {

    /**
     * Primitive int, so it reads 0 until set; no range or uniqueness check happens here.
     */
    private int position;

    @Override
    public EduTeacherDegreeRef toRef() {
        return EduTeacherDegreeRef.of(this);
    }
}
