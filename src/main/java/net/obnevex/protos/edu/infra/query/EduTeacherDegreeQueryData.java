/*
 * Carries query data for EduTeacherDegreeQuery without adding any fields of its own.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * callSuper makes the Lombok-generated equals and hashCode include the AppEntityQueryData state.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Edu")
public class EduTeacherDegreeQueryData extends AppEntityQueryData {

}
