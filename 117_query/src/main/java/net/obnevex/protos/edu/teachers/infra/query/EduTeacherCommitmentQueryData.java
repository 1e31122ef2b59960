/*
 * Six selector fields; EduTeacherCommitmentQuery's data constructor passes this to super, then
 * copies each field into its same-named AppQuerySelector via copyFrom.
 */
package net.obnevex.protos.edu.teachers.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("EduTeachers")
public class EduTeacherCommitmentQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData institution;
    private AppRefQuerySelectorData department;
    private AppRefQuerySelectorData situation;
    private AppRefQuerySelectorData degree;
    private AppRefQuerySelectorData period;
    /**
     * Pairing is by name: identity is the query's second selector but is copied last.
     */
    private AppRefQuerySelectorData identity;
}
