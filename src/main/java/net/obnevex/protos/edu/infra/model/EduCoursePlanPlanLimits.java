/*
 * Lombok bean holding integer population caps for three category suffixes, room constraint text
 * for two of them and a locked flag, all zero, null or false when constructed.
 */
package net.obnevex.protos.edu.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel(value = "Edu")
public class EduCoursePlanPlanLimits {
    private int maxPopulationC;
    private int maxPopulationTD;
    private int maxPopulationTP;
    private String roomConstraintsC;
    private String roomConstraintsTP;
    private boolean locked;

    /**
     * default constructor
     */
    public EduCoursePlanPlanLimits() {
    }


}
