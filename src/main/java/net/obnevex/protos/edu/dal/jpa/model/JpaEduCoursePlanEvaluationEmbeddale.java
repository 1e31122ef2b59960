/*
 * Embeddable of evaluation settings: counts of mid, random and oral exams, flags for final and TP
 * exams, and one embedded reference.
 */
package net.obnevex.protos.edu.dal.jpa.model;

import jakarta.persistence.Embeddable;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;

@Embeddable
@Data
public class JpaEduCoursePlanEvaluationEmbeddale {
    private int evalMidExams;
    private boolean evalFinalExam;
    private int evalRandomExams;
    private boolean evalTpExam;
    private int evalOralExams;
    private JpaAppEntityRefEmbeddable evalCertif;
}
