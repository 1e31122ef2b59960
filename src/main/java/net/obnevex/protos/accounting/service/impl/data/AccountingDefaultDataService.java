/*
 * Seeds default fraction types and account group types. When run, it checks each table separately
 * and, only if that table is empty, adds one row per enum constant. Each row is named after the
 * lower-cased constant and keeps the constant itself. A table that already has rows is left alone,
 * so running it again adds nothing.
 */
package net.obnevex.protos.accounting.service.impl.data;

import net.obnevex.protos.accounting.infra.entity.AccountGroupType;
import net.obnevex.protos.accounting.infra.entity.SmallFractType;
import net.obnevex.protos.accounting.infra.model.AccountGroupTypeInfo;
import net.obnevex.protos.accounting.infra.model.SmallFractTypeInfo;
import net.obnevex.protos.accounting.infra.query.AccountGroupTypeQuery;
import net.obnevex.protos.accounting.infra.query.SmallFractTypeQuery;
import net.obnevex.protos.accounting.service.api.AccountingModule;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "Accounting")
public class AccountingDefaultDataService implements Runnable {

    @Autowired
    @Lazy
    private AccountingModule accounting;

    @Override
    public void run() {
        if (accounting.isEmptySmallFractTypeByQuery(new SmallFractTypeQuery())) {
            for (SmallFractTypeInfo value : SmallFractTypeInfo.values()) {
                SmallFractType e = new SmallFractType();
                // The name is the constant's name in lower case; the constant itself is stored on
                // the type field.
                e.setName(value.name().toLowerCase());
                e.setType(value);
                accounting.addFraction(e);
            }
        }
        if (accounting.isEmptyAccountGroupTypeByQuery(new AccountGroupTypeQuery())) {
            for (AccountGroupTypeInfo value : AccountGroupTypeInfo.values()) {
                AccountGroupType e = new AccountGroupType();
                e.setName(value.name().toLowerCase());
                e.setInfo(value);
                accounting.addAccountGroupType(e);
            }
        }
    }


    @Override
    public String toString() {
        // Gives the plain class name instead of the default name with hash code.
        return getClass().getSimpleName();
    }
}
