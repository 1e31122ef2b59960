/*
 * Domain entity for a feedback model group in the EduCourseEvals module; it adds no fields to its
 * base and only turns itself into a typed reference.
 */
package net.obnevex.protos.edu.courseevals.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.edu.courseevals.infra.ref.EduFeedbackModelGroupRef;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("EduCourseEvals")
@AppPersistentEntity(module = "EduCourseEvals")
@UniqueName
public class EduFeedbackModelGroup extends AppHomeEntity {
    @Override
    public EduFeedbackModelGroupRef toRef() {
        // The factory returns null only for a null entity, and this is never null, so a reference
        // always comes back.
        return EduFeedbackModelGroupRef.of(this);
    }
}
