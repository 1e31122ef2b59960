/*
 * Holds five double load values and an integer week count with Lombok accessors; copy() returns a
 * field-by-field clone from Object.clone.
 */
package net.obnevex.protos.edu.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("EduTeachers")
@Data
public class EduTeacherCommitmentLoad implements Cloneable {
    private double valueDU;
    private double valueC;
    private double valueTD;
    private double valueTP;
    private double valuePM;
    private int weeksLoad;

    public EduTeacherCommitmentLoad copy() {
        return clone();
    }

    @Override
    protected EduTeacherCommitmentLoad clone() {
        try {
            // All fields are primitives, so this shallow clone shares no state with the source.
            return (EduTeacherCommitmentLoad) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
