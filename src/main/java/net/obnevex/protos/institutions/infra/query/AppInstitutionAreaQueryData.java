/*
 * Data bean carrying filter criteria for institution areas: two reference selectors, for type and
 * institution, added to the inherited tree-home query fields.
 */
package net.obnevex.protos.institutions.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeHomeEntityQueryData;

/**
 * Lombok equality and hash code also cover superclass fields, since callSuper is true.
 */
@ForModule("Institutions")
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel
public class AppInstitutionAreaQueryData extends AppTreeHomeEntityQueryData {

    private AppRefQuerySelectorData type;
    private AppRefQuerySelectorData institution;
}
