package net.obnevex.protos.modules.fnctransactions.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.modules.fnctransactions.infra.entity.FncTransactionType;
import net.obnevex.protos.modules.fnctransactions.infra.model.FncTransactionsConfigModel;
import net.obnevex.protos.modules.fnctransactions.infra.query.FncTransactionTypeQuery;
import net.obnevex.protos.modules.fnctransactions.infra.ref.FncTransactionTypeRef;
import net.obnevex.protos.modules.fnctransactions.service.api.FncTransactionsModule;
import net.obnevex.protos.modules.fnctransactions.service.impl.entity.FncTransactionTypeService;
import net.obnevex.protos.modules.fnctransactions.service.impl.entity.FncTransactionsConfigModuleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppModule(name = "FncTransactions"
        , dependencies = "Identities"
        , recommendedDependencies = {"Currencies", "Banks"}
        , moduleType = AppModuleType.UNIT
)
@PulledUp
public class FncTransactionsModuleImpl implements FncTransactionsModule {
    @Autowired
    private FncTransactionsConfigModuleService configService;
    @Autowired
    private FncTransactionTypeService transactionTypeService;

    @Generated
    public FncTransactionsConfigModel updateModuleConfig(final FncTransactionsConfigModel value) {
        return configService.updateModuleConfig(value);
    }

    @Generated
    public FncTransactionsConfigModel findModuleConfig() {
        return configService.findModuleConfig();
    }

    @Generated
    public FncTransactionType addTransactionType(final FncTransactionType value) {
        return transactionTypeService.addTransactionType(value);
    }

    @Generated
    public FncTransactionType updateTransactionType(final FncTransactionType value) {
        return transactionTypeService.updateTransactionType(value);
    }

    @Generated
    public boolean removeTransactionType(final String id, final RemoveStrategy removeStrategy) {
        return transactionTypeService.removeTransactionType(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeTransactionTypes(final String[] ids) {
        return transactionTypeService.removeTransactionTypes(ids);
    }

    @Generated
    public NOptional<FncTransactionTypeRef> findTransactionTypeRefByName(final String name) {
        return transactionTypeService.findTransactionTypeRefByName(name);
    }

    @Generated
    public NOptional<FncTransactionTypeRef> findTransactionTypeRefById(final String id) {
        return transactionTypeService.findTransactionTypeRefById(id);
    }

    @Generated
    public NOptional<FncTransactionType> findTransactionTypeById(final String id) {
        return transactionTypeService.findTransactionTypeById(id);
    }

    @Generated
    public NOptional<FncTransactionType> findTransactionTypeByRef(final FncTransactionTypeRef ref) {
        return transactionTypeService.findTransactionTypeByRef(ref);
    }

    @Generated
    public NOptional<FncTransactionType> findTransactionTypeByName(final String name) {
        return transactionTypeService.findTransactionTypeByName(name);
    }

    @Generated
    public List<FncTransactionTypeRef> findTransactionTypeRefsByQuery(final FncTransactionTypeQuery query) {
        return transactionTypeService.findTransactionTypeRefsByQuery(query);
    }

    @Generated
    public List<FncTransactionType> findTransactionTypesByQuery(final FncTransactionTypeQuery query) {
        return transactionTypeService.findTransactionTypesByQuery(query);
    }

    @Generated
    public AppPaginated<FncTransactionType> findPaginatedTransactionTypesByQuery(final FncTransactionTypeQuery query) {
        return transactionTypeService.findPaginatedTransactionTypesByQuery(query);
    }

    @Generated
    public List<AppTreeNode<FncTransactionTypeRef>> findTransactionTypeRefsTreeByQuery(final FncTransactionTypeQuery query) {
        return transactionTypeService.findTransactionTypeRefsTreeByQuery(query);
    }

    @Generated
    public NOptional<AppTreeNode<FncTransactionType>> findTransactionTypeNode(final String id) {
        return transactionTypeService.findTransactionTypeNode(id);
    }

    @Generated
    public List<AppTreeNode<FncTransactionType>> findTransactionTypesTreeByQuery(final FncTransactionTypeQuery query) {
        return transactionTypeService.findTransactionTypesTreeByQuery(query);
    }

    @Generated
    public NCreated<FncTransactionType> findOrCreateTransactionType(final String path) {
        return transactionTypeService.findOrCreateTransactionType(path);
    }
}
