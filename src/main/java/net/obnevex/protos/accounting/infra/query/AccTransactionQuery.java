/*
 * Query over transaction references that adds an account selector to the inherited criteria; the
 * data constructor fills that selector from the data's account part, and whereAccount returns the
 * same selector instance each call.
 */
package net.obnevex.protos.accounting.infra.query;

import net.obnevex.protos.accounting.infra.ref.AccAccountRef;
import net.obnevex.protos.accounting.infra.ref.AccTransactionRef;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;

public class AccTransactionQuery extends AppEntityQuery<AccTransactionQuery, AccTransactionRef> {
    private AppRefQuerySelector<AccAccountRef, AccTransactionQuery> account = new AppRefQuerySelector<>(AccAccountRef.class, this);

    public AccTransactionQuery() {
        super(AccTransactionRef.class);
    }

    public AccTransactionQuery(AccTransactionQueryData data) {
        super(AccTransactionRef.class, data);
        // The field initialiser has already built the selector by this point, because initialisers
        // run right after super; a null data throws NullPointerException here.
        this.account.copyFrom(data.getAccount());
    }

    public AppRefQuerySelector<AccAccountRef, AccTransactionQuery> whereAccount() {
        return account;
    }
}
