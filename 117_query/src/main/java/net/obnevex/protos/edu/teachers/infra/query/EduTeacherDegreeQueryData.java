/*
 * Declares no fields; EduTeacherDegreeQuery's data constructor hands it straight to the
 * AppEntityQuery base.
 */
package net.obnevex.protos.edu.teachers.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * With callSuper, equality reduces to inherited state.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("EduTeachers")
public class EduTeacherDegreeQueryData extends AppEntityQueryData {
}
