/*
 * Holds a course plan's credit count and ECTS value as doubles.
 */
package net.obnevex.protos.edu.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Edu")
public class EduCoursePlanCredit {
    private double credits;
    private double ects;
}
