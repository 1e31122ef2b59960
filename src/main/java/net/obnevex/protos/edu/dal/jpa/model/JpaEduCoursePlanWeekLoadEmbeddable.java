/*
 * Embeddable of five week counts; the explicit zero initializers match Java's default for int
 * fields.
 */
package net.obnevex.protos.edu.dal.jpa.model;

import jakarta.persistence.Embeddable;

import lombok.Data;

@Embeddable
@Data
public class JpaEduCoursePlanWeekLoadEmbeddable {
    private int weeksC=0;
    private int weeksTD=0;
    private int weeksTP=0;
    private int weeksPM=0;
    private int weeksTPPM=0;
}
