/*
 * Query filter data for classes. It adds four reference selectors to the filters inherited from
 * AppTreeHomeEntityQueryData, and each is null until set. Lombok generates accessors, and its
 * equality includes the inherited fields.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeHomeEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Edu")
@FieldDefaults(level= AccessLevel.PRIVATE)
public class EduClassQueryData extends AppTreeHomeEntityQueryData {
    private AppRefQuerySelectorData type;
    private AppRefQuerySelectorData period;
    private AppRefQuerySelectorData department;
    private AppRefQuerySelectorData program;

    public EduClassQueryData() {
    }
}
