/*
 * Query filter data for student milestones. It adds seven reference selectors and one string-list
 * selector to AppEntityQueryData, and each is null until set. Lombok generates accessors and
 * equality that includes the inherited fields.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Edu")
@FieldDefaults(level= AccessLevel.PRIVATE)
public class EduStudentMilestoneQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData identity;
    private AppRefQuerySelectorData programLevel;
    private AppRefQuerySelectorData curriculumAppreciation;
    private AppRefQuerySelectorData institution;
    private AppRefQuerySelectorData programType;
    private AppRefQuerySelectorData program;
    /**
     * rank is the only selector here that works on a list of strings rather than on a reference.
     */
    private StringListQuerySelectorData rank;
    private AppRefQuerySelectorData status;

    public EduStudentMilestoneQueryData() {
    }
}
