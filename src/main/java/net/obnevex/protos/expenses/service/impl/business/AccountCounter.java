/*
 * Maps account names to their AccountBalance for one status. A name is given a fresh zero balance
 * on first lookup, so get never returns null, and the LinkedHashMap keeps first-seen order.
 */
package net.obnevex.protos.expenses.service.impl.business;

import java.util.LinkedHashMap;
import java.util.Map;

import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionStatusAmount;

class AccountCounter {
    Map<String, AccountBalance> map = new LinkedHashMap<>();
    private FncTransactionStatusAmount status;

    public AccountCounter(FncTransactionStatusAmount status) {
        this.status = status;
    }

    AccountBalance get(String name) {
        return map.computeIfAbsent(name, x -> new AccountBalance(name, status));
    }

}
