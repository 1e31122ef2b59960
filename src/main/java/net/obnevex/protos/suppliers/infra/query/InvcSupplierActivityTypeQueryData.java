/*
 * Data form of InvcSupplierActivityTypeQuery with no fields of its own, so it carries only what
 * AppEntityQueryData holds.
 */
package net.obnevex.protos.suppliers.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("suppliers")
public class InvcSupplierActivityTypeQueryData extends AppEntityQueryData {

} //class InvcSupplierActivityTypeQueryData
