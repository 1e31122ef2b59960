/*
 * Holds a syllabus as plain text fields on the AppHomeEntity base. Lombok generates the accessors
 * and toString, plus equals and hashCode that also compare base-class fields. toRef converts an
 * instance to its reference type.
 */
package net.obnevex.protos.edu.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.Summary;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UniqueName;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.edu.infra.ref.EduCoursePlanSyllabusRef;

@Data
@EqualsAndHashCode(callSuper = true)
@AppPersistentEntity(module = "Edu")
@TypeScriptModel("Edu")
@UniqueName
public class EduCoursePlanSyllabus extends AppHomeEntity {
    @Summary
    private String overviewDetails;
    private String cDetails;
    @Summary
    private String tpDetails;

    @Summary
    private String prDetails;

    @Summary
    private String referenceDetails;

    @Override
    public EduCoursePlanSyllabusRef toRef() {
        return EduCoursePlanSyllabusRef.of(this);
    }
}
