/*
 * Holds a course plan's evaluation settings: counts of mid-term, random and oral exams, flags for
 * the final and TP exams, and a certification reference.
 */
package net.obnevex.protos.edu.infra.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.edu.infra.ref.EduCertificationRef;

/**
 * With fields visible and getter detection off, Jackson reads and writes the raw fields, so the
 * string getters below never reach the JSON.
 */
@Data
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE)
@TypeScriptModel("Edu")
public class EduCoursePlanEvaluation {
    private int evalMidExams;
    private boolean evalFinalExam;
    private int evalRandomExams;
    private boolean evalTpExam;
    private int evalOralExams;
    private EduCertificationRef evalCertif;
    /**
     * Returns "1" when true and "0" when false, for the course plan report; JSON carries the
     * boolean field.
     */
    public String getEvalTpExam(){
        return evalTpExam?"1":"0";
    }
    /**
     * Works like getEvalTpExam, so a false field reads back as "0".
     */
    public String getEvalFinalExam(){
        return evalFinalExam?"1":"0";
    }
}
