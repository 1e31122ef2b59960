/*
 * Holds one period's data, mapping each status bucket to its AccountCounter. Buckets are created
 * on first access, so lookups by status and then by account chain without null checks.
 */
package net.obnevex.protos.expenses.service.impl.business;

import java.util.LinkedHashMap;
import java.util.Map;

import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionStatusAmount;

class StatusCounter{
    Map<FncTransactionStatusAmount, AccountCounter> map
            = new LinkedHashMap<>();
    StatusCounter(){
    }
    AccountCounter get(FncTransactionStatusAmount status) {
        return map.computeIfAbsent(status,x->new AccountCounter(x));
    }

}
