/*
 * Lombok bean linking a course type reference to an integer week count; after construction weeks
 * is zero and courseType is null.
 */
package net.obnevex.protos.edu.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.edu.infra.ref.EduCourseTypeRef;

@Data
@TypeScriptModel(value = "EduTeachers")
public class EduCourseTypeConfig {
    private EduCourseTypeRef courseType;
    private int weeks;

    /**
     * default constructor
     */
    public EduCourseTypeConfig() {
    }
}
