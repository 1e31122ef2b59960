/*
 * Holds query filter data with no fields beyond those it inherits.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * Setting callSuper makes the generated equals and hashCode include inherited fields.
 */
@TypeScriptModel("Edu")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduCurriculumLevelQueryData extends AppEntityQueryData {


}
