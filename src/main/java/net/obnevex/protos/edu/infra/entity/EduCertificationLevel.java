/*
 * A persistent Edu enum entity whose one field of its own is an EduCertificationLevelType.
 * Lombok's @Data generates accessors, equals, hashCode and toString, and equality also compares
 * the fields inherited from AppEntity.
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
import net.obnevex.protos.edu.infra.model.EduCertificationLevelType;
import net.obnevex.protos.edu.infra.ref.EduCertificationLevelRef;

@TypeScriptModel("Edu")
@AppPersistentEntity(module = "Edu")
@UniqueName
@AppEnumEntity
@Data
@EqualsAndHashCode(callSuper = true)
public class EduCertificationLevel extends AppEntity {
    /**
     * The field marked as the unique-name parameter. It is null until set.
     */
    @UniqueNameParam
    private EduCertificationLevelType type;

    public EduCertificationLevel() {
    }

    /**
     * Builds a new reference to this entity through the ref type's static factory.
     */
    @Override
    public EduCertificationLevelRef toRef() {
        return EduCertificationLevelRef.of(this);
    }
}
