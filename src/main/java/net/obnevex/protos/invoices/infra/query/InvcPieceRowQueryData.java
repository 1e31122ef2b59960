/*
 * Carries only the base query data and adds no fields of its own.
 */
package net.obnevex.protos.invoices.infra.query;

import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

public class InvcPieceRowQueryData extends AppEntityQueryData {
}
