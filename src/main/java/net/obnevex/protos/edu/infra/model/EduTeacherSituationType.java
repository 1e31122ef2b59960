/*
 * Lists five fixed situation values, marked for AppEnum handling and EduTeachers TypeScript
 * export.
 */
package net.obnevex.protos.edu.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@AppEnum
@TypeScriptModel("EduTeachers")
public enum EduTeacherSituationType {
    PERMANENT,
    CONTRACT,
    SPORADIC,
    LEAVE,
    MOVED,
}
