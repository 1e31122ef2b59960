/*
 * Embeddable value pair holding credits and ECTS as doubles.
 */
package net.obnevex.protos.edu.dal.jpa.model;

import jakarta.persistence.Embeddable;

import lombok.Data;

@Embeddable
@Data
public class JpaEduCoursePlanCreditEmbeddable {
    private double credits;
    private double ects;
}
