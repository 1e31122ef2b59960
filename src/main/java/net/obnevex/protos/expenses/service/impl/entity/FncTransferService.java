package net.obnevex.protos.expenses.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.banks.service.api.FncBanksModule;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.expenses.dal.api.FncTransferRepo;
import net.obnevex.protos.expenses.infra.entity.FncTransfer;
import net.obnevex.protos.expenses.infra.query.FncTransferQuery;
import net.obnevex.protos.expenses.infra.ref.FncTransferRef;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Expenses")
@AppEntityService(entityType = FncTransfer.class)
public class FncTransferService   {
    @Autowired
    private FncTransferRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    @Autowired
    private AppInstitutionsModule institutions;

    @Autowired
    private FncBanksModule banksModule;

    public FncTransfer addTransfer(FncTransfer value) {
        repo.addWithTrace(value);
        return value;
    }

    public FncTransfer updateTransfer(FncTransfer value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeTransfer(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findTransferById(id).get(),removeStrategy, repo);
    }

    /**
     * Checks that every id exists before removing any of them.
     */
    public Map<String, Boolean> removeTransfers(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findTransferById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeTransfer(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<FncTransferRef> findTransferRefByName(String name) {
        return findTransferByName(name).map(FncTransfer::toRef);
    }

    public NOptional<FncTransferRef> findTransferRefById(String id) {
        return findTransferById(id).map(FncTransfer::toRef);
    }

    public NOptional<FncTransfer> findTransferById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrTransfer"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<FncTransfer> findTransferByRef(FncTransferRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("hrTransfer"));
        }
        return findTransferById(ref.getId());
    }

    public NOptional<FncTransfer> findTransferByName(String name) {
        return NOptional.ofNamedSingleton(findTransfersByQuery(new FncTransferQuery().whereName().is(name)), "hrTransfer " + name);
    }

    public List<FncTransferRef> findTransferRefsByQuery(FncTransferQuery query) {
        return findTransfersByQuery(query).stream().map(FncTransfer::toRef).collect(Collectors.toList());
    }

    public List<FncTransfer> findTransfersByQuery(FncTransferQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<FncTransfer> findPaginatedTransfersByQuery(FncTransferQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
