package net.obnevex.protos.accounting.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.accounting.infra.entity.AccAccount;
import net.obnevex.protos.accounting.infra.entity.AccTransaction;
import net.obnevex.protos.accounting.infra.entity.AccountGroup;
import net.obnevex.protos.accounting.infra.entity.AccountGroupType;
import net.obnevex.protos.accounting.infra.entity.SmallFractType;
import net.obnevex.protos.accounting.infra.query.AccAccountQuery;
import net.obnevex.protos.accounting.infra.query.AccTransactionQuery;
import net.obnevex.protos.accounting.infra.query.AccountGroupQuery;
import net.obnevex.protos.accounting.infra.query.AccountGroupTypeQuery;
import net.obnevex.protos.accounting.infra.query.SmallFractTypeQuery;
import net.obnevex.protos.accounting.infra.ref.AccAccountRef;
import net.obnevex.protos.accounting.infra.ref.AccTransactionRef;
import net.obnevex.protos.accounting.infra.ref.AccountGroupRef;
import net.obnevex.protos.accounting.infra.ref.AccountGroupTypeRef;
import net.obnevex.protos.accounting.infra.ref.SmallFractTypeRef;
import net.obnevex.protos.accounting.service.api.AccountingModule;
import net.obnevex.protos.accounting.service.impl.business.TransactionBusiness;
import net.obnevex.protos.accounting.service.impl.entity.AccAccountService;
import net.obnevex.protos.accounting.service.impl.entity.AccTransactionService;
import net.obnevex.protos.accounting.service.impl.entity.AccountGroupService;
import net.obnevex.protos.accounting.service.impl.entity.AccountGroupTypeService;
import net.obnevex.protos.accounting.service.impl.entity.SmallFractTypeService;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppModule(
    name = "Accounting",
    moduleType = AppModuleType.MAIN,
    dependencies = {"Users","Files","Attachments","Currencies"}
)
@PulledUp
public class AccountingModuleImpl implements AccountingModule{

    @Autowired
    private AccAccountService AccAccountService;
    @Autowired
    private AccountGroupService AccountGroupService;
    @Autowired
    private AccountGroupTypeService AccountGroupTypeService;
    @Autowired
    private SmallFractTypeService SmallFractTypeService;
    @Autowired
    private AccTransactionService AccTransactionService;
    @Autowired
    private TransactionBusiness TransactionBusiness;

    

    @Generated
    public AccAccount addAccount(AccAccount value) {        
        return AccAccountService.addAccount(value);
    }

    @Generated
    public AccAccount updateAccount(AccAccount value) {
        return AccAccountService.updateAccount(value);
    }

    @Generated
    public boolean removeAccount(String id, RemoveStrategy removeStrategy) {
        return AccAccountService.removeAccount(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeAccounts(String[] ids) {
        return AccAccountService.removeAccounts(ids);
    }

    @Generated
    public NOptional<AccAccountRef> findAccountRefByName(String name) {
        return AccAccountService.findAccountRefByName(name);
    }

    @Generated
    public NOptional<AccAccountRef> findAccountRefById(String id) {
        return AccAccountService.findAccountRefById(id);
    }

    @Generated
    public NOptional<AccAccount> findAccountById(String id) {        
       return AccAccountService.findAccountById(id);
    }

    @Generated
    public NOptional<AccAccount> findAccountByQuery(AccAccountQuery query) {
        return AccAccountService.findAccountByQuery(query);
    }

    @Generated
    public NOptional<AccAccount> findAccountByRef(AccAccountRef ref) {
        return AccAccountService.findAccountByRef(ref);
    }

    @Generated
    public NOptional<AccAccount> findAccountByName(String name) {
        return AccAccountService.findAccountByName(name);
    }

    @Generated
    public NOptional<AccAccount> findAccountByShortName(String name) {
        return AccAccountService.findAccountByShortName(name);
    }

    @Generated
    public List<AccAccountRef> findAccountRefsByQuery(AccAccountQuery query) {        
        return AccAccountService.findAccountRefsByQuery(query);
    }

    @Generated
    public List<AccAccount> findAccountsByQuery(AccAccountQuery query) {
        
       return AccAccountService.findAccountsByQuery(query);
    }

    @Generated
    public AppPaginated<AccAccount> findPaginatedAccountsByQuery(AccAccountQuery query) {
        
        return AccAccountService.findPaginatedAccountsByQuery(query);
    }

    @Generated
    public NCreated<AccAccount> findOrCreateAccount(String idOrName) {
        return AccAccountService.findOrCreateAccount(idOrName);
    }

    @Generated
    public List<AppTreeNode<AccAccount>> findAccountsTreeByQuery(AccAccountQuery query) {
        return AccAccountService.findAccountsTreeByQuery(query);
    }

    @Generated
    public AccountGroup addAccountGroup(AccountGroup value) {        
        return AccountGroupService.addAccountGroup(value);
    }

    @Generated
    public AccountGroup updateAccountGroup(AccountGroup value) {
        return AccountGroupService.updateAccountGroup(value);
    }

    @Generated
    public boolean removeAccountGroup(String id, RemoveStrategy removeStrategy) {
        return AccountGroupService.removeAccountGroup(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeAccountGroups(String[] ids) {
        return AccountGroupService.removeAccountGroups(ids);
    }

    @Generated
    public NOptional<AccountGroupRef> findAccountGroupRefByName(String name) {
        return AccountGroupService.findAccountGroupRefByName(name);
    }

    @Generated
    public NOptional<AccountGroupRef> findAccountGroupRefById(String id) {
        return AccountGroupService.findAccountGroupRefById(id);
    }

    @Generated
    public NOptional<AccountGroup> findAccountGroupById(String id) {        
       return AccountGroupService.findAccountGroupById(id);
    }

    @Generated
    public NOptional<AccountGroup> findAccountGroupByQuery(AccountGroupQuery query) {
        return AccountGroupService.findAccountGroupByQuery(query);
    }

    @Generated
    public NOptional<AccountGroup> findAccountGroupByRef(AccountGroupRef ref) {
        return AccountGroupService.findAccountGroupByRef(ref);
    }

    @Generated
    public NOptional<AccountGroup> findAccountGroupByName(String name) {
        return AccountGroupService.findAccountGroupByName(name);
    }

    @Generated
    public NOptional<AccountGroup> findAccountGroupByShortName(String name) {
        return AccountGroupService.findAccountGroupByShortName(name);
    }

    @Generated
    public List<AccountGroupRef> findAccountGroupRefsByQuery(AccountGroupQuery query) {
        return AccountGroupService.findAccountGroupRefsByQuery(query);
    }

    @Generated
    public List<AccountGroup> findAccountGroupsByQuery(AccountGroupQuery query) {
        
       return AccountGroupService.findAccountGroupsByQuery(query);
    }

    @Generated
    public AppPaginated<AccountGroup> findPaginatedAccountGroupsByQuery(AccountGroupQuery query) {
        
        return AccountGroupService.findPaginatedAccountGroupsByQuery(query);
    }

    @Generated
    public NCreated<AccountGroup> findOrCreateAccountGroup(String idOrName) {
        return AccountGroupService.findOrCreateAccountGroup(idOrName);
    }

    @Override
    @Generated
    public AccountGroupType addAccountGroupType(AccountGroupType value) {        
        return AccountGroupTypeService.addAccountGroupType(value);
    }

    @Generated
    public AccountGroupType updateAccountGroupType(AccountGroupType value) {
        return AccountGroupTypeService.updateAccountGroupType(value);
    }

    @Generated
    public boolean removeAccountGroupType(String id, RemoveStrategy removeStrategy) {
        return AccountGroupTypeService.removeAccountGroupType(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeAccountGroupsType(String[] ids) {
        return AccountGroupTypeService.removeAccountGroupsType(ids);
    }

    @Generated
    public NOptional<AccountGroupTypeRef> findAccountGroupTypeRefByName(String name) {
        return AccountGroupTypeService.findAccountGroupTypeRefByName(name);
    }

    @Generated
    public NOptional<AccountGroupTypeRef> findAccountGroupTypeRefById(String id) {
        return AccountGroupTypeService.findAccountGroupTypeRefById(id);
    }

    @Generated
    public NOptional<AccountGroupType> findAccountGroupTypeById(String id) {        
       return AccountGroupTypeService.findAccountGroupTypeById(id);
    }

    @Generated
    public NOptional<AccountGroupType> findAccountGroupTypeByQuery(AccountGroupTypeQuery query) {
        return AccountGroupTypeService.findAccountGroupTypeByQuery(query);
    }

    @Generated
    public NOptional<AccountGroupType> findAccountGroupTypeByRef(AccountGroupTypeRef ref) {
        return AccountGroupTypeService.findAccountGroupTypeByRef(ref);
    }

    @Generated
    public NOptional<AccountGroupType> findAccountGroupTypeByName(String name) {
        return AccountGroupTypeService.findAccountGroupTypeByName(name);
    }

    @Generated
    public NOptional<AccountGroupType> findAccountGroupTypeByShortName(String name) {
        return AccountGroupTypeService.findAccountGroupTypeByShortName(name);
    }

    @Generated
    public List<AccountGroupTypeRef> findAccountGroupTypeRefsByQuery(AccountGroupTypeQuery query) {
        return AccountGroupTypeService.findAccountGroupTypeRefsByQuery(query);
    }

    @Generated
    public List<AccountGroupType> findAccountGroupTypesByQuery(AccountGroupTypeQuery query) {
        
        return AccountGroupTypeService.findAccountGroupTypesByQuery(query);
    }

    @Generated
    public AppPaginated<AccountGroupType> findPaginatedAccountGroupTypesByQuery(AccountGroupTypeQuery query) {
        
        return AccountGroupTypeService.findPaginatedAccountGroupTypesByQuery(query);
    }

    @Generated
    public NCreated<AccountGroupType> findOrCreateAccountGroupType(String idOrName) {
        return AccountGroupTypeService.findOrCreateAccountGroupType(idOrName);
    }

    @Override
    @Generated
    public boolean isEmptyAccountGroupTypeByQuery(AccountGroupTypeQuery query) {
        return AccountGroupTypeService.isEmptyAccountGroupTypeByQuery(query);
    }

    @Override
    @Generated
    public SmallFractType addFraction(SmallFractType value) {        
        return SmallFractTypeService.addFraction(value);
    }

    @Generated
    public SmallFractType updateFraction(SmallFractType value) {
        return SmallFractTypeService.updateFraction(value);
    }

    @Generated
    public boolean removeFraction(String id, RemoveStrategy removeStrategy) {
        return SmallFractTypeService.removeFraction(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeFractions(String[] ids) {
        return SmallFractTypeService.removeFractions(ids);
    }

    @Generated
    public NOptional<SmallFractTypeRef> findFractionRefByName(String name) {
        return SmallFractTypeService.findFractionRefByName(name);
    }

    @Generated
    public NOptional<SmallFractTypeRef> findFractionRefById(String id) {
        return SmallFractTypeService.findFractionRefById(id);
    }

    @Generated
    public NOptional<SmallFractType> findFractionById(String id) {        
       return SmallFractTypeService.findFractionById(id);
    }

    @Generated
    public NOptional<SmallFractType> findFractionByQuery(SmallFractTypeQuery query) {
        return SmallFractTypeService.findFractionByQuery(query);
    }

    @Generated
    public NOptional<SmallFractType> findFractionByRef(SmallFractTypeRef ref) {
        return SmallFractTypeService.findFractionByRef(ref);
    }

    @Generated
    public NOptional<SmallFractType> findFractionByName(String name) {
        return SmallFractTypeService.findFractionByName(name);
    }

    @Generated
    public NOptional<SmallFractType> findFractionByShortName(String name) {
        return SmallFractTypeService.findFractionByShortName(name);
    }

    @Generated
    public List<SmallFractTypeRef> findFractionRefsByQuery(SmallFractTypeQuery query) {
        return SmallFractTypeService.findFractionRefsByQuery(query);
    }

    @Generated
    public List<SmallFractType> findFractionsByQuery(SmallFractTypeQuery query) {
        
        return SmallFractTypeService.findFractionsByQuery(query);
    }

    @Generated
    public AppPaginated<SmallFractType> findPaginatedFractionsByQuery(SmallFractTypeQuery query) {
        
        return SmallFractTypeService.findPaginatedFractionsByQuery(query);
    }

    @Generated
    public NCreated<SmallFractType> findOrCreateFraction(String idOrName) {
        return SmallFractTypeService.findOrCreateFraction(idOrName);
    }

    @Override
    @Generated
    public boolean isEmptySmallFractTypeByQuery(SmallFractTypeQuery query) {
        return SmallFractTypeService.isEmptySmallFractTypeByQuery(query);
    }

    @Generated
    public AccTransaction addTransaction(AccTransaction value) {        
        return AccTransactionService.addTransaction(value);
    }

    @Generated
    public AccTransaction updateTransaction(AccTransaction value) {
        return AccTransactionService.updateTransaction(value);
    }

    @Generated
    public boolean removeTransaction(String id, RemoveStrategy removeStrategy) {
        return AccTransactionService.removeTransaction(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeTransactions(String[] ids) {
        return AccTransactionService.removeTransactions(ids);
    }

    @Generated
    public NOptional<AccTransactionRef> findTransactionRefByName(String name) {
        return AccTransactionService.findTransactionRefByName(name);
    }

    @Generated
    public NOptional<AccTransactionRef> findTransactionRefById(String id) {
        return AccTransactionService.findTransactionRefById(id);
    }

    @Generated
    public NOptional<AccTransaction> findTransactionById(String id) {        
       return AccTransactionService.findTransactionById(id);
    }

    @Generated
    public NOptional<AccTransaction> findTransactionByQuery(AccTransactionQuery query) {
        return AccTransactionService.findTransactionByQuery(query);
    }

    @Generated
    public NOptional<AccTransaction> findTransactionByRef(AccTransactionRef ref) {
        return AccTransactionService.findTransactionByRef(ref);
    }

    @Generated
    public NOptional<AccTransaction> findTransactionByName(String name) {
        return AccTransactionService.findTransactionByName(name);
    }

    @Generated
    public NOptional<AccTransaction> findTransactionByShortName(String name) {
        return AccTransactionService.findTransactionByShortName(name);
    }

    @Generated
    public List<AccTransactionRef> findTransactionRefsByQuery(AccTransactionQuery query) {        
        return AccTransactionService.findTransactionRefsByQuery(query);
    }

    @Override
    @Generated
    public List<AccTransaction> findTransactionsByQuery(AccTransactionQuery query) {
        
       return AccTransactionService.findTransactionsByQuery(query);
    }

    @Generated
    public AppPaginated<AccTransaction> findPaginatedTransactionsByQuery(AccTransactionQuery query) {
        
        return AccTransactionService.findPaginatedTransactionsByQuery(query);
    }

    @Generated
    public NCreated<AccTransaction> findOrCreateTransaction(String idOrName) {
        return AccTransactionService.findOrCreateTransaction(idOrName);
    }

    @Generated
    public void processRecurringTransactions(){
        TransactionBusiness.processRecurringTransactions();
    }

}
