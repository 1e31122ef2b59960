/*
 * Query over account group references; both constructors pass AccountGroupRef.class to
 * AppEntityQuery, the second also forwarding AccountGroupQueryData.
 */
package net.obnevex.protos.accounting.infra.query;

import net.obnevex.protos.accounting.infra.ref.AccountGroupRef;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;

public class AccountGroupQuery extends AppEntityQuery<AccountGroupQuery, AccountGroupRef> {

    public AccountGroupQuery() {
        super(AccountGroupRef.class);
    }

    public AccountGroupQuery(AccountGroupQueryData data) {
        super(AccountGroupRef.class, data);
    }
}
