/*
 * Query filter data for competencies. It adds level and type reference selectors to
 * AppEntityQueryData's filters, and each is null until set. Lombok provides accessors and equality
 * that covers the inherited fields too.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Edu")
@FieldDefaults(level= AccessLevel.PRIVATE)
public class EduCompetencyQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData level;
    private AppRefQuerySelectorData type;

    public EduCompetencyQueryData() {
    }
}
