/*
 * Carries the inputs for importing bank transactions: a file resource, a string naming its format,
 * and the target bank account.
 */
package net.obnevex.protos.expenses.infra.model;

import lombok.Data;

import net.obnevex.protos.banks.infra.ref.FncBankAccountRef;
import net.obnevex.protos.core.infra.model.FsResource;

@Data
public class ImportBankTransactionsRequest {
    private FsResource content;
    private String contentFormat;
    private FncBankAccountRef bankAccount;
}
