/*
 * Entity for a teacher situation, tagged with an EduTeacherSituationType and turned into an
 * EduTeacherSituationRef by toRef. Lombok supplies getters, setters, toString and an
 * equals/hashCode that also covers the superclass fields.
 */
package net.obnevex.protos.edu.infra.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.AppEnumEntity;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.UniqueNameParam;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.edu.infra.model.EduTeacherSituationType;
import net.obnevex.protos.edu.infra.ref.EduTeacherSituationRef;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/Education")
@TypeScriptModel("Edu")
@AppPersistentEntity(module = "Edu")
@UniqueName
@AppEnumEntity
public class EduTeacherSituation extends AppEntity {
    /**
     * Marked as a parameter of the class-level UniqueName annotation. EduTeacherDegree carries
     * that annotation with no such field.
     */
    @UniqueNameParam
    private EduTeacherSituationType situationType;

    @Override
    public EduTeacherSituationRef toRef() {
        // Hands this entity to EduTeacherSituationRef.of, so the ref comes from the current field
        // values.
        return EduTeacherSituationRef.of(this);
    }
}
