/*
 * Data form of InvcSupplierGroupQuery with no fields of its own.
 */
package net.obnevex.protos.suppliers.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

/**
 * Equality counts the inherited tree query data because callSuper is true.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class InvcSupplierGroupQueryData extends AppTreeEntityQueryData {

} //class InvcSupplierGroupQueryData
