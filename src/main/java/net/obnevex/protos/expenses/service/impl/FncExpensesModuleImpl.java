package net.obnevex.protos.expenses.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.expenses.infra.entity.FncBankTransaction;
import net.obnevex.protos.expenses.infra.entity.FncExpense;
import net.obnevex.protos.expenses.infra.entity.FncExpenseType;
import net.obnevex.protos.expenses.infra.entity.FncIncome;
import net.obnevex.protos.expenses.infra.entity.FncIncomeType;
import net.obnevex.protos.expenses.infra.entity.FncTransaction;
import net.obnevex.protos.expenses.infra.entity.FncTransfer;
import net.obnevex.protos.expenses.infra.entity.FncTransferType;
import net.obnevex.protos.expenses.infra.model.FncExpensesConfigModel;
import net.obnevex.protos.expenses.infra.model.ImportBankTransactionsRequest;
import net.obnevex.protos.expenses.infra.query.FncBankTransactionQuery;
import net.obnevex.protos.expenses.infra.query.FncExpenseQuery;
import net.obnevex.protos.expenses.infra.query.FncExpenseTypeQuery;
import net.obnevex.protos.expenses.infra.query.FncIncomeQuery;
import net.obnevex.protos.expenses.infra.query.FncIncomeTypeQuery;
import net.obnevex.protos.expenses.infra.query.FncTransactionQuery;
import net.obnevex.protos.expenses.infra.query.FncTransferQuery;
import net.obnevex.protos.expenses.infra.query.FncTransferTypeQuery;
import net.obnevex.protos.expenses.infra.ref.FncBankTransactionRef;
import net.obnevex.protos.expenses.infra.ref.FncExpenseRef;
import net.obnevex.protos.expenses.infra.ref.FncExpenseTypeRef;
import net.obnevex.protos.expenses.infra.ref.FncIncomeRef;
import net.obnevex.protos.expenses.infra.ref.FncIncomeTypeRef;
import net.obnevex.protos.expenses.infra.ref.FncTransactionRef;
import net.obnevex.protos.expenses.infra.ref.FncTransferRef;
import net.obnevex.protos.expenses.infra.ref.FncTransferTypeRef;
import net.obnevex.protos.expenses.service.api.FncExpensesModule;
import net.obnevex.protos.expenses.service.impl.business.FncBankTransactionBusiness;
import net.obnevex.protos.expenses.service.impl.entity.FncBankTransactionService;
import net.obnevex.protos.expenses.service.impl.entity.FncExpenseService;
import net.obnevex.protos.expenses.service.impl.entity.FncExpenseTypeService;
import net.obnevex.protos.expenses.service.impl.entity.FncExpensesConfigModuleService;
import net.obnevex.protos.expenses.service.impl.entity.FncIncomeService;
import net.obnevex.protos.expenses.service.impl.entity.FncIncomeTypeService;
import net.obnevex.protos.expenses.service.impl.entity.FncTransactionService;
import net.obnevex.protos.expenses.service.impl.entity.FncTransferService;
import net.obnevex.protos.expenses.service.impl.entity.FncTransferTypeService;

import org.springframework.beans.factory.annotation.Autowired;

@AppModule(
        name = "Expenses",
        dependencies = {
                "Banks",
                "FncTransactions"
        },
        recommendedDependencies = {
                "Currencies"
        },
        moduleType = AppModuleType.MAIN
)
@PulledUp
public class FncExpensesModuleImpl implements FncExpensesModule {

    @Autowired
    private FncExpensesConfigModuleService configModuleService;

    @Autowired
    private FncTransferService transferService;

    @Autowired
    private FncTransferTypeService transferTypeService;

    @Autowired
    private FncExpenseService expenseService;

    @Autowired
    private FncExpenseTypeService expenseTypeService;

    @Autowired
    private FncIncomeService incomeService;

    @Autowired
    private FncIncomeTypeService incomeTypeService;

    @Autowired
    private FncTransactionService transactionService;

    @Autowired
    private FncBankTransactionService bankTransactionService;

    @Autowired
    private FncBankTransactionBusiness bankTransactionBusiness;

    @Generated
    public FncExpensesConfigModel updateModuleConfig(FncExpensesConfigModel value) {
        return configModuleService.updateModuleConfig(value);
    }

    @Generated
    public FncExpensesConfigModel findModuleConfig() {
        return configModuleService.findModuleConfig();
    }

    @Generated
    public FncTransfer addTransfer(FncTransfer value) {
        return transferService.addTransfer(value);
    }

    @Generated
    public FncTransfer updateTransfer(FncTransfer value) {
        return transferService.updateTransfer(value);
    }

    @Generated
    public boolean removeTransfer(String id, RemoveStrategy removeStrategy) {
        return transferService.removeTransfer(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeTransfers(String[] ids) {
        return transferService.removeTransfers(ids);
    }

    @Generated
    public NOptional<FncTransferRef> findTransferRefByName(String name) {
        return transferService.findTransferRefByName(name);
    }

    @Generated
    public NOptional<FncTransferRef> findTransferRefById(String id) {
        return transferService.findTransferRefById(id);
    }

    @Generated
    public NOptional<FncTransfer> findTransferById(String id) {
        return transferService.findTransferById(id);
    }

    @Generated
    public NOptional<FncTransfer> findTransferByRef(FncTransferRef ref) {
        return transferService.findTransferByRef(ref);
    }

    @Generated
    public NOptional<FncTransfer> findTransferByName(String name) {
        return transferService.findTransferByName(name);
    }

    @Generated
    public List<FncTransferRef> findTransferRefsByQuery(FncTransferQuery query) {
        return transferService.findTransferRefsByQuery(query);
    }

    @Generated
    public List<FncTransfer> findTransfersByQuery(FncTransferQuery query) {
        return transferService.findTransfersByQuery(query);
    }

    @Generated
    public AppPaginated<FncTransfer> findPaginatedTransfersByQuery(FncTransferQuery query) {
        return transferService.findPaginatedTransfersByQuery(query);
    }

    @Generated
    public FncTransferType addTransferType(FncTransferType value) {
        return transferTypeService.addTransferType(value);
    }

    @Generated
    public FncTransferType updateTransferType(FncTransferType value) {
        return transferTypeService.updateTransferType(value);
    }

    @Generated
    public boolean removeTransferType(String id, RemoveStrategy removeStrategy) {
        return transferTypeService.removeTransferType(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeTransferTypes(String[] ids) {
        return transferTypeService.removeTransferTypes(ids);
    }

    @Generated
    public NOptional<FncTransferTypeRef> findTransferTypeRefByName(String name) {
        return transferTypeService.findTransferTypeRefByName(name);
    }

    @Generated
    public NOptional<FncTransferTypeRef> findTransferTypeRefById(String id) {
        return transferTypeService.findTransferTypeRefById(id);
    }

    @Generated
    public NOptional<FncTransferType> findTransferTypeById(String id) {
        return transferTypeService.findTransferTypeById(id);
    }

    @Generated
    public NOptional<FncTransferType> findTransferTypeByRef(FncTransferTypeRef ref) {
        return transferTypeService.findTransferTypeByRef(ref);
    }

    @Generated
    public NOptional<FncTransferType> findTransferTypeByName(String name) {
        return transferTypeService.findTransferTypeByName(name);
    }

    @Generated
    public List<FncTransferTypeRef> findTransferTypeRefsByQuery(FncTransferTypeQuery query) {
        return transferTypeService.findTransferTypeRefsByQuery(query);
    }

    @Generated
    public List<FncTransferType> findTransferTypesByQuery(FncTransferTypeQuery query) {
        return transferTypeService.findTransferTypesByQuery(query);
    }

    @Generated
    public AppPaginated<FncTransferType> findPaginatedTransferTypesByQuery(FncTransferTypeQuery query) {
        return transferTypeService.findPaginatedTransferTypesByQuery(query);
    }

    @Generated
    public List<AppTreeNode<FncTransferTypeRef>> findTransferTypeRefsTreeByQuery(FncTransferTypeQuery query) {
        return transferTypeService.findTransferTypeRefsTreeByQuery(query);
    }

    @Generated
    public NOptional<AppTreeNode<FncTransferType>> findTransferTypeNode(String id) {
        return transferTypeService.findTransferTypeNode(id);
    }

    @Generated
    public List<AppTreeNode<FncTransferType>> findTransferTypesTreeByQuery(FncTransferTypeQuery query) {
        return transferTypeService.findTransferTypesTreeByQuery(query);
    }

    @Generated
    public NCreated<FncTransferType> findOrCreateTransferType(String path) {
        return transferTypeService.findOrCreateTransferType(path);
    }

    @Generated
    public FncExpense addExpense(FncExpense value) {
        return expenseService.addExpense(value);
    }

    @Generated
    public FncExpense updateExpense(FncExpense value) {
        return expenseService.updateExpense(value);
    }

    @Generated
    public boolean removeExpense(String id, RemoveStrategy removeStrategy) {
        return expenseService.removeExpense(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeExpenses(String[] ids) {
        return expenseService.removeExpenses(ids);
    }

    @Generated
    public NOptional<FncExpenseRef> findExpenseRefByName(String name) {
        return expenseService.findExpenseRefByName(name);
    }

    @Generated
    public NOptional<FncExpenseRef> findExpenseRefById(String id) {
        return expenseService.findExpenseRefById(id);
    }

    @Generated
    public NOptional<FncExpense> findExpenseById(String id) {
        return expenseService.findExpenseById(id);
    }

    @Generated
    public NOptional<FncExpense> findExpenseByRef(FncExpenseRef ref) {
        return expenseService.findExpenseByRef(ref);
    }

    @Generated
    public NOptional<FncExpense> findExpenseByName(String name) {
        return expenseService.findExpenseByName(name);
    }

    @Generated
    public List<FncExpenseRef> findExpenseRefsByQuery(FncExpenseQuery query) {
        return expenseService.findExpenseRefsByQuery(query);
    }

    @Generated
    public List<FncExpense> findExpensesByQuery(FncExpenseQuery query) {
        return expenseService.findExpensesByQuery(query);
    }

    @Generated
    public AppPaginated<FncExpense> findPaginatedExpensesByQuery(FncExpenseQuery query) {
        return expenseService.findPaginatedExpensesByQuery(query);
    }

    @Generated
    public FncExpenseType addExpenseType(FncExpenseType value) {
        return expenseTypeService.addExpenseType(value);
    }

    @Generated
    public FncExpenseType updateExpenseType(FncExpenseType value) {
        return expenseTypeService.updateExpenseType(value);
    }

    @Generated
    public boolean removeExpenseType(String id, RemoveStrategy removeStrategy) {
        return expenseTypeService.removeExpenseType(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeExpenseTypes(String[] ids) {
        return expenseTypeService.removeExpenseTypes(ids);
    }

    @Generated
    public NOptional<FncExpenseTypeRef> findExpenseTypeRefByName(String name) {
        return expenseTypeService.findExpenseTypeRefByName(name);
    }

    @Generated
    public NOptional<FncExpenseTypeRef> findExpenseTypeRefById(String id) {
        return expenseTypeService.findExpenseTypeRefById(id);
    }

    @Generated
    public NOptional<FncExpenseType> findExpenseTypeById(String id) {
        return expenseTypeService.findExpenseTypeById(id);
    }

    @Generated
    public NOptional<FncExpenseType> findExpenseTypeByRef(FncExpenseTypeRef ref) {
        return expenseTypeService.findExpenseTypeByRef(ref);
    }

    @Generated
    public NOptional<FncExpenseType> findExpenseTypeByName(String name) {
        return expenseTypeService.findExpenseTypeByName(name);
    }

    @Generated
    public List<FncExpenseTypeRef> findExpenseTypeRefsByQuery(FncExpenseTypeQuery query) {
        return expenseTypeService.findExpenseTypeRefsByQuery(query);
    }

    @Generated
    public List<FncExpenseType> findExpenseTypesByQuery(FncExpenseTypeQuery query) {
        return expenseTypeService.findExpenseTypesByQuery(query);
    }

    @Generated
    public AppPaginated<FncExpenseType> findPaginatedExpenseTypesByQuery(FncExpenseTypeQuery query) {
        return expenseTypeService.findPaginatedExpenseTypesByQuery(query);
    }

    @Generated
    public List<AppTreeNode<FncExpenseTypeRef>> findExpenseTypeRefsTreeByQuery(FncExpenseTypeQuery query) {
        return expenseTypeService.findExpenseTypeRefsTreeByQuery(query);
    }

    @Generated
    public NOptional<AppTreeNode<FncExpenseType>> findExpenseTypeNode(String id) {
        return expenseTypeService.findExpenseTypeNode(id);
    }

    @Generated
    public List<AppTreeNode<FncExpenseType>> findExpenseTypesTreeByQuery(FncExpenseTypeQuery query) {
        return expenseTypeService.findExpenseTypesTreeByQuery(query);
    }

    @Generated
    public NCreated<FncExpenseType> findOrCreateExpenseType(String path) {
        return expenseTypeService.findOrCreateExpenseType(path);
    }

    @Generated
    public FncIncome addIncome(FncIncome value) {
        return incomeService.addIncome(value);
    }

    @Generated
    public FncIncome updateIncome(FncIncome value) {
        return incomeService.updateIncome(value);
    }

    @Generated
    public boolean removeIncome(String id, RemoveStrategy removeStrategy) {
        return incomeService.removeIncome(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeIncomes(String[] ids) {
        return incomeService.removeIncomes(ids);
    }

    @Generated
    public NOptional<FncIncomeRef> findIncomeRefByName(String name) {
        return incomeService.findIncomeRefByName(name);
    }

    @Generated
    public NOptional<FncIncomeRef> findIncomeRefById(String id) {
        return incomeService.findIncomeRefById(id);
    }

    @Generated
    public NOptional<FncIncome> findIncomeById(String id) {
        return incomeService.findIncomeById(id);
    }

    @Generated
    public NOptional<FncIncome> findIncomeByRef(FncIncomeRef ref) {
        return incomeService.findIncomeByRef(ref);
    }

    @Generated
    public NOptional<FncIncome> findIncomeByName(String name) {
        return incomeService.findIncomeByName(name);
    }

    @Generated
    public List<FncIncomeRef> findIncomeRefsByQuery(FncIncomeQuery query) {
        return incomeService.findIncomeRefsByQuery(query);
    }

    @Generated
    public List<FncIncome> findIncomesByQuery(FncIncomeQuery query) {
        return incomeService.findIncomesByQuery(query);
    }

    @Generated
    public AppPaginated<FncIncome> findPaginatedIncomesByQuery(FncIncomeQuery query) {
        return incomeService.findPaginatedIncomesByQuery(query);
    }

    @Generated
    public FncIncomeType addIncomeType(FncIncomeType value) {
        return incomeTypeService.addIncomeType(value);
    }

    @Generated
    public FncIncomeType updateIncomeType(FncIncomeType value) {
        return incomeTypeService.updateIncomeType(value);
    }

    @Generated
    public boolean removeIncomeType(String id, RemoveStrategy removeStrategy) {
        return incomeTypeService.removeIncomeType(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeIncomeTypes(String[] ids) {
        return incomeTypeService.removeIncomeTypes(ids);
    }

    @Generated
    public NOptional<FncIncomeTypeRef> findIncomeTypeRefByName(String name) {
        return incomeTypeService.findIncomeTypeRefByName(name);
    }

    @Generated
    public NOptional<FncIncomeTypeRef> findIncomeTypeRefById(String id) {
        return incomeTypeService.findIncomeTypeRefById(id);
    }

    @Generated
    public NOptional<FncIncomeType> findIncomeTypeById(String id) {
        return incomeTypeService.findIncomeTypeById(id);
    }

    @Generated
    public NOptional<FncIncomeType> findIncomeTypeByRef(FncIncomeTypeRef ref) {
        return incomeTypeService.findIncomeTypeByRef(ref);
    }

    @Generated
    public NOptional<FncIncomeType> findIncomeTypeByName(String name) {
        return incomeTypeService.findIncomeTypeByName(name);
    }

    @Generated
    public List<FncIncomeTypeRef> findIncomeTypeRefsByQuery(FncIncomeTypeQuery query) {
        return incomeTypeService.findIncomeTypeRefsByQuery(query);
    }

    @Generated
    public List<FncIncomeType> findIncomeTypesByQuery(FncIncomeTypeQuery query) {
        return incomeTypeService.findIncomeTypesByQuery(query);
    }

    @Generated
    public AppPaginated<FncIncomeType> findPaginatedIncomeTypesByQuery(FncIncomeTypeQuery query) {
        return incomeTypeService.findPaginatedIncomeTypesByQuery(query);
    }

    @Generated
    public List<AppTreeNode<FncIncomeTypeRef>> findIncomeTypeRefsTreeByQuery(FncIncomeTypeQuery query) {
        return incomeTypeService.findIncomeTypeRefsTreeByQuery(query);
    }

    @Generated
    public NOptional<AppTreeNode<FncIncomeType>> findIncomeTypeNode(String id) {
        return incomeTypeService.findIncomeTypeNode(id);
    }

    @Generated
    public List<AppTreeNode<FncIncomeType>> findIncomeTypesTreeByQuery(FncIncomeTypeQuery query) {
        return incomeTypeService.findIncomeTypesTreeByQuery(query);
    }

    @Generated
    public NCreated<FncIncomeType> findOrCreateIncomeType(String path) {
        return incomeTypeService.findOrCreateIncomeType(path);
    }

    @Generated
    public FncTransaction addTransaction(FncTransaction value) {
        return transactionService.addTransaction(value);
    }

    @Generated
    public FncTransaction updateTransaction(FncTransaction value) {
        return transactionService.updateTransaction(value);
    }

    @Generated
    public boolean removeTransaction(String id, RemoveStrategy removeStrategy) {
        return transactionService.removeTransaction(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeTransactions(String[] ids) {
        return transactionService.removeTransactions(ids);
    }

    @Generated
    public NOptional<FncTransactionRef> findTransactionRefByName(String name) {
        return transactionService.findTransactionRefByName(name);
    }

    @Generated
    public NOptional<FncTransactionRef> findTransactionRefById(String id) {
        return transactionService.findTransactionRefById(id);
    }

    @Generated
    public NOptional<FncTransaction> findTransactionById(String id) {
        return transactionService.findTransactionById(id);
    }

    @Generated
    public NOptional<FncTransaction> findTransactionByRef(FncTransactionRef ref) {
        return transactionService.findTransactionByRef(ref);
    }

    @Generated
    public NOptional<FncTransaction> findTransactionByName(String name) {
        return transactionService.findTransactionByName(name);
    }

    @Generated
    public List<FncTransactionRef> findTransactionRefsByQuery(FncTransactionQuery query) {
        return transactionService.findTransactionRefsByQuery(query);
    }

    @Generated
    @Override
    public List<FncTransaction> findTransactionsByQuery(FncTransactionQuery query) {
        return transactionService.findTransactionsByQuery(query);
    }

    @Generated
    public AppPaginated<FncTransaction> findPaginatedTransactionsByQuery(FncTransactionQuery query) {
        return transactionService.findPaginatedTransactionsByQuery(query);
    }

    @Generated
    public FncBankTransaction addBankTransaction(FncBankTransaction value) {
        return bankTransactionService.addBankTransaction(value);
    }

    @Generated
    @Override
    public FncBankTransaction updateBankTransaction(FncBankTransaction value) {
        return bankTransactionService.updateBankTransaction(value);
    }

    @Generated
    public boolean removeBankTransaction(String id, RemoveStrategy removeStrategy) {
        return bankTransactionService.removeBankTransaction(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeBankTransactions(String[] ids) {
        return bankTransactionService.removeBankTransactions(ids);
    }

    @Generated
    public NOptional<FncBankTransactionRef> findBankTransactionRefByName(String name) {
        return bankTransactionService.findBankTransactionRefByName(name);
    }

    @Generated
    public NOptional<FncBankTransactionRef> findBankTransactionRefById(String id) {
        return bankTransactionService.findBankTransactionRefById(id);
    }

    @Generated
    public NOptional<FncBankTransaction> findBankTransactionById(String id) {
        return bankTransactionService.findBankTransactionById(id);
    }

    @Generated
    public NOptional<FncBankTransaction> findBankTransactionByRef(FncBankTransactionRef ref) {
        return bankTransactionService.findBankTransactionByRef(ref);
    }

    @Generated
    public NOptional<FncBankTransaction> findBankTransactionByName(String name) {
        return bankTransactionService.findBankTransactionByName(name);
    }

    @Generated
    public List<FncBankTransactionRef> findBankTransactionRefsByQuery(FncBankTransactionQuery query) {
        return bankTransactionService.findBankTransactionRefsByQuery(query);
    }

    @Generated
    @Override
    public List<FncBankTransaction> findBankTransactionsByQuery(FncBankTransactionQuery query) {
        return bankTransactionService.findBankTransactionsByQuery(query);
    }

    @Generated
    public AppPaginated<FncBankTransaction> findPaginatedBankTransactionsByQuery(FncBankTransactionQuery query) {
        return bankTransactionService.findPaginatedBankTransactionsByQuery(query);
    }

    @Generated
    public long importBankTransactions(ImportBankTransactionsRequest request) {
        return bankTransactionBusiness.importBankTransactions(request);
    }

    @Generated
    public FsResource exportBankTransactionsByQuery(FncBankTransactionQuery query) {
        return bankTransactionBusiness.exportBankTransactionsByQuery(query);
    }
}
