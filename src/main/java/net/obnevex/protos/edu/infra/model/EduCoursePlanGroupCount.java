/*
 * Holds group counts per group type for a course plan, starting at one each except two for TP.
 */
package net.obnevex.protos.edu.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Edu")
public class EduCoursePlanGroupCount {
    private int groupCountC = 1;
    private int groupCountTD = 1;
    private int groupCountTP = 2;
    private int groupCountPM = 1;
}
