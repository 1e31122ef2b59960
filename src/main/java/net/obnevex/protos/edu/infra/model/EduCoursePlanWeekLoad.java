/*
 * Lombok bean of five integer week counts, one per category suffix, each explicitly initialised to
 * zero so a fresh instance reports no weeks.
 */
package net.obnevex.protos.edu.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel(value = "Edu")
public class EduCoursePlanWeekLoad {
    private int weeksC = 0;
    private int weeksTD = 0;
    private int weeksTP = 0;
    private int weeksPM = 0;
    private int weeksTPPM = 0;

    /**
     * default constructor
     */
    public EduCoursePlanWeekLoad() {
    }

}
