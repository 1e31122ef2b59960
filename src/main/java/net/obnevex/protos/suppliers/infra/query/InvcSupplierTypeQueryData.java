/*
 * Data form of InvcSupplierTypeQuery with no fields of its own, so only the inherited entity query
 * data takes part in equality.
 */
package net.obnevex.protos.suppliers.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("suppliers")
public class InvcSupplierTypeQueryData extends AppEntityQueryData {
} //class InvcSupplierTypeQueryData
