/*
 * Query over account group type references, built on AppEntityQuery with
 * AccountGroupTypeRef.class, either empty or seeded from an AccountGroupTypeQueryData.
 */
package net.obnevex.protos.accounting.infra.query;

import net.obnevex.protos.accounting.infra.ref.AccountGroupTypeRef;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;

public class AccountGroupTypeQuery extends AppEntityQuery<AccountGroupTypeQuery, AccountGroupTypeRef> {

    public AccountGroupTypeQuery() {
        super(AccountGroupTypeRef.class);
    }

    public AccountGroupTypeQuery(AccountGroupTypeQueryData data) {
        super(AccountGroupTypeRef.class, data);
    }
}
