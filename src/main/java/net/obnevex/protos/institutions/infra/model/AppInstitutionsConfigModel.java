/*
 * Holds the Institutions module configuration: a home-institution reference plus four string
 * arrays, with accessors and equality generated by Lombok. isBlank reports true only when all five
 * fields are null.
 */
package net.obnevex.protos.institutions.infra.model;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@AppModuleConfig(module = "Institutions")
@TypeScriptModel("Institutions")
@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
public class AppInstitutionsConfigModel implements AppModuleConfigModel, NBlankable {
    AppHomeInstitutionRef homeInstitution;
    String[] institutionTreeLevels;
    String[] activityTreeLevels;

    String[] departmentTreeLevels;
    String[] areaTreeLevels;


    /**
     * Returns false at the first non-null field. An empty array still counts as set, so setting
     * any field to new String[0] makes the model non-blank.
     */
    public boolean isBlank() {
        if (homeInstitution != null) {
            return false;
        }
        if (institutionTreeLevels != null) {
            return false;
        }
        if (activityTreeLevels != null) {
            return false;
        }
        if (departmentTreeLevels != null) {
            return false;
        }
        if (areaTreeLevels != null) {
            return false;
        }
        return true;
    }
}
