/*
 * Exposes the FncTransactions module's operations by forwarding each call unchanged to one of two
 * services: the module-config methods go to configService, which stores the value under the
 * "FncTransactions"/"config" setting, and every transaction-type method goes to
 * transactionTypeService, which works through the type repository. The class adds no logic of its
 * own, so any change in behaviour belongs in those services. Several type lookups there build on
 * one another: ref, name and node lookups all pass through the id lookup or the query lookup.
 */
package net.obnevex.protos.fnctransactions.service.impl;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.fnctransactions.infra.entity.FncTransactionType;
import net.obnevex.protos.fnctransactions.infra.model.FncTransactionsConfigModel;
import net.obnevex.protos.fnctransactions.infra.query.FncTransactionTypeQuery;
import net.obnevex.protos.fnctransactions.infra.ref.FncTransactionTypeRef;
import net.obnevex.protos.fnctransactions.service.api.FncTransactionsModule;
import net.obnevex.protos.fnctransactions.service.impl.entity.FncTransactionTypeService;
import net.obnevex.protos.fnctransactions.service.impl.entity.FncTransactionsConfigModuleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The module name "FncTransactions" is the same key that the data services and the config setting
 * use, so renaming it here alone would split them apart.
 */
@Service
@AppModule(name = "FncTransactions", 
        dependencies = "Identities", 
        moduleType = AppModuleType.UNIT, 
        recommendedDependencies = {
            "Currencies",
            "FncBanks",})
@PulledUp
public class FncTransactionsModuleImpl implements FncTransactionsModule {

    @Autowired
    private FncTransactionsConfigModuleService configService;

    @Autowired
    private FncTransactionTypeService transactionTypeService;

    // The value passed in is the one stored and returned; no copy is read back from settings.
    public FncTransactionsConfigModel updateModuleConfig(final AppPrincipal principal,
            final FncTransactionsConfigModel value) {
        return configService.updateModuleConfig(principal, value);
    }

    public FncTransactionsConfigModel findModuleConfig(final AppPrincipal principal) {
        return configService.findModuleConfig(principal);
    }

    public FncTransactionType addTransactionType(final AppPrincipal principal, final FncTransactionType value) {
        return transactionTypeService.addTransactionType(principal, value);
    }

    public FncTransactionType updateTransactionType(final AppPrincipal principal, final FncTransactionType value) {
        return transactionTypeService.updateTransactionType(principal, value);
    }

    // The service first resolves the id through findTransactionTypeById and hands the found
    // entity, the strategy and the repository to the entity manager, which decides what removal
    // means.
    public boolean removeTransactionType(final AppPrincipal principal, final String id,
            final RemoveStrategy removeStrategy) {
        return transactionTypeService.removeTransactionType(principal, id, removeStrategy);
    }

    // The service looks up every id in a first pass and removes them with RemoveStrategy.DEFAULT
    // in a second pass. The result is a LinkedHashMap, so its keys keep the input order.
    public Map<String, Boolean> removeTransactionTypes(final AppPrincipal principal, final String[] ids) {
        return transactionTypeService.removeTransactionTypes(principal, ids);
    }

    // The service runs a query on the exact name and turns the result into a single named optional
    // before mapping it to a ref.
    public NOptional<FncTransactionTypeRef> findTransactionTypeRefByName(final AppPrincipal principal,
            final String name) {
        return transactionTypeService.findTransactionTypeRefByName(principal, name);
    }

    public NOptional<FncTransactionTypeRef> findTransactionTypeRefById(final AppPrincipal principal, final String id) {
        return transactionTypeService.findTransactionTypeRefById(principal, id);
    }

    // A blank id returns an empty optional carrying a missing-id message without querying the
    // repository.
    public NOptional<FncTransactionType> findTransactionTypeById(final AppPrincipal principal, final String id) {
        return transactionTypeService.findTransactionTypeById(principal, id);
    }

    // A blank ref gives an empty optional, and otherwise only the ref's id is used for the lookup.
    public NOptional<FncTransactionType> findTransactionTypeByRef(final AppPrincipal principal,
            final FncTransactionTypeRef ref) {
        return transactionTypeService.findTransactionTypeByRef(principal, ref);
    }

    public NOptional<FncTransactionType> findTransactionTypeByName(final AppPrincipal principal, final String name) {
        return transactionTypeService.findTransactionTypeByName(principal, name);
    }

    public List<FncTransactionTypeRef> findTransactionTypeRefsByQuery(final AppPrincipal principal,
            final FncTransactionTypeQuery query) {
        return transactionTypeService.findTransactionTypeRefsByQuery(principal, query);
    }

    public List<FncTransactionType> findTransactionTypesByQuery(final AppPrincipal principal,
            final FncTransactionTypeQuery query) {
        return transactionTypeService.findTransactionTypesByQuery(principal, query);
    }

    public List<AppTreeNode<FncTransactionTypeRef>> findTransactionTypeRefsTreeByQuery(final AppPrincipal principal,
            final FncTransactionTypeQuery query) {
        return transactionTypeService.findTransactionTypeRefsTreeByQuery(principal, query);
    }

    // After loading the type by id, the entity manager builds its node, and each node's children
    // come from a query on that node's id as parentId.
    public NOptional<AppTreeNode<FncTransactionType>> findTransactionTypeNode(final AppPrincipal principal,
            final String id) {
        return transactionTypeService.findTransactionTypeNode(principal, id);
    }

    public List<AppTreeNode<FncTransactionType>> findTransactionTypesTreeByQuery(final AppPrincipal principal,
            final FncTransactionTypeQuery query) {
        return transactionTypeService.findTransactionTypesTreeByQuery(principal, query);
    }

    // Each path segment is matched under the current parent, first by short name and then by full
    // name. A full-name match has its short name set to its name and is saved. No match creates a
    // child, one match descends, and more than one throws IllegalArgumentException. For two
    // segments where the first exists and the second does not, the second is created under the
    // first and the result is flagged new. The flag reflects only the last segment.
    public NCreated<FncTransactionType> findOrCreateTransactionType(final AppPrincipal principal, final String path) {
        return transactionTypeService.findOrCreateTransactionType(principal, path);
    }

}
