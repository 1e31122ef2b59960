/*
 * Carries query data for EduTeacherSituationQuery and adds no fields.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * Lombok equality includes the superclass's state.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Edu")
public class EduTeacherSituationQueryData extends AppEntityQueryData {

}
