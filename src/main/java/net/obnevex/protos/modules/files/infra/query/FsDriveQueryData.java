/*
 * Carries drive query input with no fields beyond its tree-query base; Lombok-generated equality
 * also compares the base class fields.
 */
package net.obnevex.protos.modules.files.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Files")
public class FsDriveQueryData extends AppTreeEntityQueryData {
}
