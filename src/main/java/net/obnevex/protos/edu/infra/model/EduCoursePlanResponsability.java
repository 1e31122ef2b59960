/*
 * Lombok bean pairing two identity references with a free-text availability string; the
 * no-argument constructor leaves all three null until setters fill them.
 */
package net.obnevex.protos.edu.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel(value = "Edu")
public class EduCoursePlanResponsability {
    private AppIdentityRef responsible;
    private AppIdentityRef responsible2;
    private String responsibleAvailability;

    /**
     * default constructor
     */
    public EduCoursePlanResponsability() {
    }
}
