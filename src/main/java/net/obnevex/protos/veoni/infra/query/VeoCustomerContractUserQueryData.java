/*
 * Search criteria for contract-user links, adding reference selectors on the contract and on the
 * user to the inherited entity criteria.
 */
package net.obnevex.protos.veoni.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelectorData;
import net.obnevex.protos.core.infra.entity.query.data.AppEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
public class VeoCustomerContractUserQueryData extends AppEntityQueryData {
    private AppRefQuerySelectorData contract;
    private AppRefQuerySelectorData user;
}
