/*
 * Holds two string-array settings for the Institutions module's configuration. Lombok's @Data
 * generates the accessors, equals, hashCode and toString, and @FieldDefaults makes the fields
 * private.
 */
package net.obnevex.protos.institutions.infra.model;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@ForModule("Institutions")
@AppModuleConfig
@TypeScriptModel
@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
public class AppInstitutionPartsConfigModel implements AppModuleConfigModel {
    String[] departmentTreeLevels;
    String[] areaTreeLevels;
}
