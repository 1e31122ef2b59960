/*
 * Carries a contract-invoice query in plain form: contract and customer-piece reference selectors
 * and a date selector, with Lombok accessors and equality that also covers inherited fields.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.InstantQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoContractInvoiceQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData contract;
    private AppRefQuerySelectorData customerPiece;
    private InstantQuerySelectorData date;
}
