/*
 * Embeddable of four group counts, each defaulting to one except TP, which starts at two.
 */
package net.obnevex.protos.edu.dal.jpa.model;

import jakarta.persistence.Embeddable;

import lombok.Data;

@Embeddable
@Data
public class JpaEduCoursePlanGroupCountEmbeddable {
    private int groupCountC=1;
    private int groupCountTD=1;
    private int groupCountTP=2;
    private int groupCountPM=1;
}
