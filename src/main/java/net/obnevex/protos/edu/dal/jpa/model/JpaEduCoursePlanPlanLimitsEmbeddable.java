/*
 * Embeddable of three population limits, two free-text room constraint strings for C and TP, and a
 * locked flag.
 */
package net.obnevex.protos.edu.dal.jpa.model;

import jakarta.persistence.Embeddable;

import lombok.Data;

@Embeddable
@Data
public class JpaEduCoursePlanPlanLimitsEmbeddable {
    private int maxPopulationC;
    private int maxPopulationTD;
    private int maxPopulationTP;
    private String roomConstraintsC;
    private String roomConstraintsTP;
    private boolean locked;
}
