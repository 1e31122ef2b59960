/*
 * Holds a course plan syllabus as six text fields; Lombok's @Data generates getters, setters,
 * equals, hashCode and toString.
 */
package net.obnevex.protos.edu.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Edu")
public class EduCoursePlanSillabus {

    private String overviewDetails;
    private String prerequisites;
    /**
     * Lombok capitalizes the first letter, so this field's accessors are getCDetails and
     * setCDetails.
     */
    private String cDetails;
    private String tpDetails;
    private String prDetails;
    private String referenceDetails;

}
