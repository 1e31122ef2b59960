/*
 * Defines curriculum levels as named Edu entities without extra fields; AppNameEntity supplies all
 * state, and Lombok's callSuper option makes equals and hashCode rely on it.
 */
package net.obnevex.protos.edu.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppNameEntity;
import net.obnevex.protos.edu.infra.ref.EduCurriculumLevelRef;

@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("/Repository/General")
@AppPersistentEntity(module = "Edu")
@TypeScriptModel("Edu")
@UniqueName
public class EduCurriculumLevel extends AppNameEntity {
    /**
     * Narrows the return type to EduCurriculumLevelRef, built from this instance by the
     * reference's factory.
     */
    @Override
    public EduCurriculumLevelRef toRef() {
        return EduCurriculumLevelRef.of(this);
    }
}
