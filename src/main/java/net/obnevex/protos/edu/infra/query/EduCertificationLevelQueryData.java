/*
 * Declares no filters of its own, so it carries only the inherited AppEntityQueryData fields,
 * which equality also compares.
 */
package net.obnevex.protos.edu.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@TypeScriptModel(value = "Edu")
@Data
@EqualsAndHashCode(callSuper = true)
public class EduCertificationLevelQueryData extends AppEntityQueryData {
}
