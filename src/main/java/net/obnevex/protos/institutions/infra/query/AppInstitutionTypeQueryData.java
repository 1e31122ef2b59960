/*
 * Carries inherited query state for institution types, passed to the AppInstitutionTypeQuery
 * constructor; it adds no fields of its own.
 */
package net.obnevex.protos.institutions.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

/**
 * callSuper = true bases equality on inherited fields, since this class has none of its own to
 * compare.
 */
@TypeScriptModel("Institutions")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString

public class AppInstitutionTypeQueryData extends AppEntityQueryData {
    
}
