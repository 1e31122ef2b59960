/*
 * Adds no fields, so it carries only the inherited entity-query data. With callSuper = true,
 * equality still compares those inherited fields.
 */
package net.obnevex.protos.institutions.infra.query;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@TypeScriptModel("Institutions")
@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
@EqualsAndHashCode(callSuper = true)
public class AppInstitutionActivityTypeQueryData extends AppEntityQueryData {
}
