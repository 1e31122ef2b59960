/*
 * Lombok bean of four double load values, one per category suffix, all 0.0 when built by the
 * no-argument constructor.
 */
package net.obnevex.protos.edu.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel(value = "Edu")
public class EduLoad {
    private double valueC;
    private double valueTD;
    private double valueTP;
    private double valuePM;

    /**
     * default constructor
     */
    public EduLoad() {
    }

}
