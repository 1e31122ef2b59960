/*
 * Backfills the home institution of stored bank transactions that lack one, copying it from the
 * transaction's bank account. In the same pass it rescales large whole-number balances. Only
 * transactions whose home institution was null are changed and saved through
 * updateBankTransaction. Every other transaction is left as it is.
 */
package net.obnevex.protos.expenses.service.impl.data;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashMap;
import java.util.Map;

import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.decorator.AppModuleUpgradeDataService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.expenses.infra.query.FncBankTransactionQuery;
import net.obnevex.protos.expenses.service.api.FncExpensesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@ForModule("Expenses")
@AppModuleStarted
@AppModuleUpgradeDataService
public class FncExpensesModuleUpgradeDataService implements Runnable {

    @Autowired
    FncExpensesModule expensesModule;

    @Autowired
    FncBanksModule banksModule;

    @Override
    public void run() {
        Map<String,BigDecimal> maxBalances=new HashMap<>();
        expensesModule.findBankTransactionsByQuery(new FncBankTransactionQuery())
                .forEach(t->{
                    if(t.getHomeInstitution()==null){
                        // The account is looked up by the transaction's bank account ref, and its
                        // home institution is copied onto the transaction.
                        AppHomeInstitutionRef homeInstitution = banksModule.findBankAccountByRef(t.getBankAccount()).get().getHomeInstitution();
                        t.setHomeInstitution(
                                homeInstitution
                        );
                        BigDecimal b = t.getBalance();
                        BigDecimal fractionalPart = b.abs().remainder(BigDecimal.ONE);
                        // large whole-number balances are treated as scaled by 1000
                        if(fractionalPart.compareTo(new BigDecimal(0.001))<0 && b.compareTo(new BigDecimal(1000000))>0){
                            t.setBalance(
                                    b.divide(new BigDecimal(1000),MathContext.DECIMAL64)
                            );
                        }
                        // The save happens inside the null-institution branch, so a rescaled
                        // balance is stored only together with the backfilled institution.
                        expensesModule.updateBankTransaction(t);
                    }
                });
    }
}
