/*
 * Plain Lombok bean carrying three string values, with getters, setters, equality and toString
 * generated.
 */
package net.obnevex.protos.institutions.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.ForModule;

@ForModule("Institutions")
@Data
public class AppInstitutionsConfigInit {
    private String institutionName;
    private String institutionLocation;
    private String institutionActivity;
}
