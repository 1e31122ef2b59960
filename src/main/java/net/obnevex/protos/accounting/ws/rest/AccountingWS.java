/*
 * Exposes the accounting module over HTTP as REST endpoints under /accounting for five record
 * kinds: accounts, account groups, account group types, fractions and transactions. Each handler
 * binds a path variable or JSON body, then passes a lambda that calls the injected
 * AccountingModule to a helper inherited from AppModuleWSBase (foundOptional, foundList, found,
 * created, removed or updated), and that helper returns the ResponseEntity. Query endpoints first
 * run the body through the inherited validateQuery, together with constructor references for the
 * matching QueryData and Query types. The module receives that result rather than the raw body.
 * The only field is the injected module reference.
 */
package net.obnevex.protos.accounting.ws.rest;

import java.util.List;
import java.util.Map;

import net.obnevex.protos.accounting.infra.entity.AccAccount;
import net.obnevex.protos.accounting.infra.entity.AccTransaction;
import net.obnevex.protos.accounting.infra.entity.AccountGroup;
import net.obnevex.protos.accounting.infra.entity.AccountGroupType;
import net.obnevex.protos.accounting.infra.entity.SmallFractType;
import net.obnevex.protos.accounting.infra.query.AccAccountQuery;
import net.obnevex.protos.accounting.infra.query.AccAccountQueryData;
import net.obnevex.protos.accounting.infra.query.AccTransactionQuery;
import net.obnevex.protos.accounting.infra.query.AccTransactionQueryData;
import net.obnevex.protos.accounting.infra.query.AccountGroupQuery;
import net.obnevex.protos.accounting.infra.query.AccountGroupQueryData;
import net.obnevex.protos.accounting.infra.query.AccountGroupTypeQuery;
import net.obnevex.protos.accounting.infra.query.AccountGroupTypeQueryData;
import net.obnevex.protos.accounting.infra.query.SmallFractTypeQuery;
import net.obnevex.protos.accounting.infra.query.SmallFractTypeQueryData;
import net.obnevex.protos.accounting.infra.ref.AccAccountRef;
import net.obnevex.protos.accounting.infra.ref.AccTransactionRef;
import net.obnevex.protos.accounting.infra.ref.AccountGroupRef;
import net.obnevex.protos.accounting.infra.ref.AccountGroupTypeRef;
import net.obnevex.protos.accounting.infra.ref.SmallFractTypeRef;
import net.obnevex.protos.accounting.service.api.AccountingModule;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every mapping below is relative to the class-level /accounting prefix, so "account/id/{id}" is
 * served at /accounting/account/id/{id}. The section layout is the same for each record kind:
 * lookup by ID, query, optional paginated query, reference lookups by name and ID, reference
 * query, then add, single remove, bulk remove and update.
 */
@RestController
@TypeScriptService("Accounting")
@RequestMapping("/accounting")
@AppModuleWS(AccountingModule.class)
public class AccountingWS extends AppModuleWSBase {

    /**
     * Spring injects this field only after the constructor has run, so the constructor must not
     * use it. Every handler reads it only inside the lambda it hands to a base helper.
     */
    @Autowired
    private AccountingModule accModule;

    public AccountingWS() {
        // Passes the module name to AppModuleWSBase; the same string is used in @TypeScriptService
        // above.
        super("Accounting");
    }

    // ===============================
    // REST Accounting Account Methods
    // ===============================
    @GetMapping("account/id/{id}")
    public ResponseEntity<AccAccount> findAccountById(@PathVariable("id") String id) {
        // The lambda defers the module call, so it runs inside foundOptional rather than before
        // it. Every single-entity lookup in this class, whether by ID or by name, goes through
        // this same helper.
        return foundOptional(() -> accModule.findAccountById(id));
    }

    /**
     * Queries use POST so that the query object can travel in the request body instead of as URL
     * parameters.
     */
    @PostMapping("account/find")
    public ResponseEntity<List<AccAccount>> findAccountsByQuery(@RequestBody AccAccountQueryData query) {
        // validateQuery receives the posted body plus constructors for AccAccountQueryData and
        // AccAccountQuery. The module is called with what validateQuery returns, not with the raw
        // body.
        return foundList(() -> accModule.findAccountsByQuery(validateQuery(query, AccAccountQueryData::new, AccAccountQuery::new)));
    }
    @PostMapping("account/find/paginated")
    public ResponseEntity<AppPaginated<AccAccount>> findPaginatedAccountsByQuery(@RequestBody AccAccountQueryData query) {
        // Uses found instead of foundList because the module returns one AppPaginated wrapper
        // rather than a List. Only accounts, fractions and transactions have a paginated endpoint.
        return found(() -> accModule.findPaginatedAccountsByQuery(validateQuery(query, AccAccountQueryData::new, AccAccountQuery::new)));
    }

    @GetMapping("account-ref/name/{name}")
    public ResponseEntity<AccAccountRef> findAccountRefByName(@PathVariable("name") String name) {
        // Looks the reference up by name rather than by ID, for example GET
        // /accounting/account-ref/name/Cash binds name to "Cash".
        return foundOptional(() -> accModule.findAccountRefByName(name));
    }

    @GetMapping("account/id-ref/{id}")
    public ResponseEntity<AccAccountRef> findAccountRefById(@PathVariable("id") String id) {
        // The "id-ref" segment keeps this path separate from account/id/{id}, which returns the
        // full AccAccount instead of the AccAccountRef.
        return foundOptional(() -> accModule.findAccountRefById(id));
    }

    @PostMapping("account/find-refs")
    public ResponseEntity<List<AccAccountRef>> findAccountRefsByQuery(@RequestBody AccAccountQueryData query) {
        // Uses the same validated query as account/find, but the module returns AccAccountRef
        // values instead of full accounts.
        return foundList(() -> accModule.findAccountRefsByQuery(validateQuery(query, AccAccountQueryData::new, AccAccountQuery::new)));
    }

    @PostMapping("account")
    public ResponseEntity<AccAccount> addAccount(@RequestBody AccAccount account) {
        // The whole account arrives as the JSON body, and the created helper builds the response
        // from what addAccount returns.
        return created(() -> accModule.addAccount(account));
    }

    /**
     * Spring converts the removeStrategy path segment to RemoveStrategy before this method runs. A
     * segment it cannot convert fails the request, and the module is never reached.
     */
    @DeleteMapping("account/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeAccount(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(() -> accModule.removeAccount(id, removeStrategy));
    }

    /**
     * The IDs to delete come from a JSON array in the DELETE request body, for example
     * ["a1","a2"], not from the path.
     */
    @DeleteMapping("accounts")
    public ResponseEntity<Map<String, Boolean>> removeAccounts(@RequestBody String[] ids) {
        // The result is the String-to-Boolean map returned by removeAccounts, wrapped by the same
        // removed helper used for single deletes.
        return removed(() -> accModule.removeAccounts(ids));
    }

    @PutMapping("account")
    public ResponseEntity<AccAccount> updateAccount(@RequestBody AccAccount value) {
        // Update uses PUT with the full entity in the body. Add uses POST on the same "account"
        // path, so the HTTP method alone picks the handler.
        return updated(() -> accModule.updateAccount(value));
    }
    // ===================
    // REST Account Tree
    // ===================
    @PostMapping("account/tree")
    public ResponseEntity<List<AppTreeNode<AccAccount>>> findAccountsTreeByQuery(@RequestBody AccAccountQueryData query) {
        // Takes the same query body as account/find but returns AppTreeNode wrappers. It still
        // goes through foundList because the result is a List. Accounts are the only kind with a
        // tree endpoint.
        return foundList(() -> accModule.findAccountsTreeByQuery(validateQuery(query, AccAccountQueryData::new, AccAccountQuery::new)));
    }



    // ===========================
    // REST Accounting AccountGroup Methods
    // ===========================

    @GetMapping("account-group/id/{id}")
    public ResponseEntity<AccountGroup> findAccountGroupById(@PathVariable("id") String id) {
        // Account groups follow the account pattern, but have no paginated query and no tree
        // endpoint.
        return foundOptional(() -> accModule.findAccountGroupById(id));
    }

    @PostMapping("account-group/find")
    public ResponseEntity<List<AccountGroup>> findAccountsGroupByQuery(@RequestBody AccountGroupQueryData query) {
        // The Java name says findAccountsGroupByQuery, but it calls the module's
        // findAccountGroupsByQuery. Clients bind to the URL, not the method name.
        return foundList(() -> accModule.findAccountGroupsByQuery(validateQuery(query, AccountGroupQueryData::new, AccountGroupQuery::new)));
    }
    @GetMapping("account-group-ref/name/{name}")
    public ResponseEntity<AccountGroupRef> findAccountGroupRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> accModule.findAccountGroupRefByName(name));
    }

    @GetMapping("account-group/id-ref/{id}")
    public ResponseEntity<AccountGroupRef> findAccountGroupRefById(@PathVariable("id") String id) {
        return foundOptional(() -> accModule.findAccountGroupRefById(id));
    }

    @PostMapping("account-group/find-refs")
    public ResponseEntity<List<AccountGroupRef>> findAccountGroupRefsByQuery(@RequestBody AccountGroupQueryData query) {
        return foundList(() -> accModule.findAccountGroupRefsByQuery(validateQuery(query, AccountGroupQueryData::new, AccountGroupQuery::new)));
    }

    @PostMapping("account-group")
    public ResponseEntity<AccountGroup> addAccountGroup(@RequestBody AccountGroup accountGroup) {
        // Creates the group from the posted body, and created builds the response.
        return created(() -> accModule.addAccountGroup(accountGroup));
    }

    @DeleteMapping("account-group/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeAccountGroup(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        // Same strategy binding as removeAccount: the path segment must convert to RemoveStrategy
        // before the module is called.
        return removed(() -> accModule.removeAccountGroup(id, removeStrategy));
    }

    /**
     * The bulk path is "accounts-group", which differs from the single-item "account-group"
     * prefix. The IDs are read from the body array.
     */
    @DeleteMapping("accounts-group")
    public ResponseEntity<Map<String, Boolean>> removeAccountsGroup(@RequestBody String[] ids) {
        return removed(() -> accModule.removeAccountGroups(ids));
    }

    @PutMapping("account-group")
    public ResponseEntity<AccountGroup> updateAccountGroup(@RequestBody AccountGroup value) {
        // The updated group is taken whole from the PUT body.
        return updated(() -> accModule.updateAccountGroup(value));
    }
    // ===========================
    // REST Accounting AccountGroupType Methods
    // ===========================

    @GetMapping("account-group-type/id/{id}")
    public ResponseEntity<AccountGroupType> findAccountGroupTypeById(@PathVariable("id") String id) {
        // Account group types mirror the group endpoints, also without pagination.
        return foundOptional(() -> accModule.findAccountGroupTypeById(id));
    }

    @PostMapping("account-group-type/find")
    public ResponseEntity<List<AccountGroupType>> findAccountsGroupTypeByQuery(@RequestBody AccountGroupTypeQueryData query) {
        // The query body is validated with the AccountGroupTypeQueryData and AccountGroupTypeQuery
        // constructors before the module sees it.
        return foundList(() -> accModule.findAccountGroupTypesByQuery(validateQuery(query, AccountGroupTypeQueryData::new, AccountGroupTypeQuery::new)));
    }
    @GetMapping("account-group-type-ref/name/{name}")
    public ResponseEntity<AccountGroupTypeRef> findAccountGroupTypeRefByName(@PathVariable("name") String name) {
        return foundOptional(() -> accModule.findAccountGroupTypeRefByName(name));
    }

    @GetMapping("account-group-type/id-ref/{id}")
    public ResponseEntity<AccountGroupTypeRef> findAccountGroupTypeRefById(@PathVariable("id") String id) {
        return foundOptional(() -> accModule.findAccountGroupTypeRefById(id));
    }

    @PostMapping("account-group-type/find-refs")
    public ResponseEntity<List<AccountGroupTypeRef>> findAccountGroupTypeRefsByQuery(@RequestBody AccountGroupTypeQueryData query) {
        // Returns AccountGroupTypeRef values through foundList, built from the same validated
        // query type as account-group-type/find.
        return foundList(() -> accModule.findAccountGroupTypeRefsByQuery(validateQuery(query, AccountGroupTypeQueryData::new, AccountGroupTypeQuery::new)));
    }

    @PostMapping("account-group-type")
    public ResponseEntity<AccountGroupType> addAccountGroupType(@RequestBody AccountGroupType accountGroupType) {
        return created(() -> accModule.addAccountGroupType(accountGroupType));
    }

    @DeleteMapping("account-group-type/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeAccountGroupType(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        // The strategy segment is bound to RemoveStrategy here, as in every single-item delete.
        return removed(() -> accModule.removeAccountGroupType(id, removeStrategy));
    }

    @DeleteMapping("accounts-group-type")
    public ResponseEntity<Map<String, Boolean>> removeAccountsGroupType(@RequestBody String[] ids) {
        // The bulk path "accounts-group-type" delegates to the module's removeAccountGroupsType.
        return removed(() -> accModule.removeAccountGroupsType(ids));
    }

    @PutMapping("account-group-type")
    public ResponseEntity<AccountGroupType> updateAccountGroupType(@RequestBody AccountGroupType value) {
        return updated(() -> accModule.updateAccountGroupType(value));
    }
    // ===========================
    // REST Accounting Fraction Methods
    // ===========================

    @GetMapping("fraction/id/{id}")
    public ResponseEntity<SmallFractType> findFractionById(@PathVariable("id") String id) {
        // The URL and handler names use "fraction", while the entity type is SmallFractType and
        // the queries use SmallFractTypeQueryData and SmallFractTypeQuery.
        return foundOptional(() -> accModule.findFractionById(id));
    }

    @PostMapping("fraction/find")
    public ResponseEntity<List<SmallFractType>> findFractionsByQuery(@RequestBody SmallFractTypeQueryData query) {
        return foundList(() -> accModule.findFractionsByQuery(validateQuery(query, SmallFractTypeQueryData::new, SmallFractTypeQuery::new)));
    }
    @PostMapping("fraction/find/paginated")
    public ResponseEntity<AppPaginated<SmallFractType>> findPaginatedFractionsByQuery(@RequestBody SmallFractTypeQueryData query) {
        // Fractions have a paginated query, which returns a single AppPaginated through found.
        return found(() -> accModule.findPaginatedFractionsByQuery(validateQuery(query, SmallFractTypeQueryData::new, SmallFractTypeQuery::new)));
    }

    @GetMapping("fraction-ref/name/{name}")
    public ResponseEntity<SmallFractTypeRef> findFractionRefByName(@PathVariable("name") String name) {
        // A name lookup, for example GET /accounting/fraction-ref/name/x, binds name to "x".
        return foundOptional(() -> accModule.findFractionRefByName(name));
    }

    @GetMapping("fraction/id-ref/{id}")
    public ResponseEntity<SmallFractTypeRef> findFractionRefById(@PathVariable("id") String id) {
        return foundOptional(() -> accModule.findFractionRefById(id));
    }

    @PostMapping("fraction/find-refs")
    public ResponseEntity<List<SmallFractTypeRef>> findFractionRefsByQuery(@RequestBody SmallFractTypeQueryData query) {
        return foundList(() -> accModule.findFractionRefsByQuery(validateQuery(query, SmallFractTypeQueryData::new, SmallFractTypeQuery::new)));
    }

    @PostMapping("fraction")
    public ResponseEntity<SmallFractType> addFraction(@RequestBody SmallFractType fraction) {
        // Creates the fraction from the posted SmallFractType body.
        return created(() -> accModule.addFraction(fraction));
    }

    @DeleteMapping("fraction/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeFraction(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        // Deletes one fraction using the strategy bound from the path.
        return removed(() -> accModule.removeFraction(id, removeStrategy));
    }

    @DeleteMapping("fractions")
    public ResponseEntity<Map<String, Boolean>> removeFractions(@RequestBody String[] ids) {
        // The bulk fraction delete reads its ID array from the request body.
        return removed(() -> accModule.removeFractions(ids));
    }

    @PutMapping("fraction")
    public ResponseEntity<SmallFractType> updateFraction(@RequestBody SmallFractType value) {
        // Replaces the fraction with the PUT body through the updated helper.
        return updated(() -> accModule.updateFraction(value));
    }
    // ===========================
    // REST Accounting Transaction Methods
    // ===========================

    @GetMapping("transaction/id/{id}")
    public ResponseEntity<AccTransaction> findTransactionById(@PathVariable("id") String id) {
        // The transaction endpoints repeat the account set apart from the tree: lookups, query,
        // paginated query, references, add, remove and update.
        return foundOptional(() -> accModule.findTransactionById(id));
    }

    @PostMapping("transaction/find")
    public ResponseEntity<List<AccTransaction>> findTransactionsByQuery(@RequestBody AccTransactionQueryData query) {
        return foundList(() -> accModule.findTransactionsByQuery(validateQuery(query, AccTransactionQueryData::new, AccTransactionQuery::new)));
    }
    @PostMapping("transaction/find/paginated")
    public ResponseEntity<AppPaginated<AccTransaction>> findPaginatedTransactionsByQuery(@RequestBody AccTransactionQueryData query) {
        // Validates the body with the AccTransactionQueryData and AccTransactionQuery
        // constructors, then returns the module's AppPaginated page through found.
        return found(() -> accModule.findPaginatedTransactionsByQuery(validateQuery(query, AccTransactionQueryData::new, AccTransactionQuery::new)));
    }

    @GetMapping("transaction-ref/name/{name}")
    public ResponseEntity<AccTransactionRef> findTransactionRefByName(@PathVariable("name") String name) {
        // Transaction references can be looked up by name, the same way as the other four kinds.
        return foundOptional(() -> accModule.findTransactionRefByName(name));
    }

    @GetMapping("transaction/id-ref/{id}")
    public ResponseEntity<AccTransactionRef> findTransactionRefById(@PathVariable("id") String id) {
        return foundOptional(() -> accModule.findTransactionRefById(id));
    }

    @PostMapping("transaction/find-refs")
    public ResponseEntity<List<AccTransactionRef>> findTransactionRefsByQuery(@RequestBody AccTransactionQueryData query) {
        return foundList(() -> accModule.findTransactionRefsByQuery(validateQuery(query, AccTransactionQueryData::new, AccTransactionQuery::new)));
    }

    @PostMapping("transaction")
    public ResponseEntity<AccTransaction> addTransaction(@RequestBody AccTransaction transaction) {
        // Creates the transaction from the posted body.
        return created(() -> accModule.addTransaction(transaction));
    }

    @DeleteMapping("transaction/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeTransaction(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        // The single delete binds both the ID and the RemoveStrategy from the path.
        return removed(() -> accModule.removeTransaction(id, removeStrategy));
    }

    @DeleteMapping("transactions")
    public ResponseEntity<Map<String, Boolean>> removeTransactions(@RequestBody String[] ids) {
        // The bulk delete returns the module's String-to-Boolean map for the IDs given in the
        // body.
        return removed(() -> accModule.removeTransactions(ids));
    }

    @PutMapping("transaction")
    public ResponseEntity<AccTransaction> updateTransaction(@RequestBody AccTransaction value) {
        // Replaces the transaction with the PUT body through the updated helper.
        return updated(() -> accModule.updateTransaction(value));
    }



}
