/*
 * A persistent Edu enum entity whose own state is one EduCurriculumAppreciationType. Lombok's
 * @Data gives accessors, toString, equals and hashCode, and equality takes in the inherited
 * AppEntity fields as well.
 */
package net.obnevex.protos.edu.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppEnumEntity;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.decorator.UniqueNameParam;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.edu.infra.model.EduCurriculumAppreciationType;
import net.obnevex.protos.edu.infra.ref.EduCurriculumAppreciationRef;

@TypeScriptModel("Edu")
@AppPersistentEntity(module = "Edu")
@UniqueName
@AppEnumEntity
@Data
@EqualsAndHashCode(callSuper = true)
public class EduCurriculumAppreciation extends AppEntity {
    /**
     * The unique-name parameter of this entity. It is null on a new instance until a setter fills
     * it.
     */
    @UniqueNameParam
    private EduCurriculumAppreciationType type;

    public EduCurriculumAppreciation() {
    }

    /**
     * Wraps this entity in a new reference through the ref type's static factory.
     */
    @Override
    public EduCurriculumAppreciationRef toRef() {
        return EduCurriculumAppreciationRef.of(this);
    }
}
