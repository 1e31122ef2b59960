/*
 * Carries four reference selectors; EduCourseGroupQuery's data constructor first passes it to the
 * superclass, then copies each into the query's selector of the same name with copyFrom.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

/**
 * callSuper = true makes equality include inherited fields alongside the four selectors.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Edu")
@FieldDefaults(level= AccessLevel.PRIVATE)
public class EduCourseGroupQueryData extends AppHomeEntityQueryData {
    private AppRefQuerySelectorData period;
    private AppRefQuerySelectorData programType;
    private AppRefQuerySelectorData program;
    private AppRefQuerySelectorData department;

    public EduCourseGroupQueryData() {
    }


}
