/*
 * Plain data form of the teacher commitment filters. The EduTeacherCommitmentQuery data
 * constructor reads each of these six getters and copies the value into the selector of the same
 * name. Equality includes the inherited AppEntityQueryData fields.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@TypeScriptModel("Edu")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduTeacherCommitmentQueryData extends AppEntityQueryData {

    private AppRefQuerySelectorData institution;
    private AppRefQuerySelectorData department;
    private AppRefQuerySelectorData situation;
    private AppRefQuerySelectorData degree;
    private AppRefQuerySelectorData period;
    private AppRefQuerySelectorData identity;
}
