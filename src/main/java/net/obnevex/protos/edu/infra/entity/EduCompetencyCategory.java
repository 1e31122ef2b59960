/*
 * A persistent Edu enum entity that carries one EduCompetencyCategoryType. Lombok's @Data supplies
 * accessors, toString, equals and hashCode, and equality also compares the AppEntity fields.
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
import net.obnevex.protos.edu.infra.model.EduCompetencyCategoryType;
import net.obnevex.protos.edu.infra.ref.EduCompetencyCategoryRef;

@TypeScriptModel("Edu")
@AppPersistentEntity(module = "Edu")
@UniqueName
@AppEnumEntity
@Data
@EqualsAndHashCode(callSuper = true)
public class EduCompetencyCategory extends AppEntity {
    /**
     * This is the unique-name parameter. It holds one of the three category constants, or null
     * until set.
     */
    @UniqueNameParam
    private EduCompetencyCategoryType type;

    public EduCompetencyCategory() {
    }

    /**
     * Returns a fresh reference made from this entity by the ref's factory.
     */
    @Override
    public EduCompetencyCategoryRef toRef() {
        return EduCompetencyCategoryRef.of(this);
    }
}
