/*
 * Carries values computed for a course plan: validation error text, the teachers involved, and the
 * total and valid assignment counts, each marked as a calculated field.
 */
package net.obnevex.protos.edu.infra.model;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.CalculatedField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Edu")
public class EduCoursePlanEvaluated {
    @CalculatedField
    private String validationErrors;
    @CalculatedField
    private List<AppIdentityRef> teachers;
    @CalculatedField
    private int assignmentsCount;
    @CalculatedField
    private int validAssignmentsCount;
}
