/*
 * Declares no filters of its own; EduCourseTypeQuery's data constructor just forwards it to the
 * AppEntityQuery superclass.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@TypeScriptModel("Edu")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduCourseTypeQueryData extends AppEntityQueryData {
}
