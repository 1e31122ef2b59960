/*
 * Lombok @Data with chained accessors, so every setter returns this. An operation can then be
 * filled in one expression, e.g. new FncTransactionOp().setName(n).setDate(d).
 */
package net.obnevex.protos.modules.fnctransactions.infra.model;

import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;
import net.obnevex.protos.banks.infra.ref.FncBankAccountRef;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;
import net.obnevex.protos.modules.fnctransactions.infra.ref.FncTransactionTypeRef;

/**
 * A financial operation that a business piece (invoice, expense, income, transfer) hands to the
 * transaction loggers, keyed by the piece's ref.
 */
@Data
@Accessors(chain = true)
public class FncTransactionOp {
    private String refNumber;
    /**
     * ref and refType are generic entity refs, so an operation can point at any kind of business
     * piece.
     */
    private AppEntityRef ref;
    private AppEntityRef refType;
    private AppEntityRef period;
    private FncTransactionTypeRef transactionType;
    private AppHomeInstitutionRef homeInstitution;
    /**
     * The credit and debit sides each pair an account ref with a ValueWithStatus that splits the
     * amount into valid, pending and invalid parts.
     */
    private FncBankAccountRef creditAccount;
    private FncBankAccountRef debitAccount;
    private ValueWithStatus creditValue;
    private ValueWithStatus debitValue;
    private Instant date;
    private Instant pendingDate;
    private String name;
    /**
     * Starts null; no empty list is created.
     */
    private List<FsAttachment> attachments;
}
