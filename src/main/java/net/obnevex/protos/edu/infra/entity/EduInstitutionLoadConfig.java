/*
 * Stores a configuration that ties a period reference and an institution reference to a week count
 * and a list of course-type settings. Lombok's setters assign values as given, and equals compares
 * the list element by element through List.equals.
 */
package net.obnevex.protos.edu.infra.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.decorator.UIPath;
import net.obnevex.protos.core.infra.entity.AppHomeEntity;
import net.obnevex.protos.edu.infra.model.EduCourseTypeConfig;
import net.obnevex.protos.edu.infra.ref.EduInstitutionLoadConfigRef;
import net.obnevex.protos.edu.infra.ref.EduPeriodRef;

@Data
@EqualsAndHashCode(callSuper = true)
@UIPath("Repository/Education")
@AppPersistentEntity(module = "Edu")
@TypeScriptModel("Edu")
public class EduInstitutionLoadConfig extends AppHomeEntity {
    private EduPeriodRef period;
    private AppInstitutionRef institution;
    /**
     * Primitive int, so an unset record reads as 0 weeks rather than null.
     */
    private int weeks;
    private List<EduCourseTypeConfig> courseTypes;

    @Override
    public EduInstitutionLoadConfigRef toRef() {
        return EduInstitutionLoadConfigRef.of(this);
    }
}
