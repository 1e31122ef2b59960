/*
 * Declares the service contract of the accounting module, where five entity kinds (accounts,
 * account groups, account group types, small fraction types and transactions) each get operations
 * to add, update, remove, look up and list. Lookups that may find nothing return NOptional, and
 * list lookups take a query object. A lighter Ref form can be fetched instead of the full entity.
 * Callers hold one implementation and pick the section for their entity; no shared state or call
 * order is declared here.
 */
package net.obnevex.protos.accounting.service.api;

import java.util.List;
import java.util.Map;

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
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;

/**
 * The five sections share one method pattern and differ only in the account tree lookup and the
 * two isEmpty checks, one for account group types and one for fraction types.
 */
public interface AccountingModule {
    //------------------Account--------------------------------
    AccAccount addAccount(AccAccount account);

    /**
     * Returns an AccAccount, so the caller carries on with the instance the implementation hands
     * back after the update.
     */
    AccAccount updateAccount(AccAccount account);

    /**
     * Removes one account selected by the given id string, with RemoveStrategy choosing how
     * removal proceeds; the boolean reports that single outcome.
     */
    boolean removeAccount(String idAdmUser, RemoveStrategy removeStrategy);
    /**
     * Bulk form of the single removal takes an array of id strings and no RemoveStrategy, and
     * answers with a map from String to Boolean.
     */
    Map<String, Boolean> removeAccounts(String[] idAdmUsers);

    /**
     * Ref lookups return the lighter AccAccountRef instead of the full AccAccount, and an empty
     * NOptional stands for no match.
     */
    NOptional<AccAccountRef> findAccountRefByName(String name);
    NOptional<AccAccountRef> findAccountRefById(String id);

    NOptional<AccAccount> findAccountById(String fileId);

    NOptional<AccAccount> findAccountByQuery(AccAccountQuery AccAccountQuery);

    /**
     * Resolves a Ref back to the full entity, the reverse step of the Ref lookups above.
     */
    NOptional<AccAccount> findAccountByRef(AccAccountRef ref);

    NOptional<AccAccount> findAccountByName(String name);

    NOptional<AccAccount> findAccountByShortName(String name);

    /**
     * Query lookups come in three shapes: a single optional match, a List of Refs or of entities,
     * and an AppPaginated result.
     */
    List<AccAccountRef> findAccountRefsByQuery(AccAccountQuery query);

    List<AccAccount> findAccountsByQuery(AccAccountQuery query);

    AppPaginated<AccAccount> findPaginatedAccountsByQuery(AccAccountQuery query);

    /**
     * Takes only a name and wraps the account in NCreated rather than returning it bare as
     * addAccount does.
     */
    NCreated<AccAccount> findOrCreateAccount(String name);

    /**
     * Returns the query's matches as a list of AppTreeNode values, the only tree-shaped result in
     * the interface.
     */
    List<AppTreeNode<AccAccount>> findAccountsTreeByQuery(AccAccountQuery query);
//------------------AccountGroup--------------------------------
    AccountGroup addAccountGroup(AccountGroup accountGroup);

    AccountGroup updateAccountGroup(AccountGroup accountGroup);

    /**
     * Same removal contract as removeAccount, applied to account groups.
     */
    boolean removeAccountGroup(String idAdmUser, RemoveStrategy removeStrategy);
    Map<String, Boolean> removeAccountGroups(String[] idAdmUsers);

    NOptional<AccountGroupRef> findAccountGroupRefByName(String name);
    NOptional<AccountGroupRef> findAccountGroupRefById(String id);

    NOptional<AccountGroup> findAccountGroupById(String fileId);

    NOptional<AccountGroup> findAccountGroupByQuery(AccountGroupQuery AccountGroupQuery);

    NOptional<AccountGroup> findAccountGroupByRef(AccountGroupRef ref);

    NOptional<AccountGroup> findAccountGroupByName(String name);

    NOptional<AccountGroup> findAccountGroupByShortName(String name);

    List<AccountGroupRef> findAccountGroupRefsByQuery(AccountGroupQuery query);

    List<AccountGroup> findAccountGroupsByQuery(AccountGroupQuery query);

    AppPaginated<AccountGroup> findPaginatedAccountGroupsByQuery(AccountGroupQuery query);

    /**
     * Account groups, like accounts, can be found or created from a name alone.
     */
    NCreated<AccountGroup> findOrCreateAccountGroup(String name);
//------------------AccountGroupType--------------------------------

    AccountGroupType addAccountGroupType(AccountGroupType accountGroupType);

    AccountGroupType updateAccountGroupType(AccountGroupType accountGroupType);

    /**
     * Removal of a group type follows the same id-plus-RemoveStrategy contract, and the bulk form
     * below takes an id array with no strategy.
     */
    boolean removeAccountGroupType(String idAdmUser, RemoveStrategy removeStrategy);
    Map<String, Boolean> removeAccountGroupsType(String[] idAdmUsers);

    NOptional<AccountGroupTypeRef> findAccountGroupTypeRefByName(String name);
    NOptional<AccountGroupTypeRef> findAccountGroupTypeRefById(String id);

    NOptional<AccountGroupType> findAccountGroupTypeById(String fileId);

    NOptional<AccountGroupType> findAccountGroupTypeByQuery(AccountGroupTypeQuery AccountGroupTypeQuery);

    NOptional<AccountGroupType> findAccountGroupTypeByRef(AccountGroupTypeRef ref);

    NOptional<AccountGroupType> findAccountGroupTypeByName(String name);

    NOptional<AccountGroupType> findAccountGroupTypeByShortName(String name);

    List<AccountGroupTypeRef> findAccountGroupTypeRefsByQuery(AccountGroupTypeQuery query);

    List<AccountGroupType> findAccountGroupTypesByQuery(AccountGroupTypeQuery query);

    AppPaginated<AccountGroupType> findPaginatedAccountGroupTypesByQuery(AccountGroupTypeQuery query);

    NCreated<AccountGroupType> findOrCreateAccountGroupType(String name);

    /**
     * Answers a yes or no question about a query's matches without returning the AccountGroupType
     * entities themselves.
     */
    boolean isEmptyAccountGroupTypeByQuery(AccountGroupTypeQuery query);
//------------------SmallFractType--------------------------------

    SmallFractType addFraction(SmallFractType fraction);

    SmallFractType updateFraction(SmallFractType fraction);

    /**
     * Fraction methods use the word Fraction in their names while their types are SmallFractType,
     * SmallFractTypeRef and SmallFractTypeQuery.
     */
    boolean removeFraction(String idAdmUser, RemoveStrategy removeStrategy);
    Map<String, Boolean> removeFractions(String[] idAdmUsers);

    NOptional<SmallFractTypeRef> findFractionRefByName(String name);
    NOptional<SmallFractTypeRef> findFractionRefById(String id);

    NOptional<SmallFractType> findFractionById(String fileId);

    NOptional<SmallFractType> findFractionByQuery(SmallFractTypeQuery SmallFractTypeQuery);

    NOptional<SmallFractType> findFractionByRef(SmallFractTypeRef ref);

    NOptional<SmallFractType> findFractionByName(String name);

    NOptional<SmallFractType> findFractionByShortName(String name);

    List<SmallFractTypeRef> findFractionRefsByQuery(SmallFractTypeQuery query);

    List<SmallFractType> findFractionsByQuery(SmallFractTypeQuery query);

    AppPaginated<SmallFractType> findPaginatedFractionsByQuery(SmallFractTypeQuery query);

    NCreated<SmallFractType> findOrCreateFraction(String name);

    /**
     * Fraction counterpart of isEmptyAccountGroupTypeByQuery, and the one method in this section
     * named after SmallFractType.
     */
    boolean isEmptySmallFractTypeByQuery(SmallFractTypeQuery query);

    //------------------Transaction--------------------------------
    AccTransaction addTransaction(AccTransaction nwTransaction);

    /**
     * Transactions follow the same add, update and remove contract as accounts, with no emptiness
     * check and no tree lookup.
     */
    AccTransaction updateTransaction(AccTransaction srcEntity);

    boolean removeTransaction(String idAdmUser, RemoveStrategy removeStrategy);
    Map<String, Boolean> removeTransactions(String[] idAdmUsers);

    NOptional<AccTransactionRef> findTransactionRefByName(String name);
    NOptional<AccTransactionRef> findTransactionRefById(String id);

    NOptional<AccTransaction> findTransactionById(String fileId);

    /**
     * Takes an AccTransactionQuery and yields at most one transaction inside an NOptional.
     */
    NOptional<AccTransaction> findTransactionByQuery(AccTransactionQuery transactionQuery);

    NOptional<AccTransaction> findTransactionByRef(AccTransactionRef ref);

    NOptional<AccTransaction> findTransactionByName(String name);

    NOptional<AccTransaction> findTransactionByShortName(String name);

    List<AccTransactionRef> findTransactionRefsByQuery(AccTransactionQuery query);

    List<AccTransaction> findTransactionsByQuery(AccTransactionQuery query);

    /**
     * Paged counterpart of findTransactionsByQuery, returning an AppPaginated of transactions for
     * the same query type.
     */
    AppPaginated<AccTransaction> findPaginatedTransactionsByQuery(AccTransactionQuery query);

    /**
     * Transactions, like every other section, can be found or created from a name alone.
     */
    NCreated<AccTransaction> findOrCreateTransaction(String name);

}
