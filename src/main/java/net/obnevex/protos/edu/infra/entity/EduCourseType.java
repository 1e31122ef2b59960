/*
 * Declares course types as named entities with no fields of their own, so their state, equality
 * and hash code come wholly from AppNameEntity through Lombok's callSuper option.
 */
package net.obnevex.protos.edu.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppNameEntity;
import net.obnevex.protos.edu.infra.ref.EduCourseTypeRef;

@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("Repository/Education")
@AppPersistentEntity(module = "Edu")
@TypeScriptModel("Edu")
@UniqueName
public class EduCourseType extends AppNameEntity {

    /**
     * Covariant override: callers holding an EduCourseType get the specific reference type without
     * a cast.
     */
    @Override
    public EduCourseTypeRef toRef() {
        return EduCourseTypeRef.of(this);
    }
}
