/*
 * Imports one bank statement layout from CSV into bank transactions for a single account, and
 * exports queried bank transactions to an xlsx sheet. The import checks the header, parses every
 * seven-field line into a transaction with a signed value, and only then upserts each one by
 * reference number within the account. The export writes one row per transaction, splitting the
 * signed value into separate debit and credit columns and listing the transaction's non-zero
 * entries in a detail column.
 */
package net.obnevex.protos.expenses.service.impl.business;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.banks.infra.entity.FncBankAccount;
import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.core.service.impl.io.FsResources;
import net.obnevex.protos.expenses.infra.entity.FncBankTransaction;
import net.obnevex.protos.expenses.infra.model.FncBankTransactionEntry;
import net.obnevex.protos.expenses.infra.model.ImportBankTransactionsRequest;
import net.obnevex.protos.expenses.infra.query.FncBankTransactionQuery;
import net.obnevex.protos.expenses.service.impl.entity.FncBankTransactionService;
import net.obnevex.protos.extensions.exportdoc.infra.CellFormat;
import net.obnevex.protos.extensions.exportdoc.service.api.SheetDocumentBuilder;
import net.obnevex.protos.extensions.exportdoc.service.api.SheetDocumentBuilderService;

import org.springframework.beans.factory.annotation.Autowired;

@ForModule("Expenses")
@AppBusiness
public class FncBankTransactionBusiness {
    @Autowired
    private FncBankTransactionService bankTransactionService;

    @Autowired
    private FncBanksModule banksModule;

    @Autowired
    private SheetDocumentBuilderService sheetDocumentBuilderService;


    /**
     * get() expects the account to exist. Only one statement layout is supported, and the returned
     * count covers every parsed row, whether it was added or updated.
     */
    public long importBankTransactions(ImportBankTransactionsRequest request) {
        FncBankAccount bankAccount = banksModule.findBankAccountByRef(request.getBankAccount()).get();
        return importBankTransactionsBNA(request, bankAccount);
    }

    /**
     * A blank amount field counts as zero.
     */
    private BigDecimal parseValid(String s) {
        if (NBlankable.isBlank(s)) {
            return BigDecimal.ZERO;
        }
        return BigDecimals.of(s);
    }

    private long importBankTransactionsBNA(ImportBankTransactionsRequest request, FncBankAccount bankAccount) {
        // The first line must equal this header after trimming, otherwise the whole file is
        // rejected.
        String header = "DATE OPERATION,DATE VALEUR,LIBELLE,REFERENCE,DEBIT (TND),CREDIT (TND),SOLDE (TND)";
        // InputStreamReader without a charset decodes with the JVM default charset.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(request.getContent().getInputStream()))) {
            String line = reader.readLine();
            if (line == null || !header.equals(line.trim())) {
                throw new IllegalArgumentException("invalid csv format");
            }
            List<FncBankTransaction> all = new ArrayList<>();
            while ((line = reader.readLine()) != null) {
                // Lines that do not split into exactly seven fields are skipped without error.
                String[] row = NStringUtils.split(line, ",", true, false).toArray(new String[0]);
                if (row.length == 7) {
                    FncBankTransaction t = new FncBankTransaction();
                    t.setBankAccount(bankAccount.toRef());
                    t.setHomeInstitution(bankAccount.getHomeInstitution());
                    // Dates are parsed day/month/year in the JVM default time zone.
                    t.setDate(parseInstant(row[0], "dd/MM/yyyy"));
                    t.setValueDate(parseInstant(row[1], "dd/MM/yyyy"));
                    t.setName(row[2]);
                    t.setRefNumber(row[3]);
                    // amounts are given in millimes
                    BigDecimal debit = BigDecimals.div(parseValid(row[4]), BigDecimals._1000);
                    BigDecimal credit = BigDecimals.div(parseValid(row[5]), BigDecimals._1000);
                    // Debits become negative and credits positive, and the debit wins if both are
                    // non-zero. For example, a debit field of 12500 gives -12.5.
                    t.setValue(
                            !BigDecimals.isZero(debit) ? debit.negate() : !BigDecimals.isZero(credit) ? credit : BigDecimal.ZERO
                    );
                    BigDecimal balance = BigDecimals.div(parseValid(row[6]), BigDecimals._1000);
                    t.setBalance(balance);
                    all.add(t);
                }
            }
            // Writes start only after every line has parsed, so a bad date aborts the import
            // before anything is stored.
            for (FncBankTransaction t : all) {
                // An existing row matches on reference number within this account, and only the
                // first match is updated.
                List<FncBankTransaction> old = bankTransactionService.findBankTransactionsByQuery(
                        new FncBankTransactionQuery()
                                .whereRefNumber().is(t.getRefNumber())
                                .whereBankAccount().is(bankAccount.toRef())
                );
                if (old.isEmpty()) {
                    bankTransactionService.addBankTransaction(t);
                } else {
                    FncBankTransaction tt = old.get(0);
                    // The update keeps the existing row's reference number, home institution and
                    // any other fields not set here.
                    tt.setBankAccount(bankAccount.toRef());
                    tt.setDate(t.getDate());
                    tt.setValueDate(t.getValueDate());
                    tt.setName(t.getName());
                    tt.setValue(t.getValue());
                    tt.setBalance(t.getBalance());
                    bankTransactionService.updateBankTransaction(tt);
                }
            }
            return all.size();
        } catch (IOException ex) {
            // I/O failures are rethrown unchecked.
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * A new SimpleDateFormat is built per call. It is lenient by default, so an out-of-range day
     * rolls into the next month instead of failing. Text that cannot be parsed becomes
     * IllegalArgumentException.
     */
    private Instant parseInstant(String v, String format) {
        try {
            return new SimpleDateFormat(format).parse(v).toInstant();
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public FsResource exportBankTransactionsByQuery(FncBankTransactionQuery query) {
        SheetDocumentBuilder documentBuilder = sheetDocumentBuilderService.createSheetDocumentBuilder();
        // Ten columns; each row below must add its cells in this same order.
        documentBuilder.createSheet("Transactions").addHeaderRow()
                .addColumn("Date").setColumnWidth(3000).setColumnFormat(CellFormat.DATE)
                .addColumn("Ref").setColumnWidth(3000)
                .addColumn("Intitulé").setColumnWidth(12000)
                .addColumn("Débit").setColumnWidth(3000).setColumnFormat(CellFormat.DECIMAL3)
                .addColumn("Crédit").setColumnWidth(3000).setColumnFormat(CellFormat.DECIMAL3)
                .addColumn("Solde").setColumnWidth(3000).setColumnFormat(CellFormat.DECIMAL3)
                .addColumn("Etat").setColumnWidth(3000)
                .addColumn("Type").setColumnWidth(5000)
                .addColumn("Note").setColumnWidth(6000)
                .addColumn("Détail").setColumnWidth(12000);
        List<FncBankTransaction> lines = bankTransactionService.findBankTransactionsByQuery(query);
        for (FncBankTransaction t : lines) {
            documentBuilder.addRow();
            documentBuilder.addColumnDate(t.getDate());
            documentBuilder.addColumn(t.getRefNumber());
            documentBuilder.addColumn(t.getName());
            // A negative value fills Débit with its magnitude and a positive one fills Crédit.
            // Zero leaves both cells empty. For example, -12.5 puts 12.5 under Débit.
            double dvalue = t.getValue().doubleValue();
            if(dvalue<0){
                documentBuilder.addColumn(-dvalue);
            }else{
                documentBuilder.addColumn();
            }
            if(dvalue>0){
                documentBuilder.addColumn(dvalue);
            }else{
                documentBuilder.addColumn();
            }
            // Balance and status are expected to be non-null.
            documentBuilder.addColumn(t.getBalance().doubleValue());
            documentBuilder.addColumn(t.getStatus().name());
            documentBuilder.addColumn(t.getTransactionType()==null?null:t.getTransactionType().getName());
            documentBuilder.addColumn(t.getShortDescription());
            // The detail cell lists non-zero entries one per line, as val= plus optional type= and
            // obs= parts. A null entry list gives an empty cell text.
            List<FncBankTransactionEntry> entries = t.getEntries();
            if(entries==null){
                entries=new ArrayList<>();
            }
            documentBuilder.addColumn(
                    entries.stream().filter(x->!BigDecimals.isZero(x.getValue()))
                            .map(x->{
                        StringBuilder sb = new StringBuilder();
                        sb.append(" val="+x.getValue());
                        if(x.getTransactionType()!=null) {
                            sb.append(" type=" + x.getTransactionType().getName());
                        }
                        if(!NBlankable.isBlank(x.getObservations())) {
                            sb.append(" obs=" + NStringUtils.strip(x.getObservations()));
                        }
                        return sb.toString();
                    }).collect(Collectors.joining("\n"))
            );
        }
        // The sheet bytes are returned as an xlsx resource named transactions.xlsx.
        byte[] bytes = documentBuilder.saveToBytes();
        return FsResources.ofByteArray(bytes, "transactions.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
    }
}
