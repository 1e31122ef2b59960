/*
 * Adds no fields: EduCourseIntentQuery's data constructor hands it directly to AppEntityQuery, so
 * its content is only what AppEntityQueryData defines.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * callSuper = true makes equality compare those inherited fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Edu")
@FieldDefaults(level= AccessLevel.PRIVATE)
public class EduCourseIntentQueryData extends AppEntityQueryData {
    public EduCourseIntentQueryData() {
    }

}
