/*
 * Holds the filter criteria for a student subscription search as plain fields. Lombok generates
 * the accessors, equality and toString, and equality also covers the fields inherited from
 * AppHomeEntityQueryData.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppHomeEntityQueryData;

@TypeScriptModel("Edu")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduStudentSubscriptionQueryData extends AppHomeEntityQueryData{

    private AppRefQuerySelectorData identity;
    private AppRefQuerySelectorData period;
    private AppRefQuerySelectorData institution;
    private AppRefQuerySelectorData department;
    private AppRefQuerySelectorData program;
    private AppRefQuerySelectorData programLevel;
    private AppRefQuerySelectorData eduClass;
    /**
     * The subscription number and enabled criteria use string-list selector data, while every
     * other criterion here uses reference selector data.
     */
    private StringListQuerySelectorData subscriptionNumber;
    private AppRefQuerySelectorData status;
    private AppRefQuerySelectorData curriculumLevel;
    private AppRefQuerySelectorData curriculumAppreciation;
    private StringListQuerySelectorData enabled;
}
