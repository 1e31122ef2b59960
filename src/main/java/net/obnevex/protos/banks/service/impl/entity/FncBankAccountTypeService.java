package net.obnevex.protos.banks.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.banks.dal.api.FncBankAccountTypeRepo;
import net.obnevex.protos.banks.infra.entity.FncBankAccountType;
import net.obnevex.protos.banks.infra.query.FncBankAccountTypeQuery;
import net.obnevex.protos.banks.infra.ref.FncBankAccountTypeRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Banks")
@AppEntityService(entityType = FncBankAccountType.class)
public class FncBankAccountTypeService {

    @Autowired
    private FncBankAccountTypeRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public FncBankAccountTypeService() {
    }

    public FncBankAccountType addBankAccountType(FncBankAccountType value) {
        repo.addWithTrace(value);
        return value;
    }

    public FncBankAccountType updateBankAccountType(FncBankAccountType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeBankAccountType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findBankAccountTypeById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeBankAccountTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findBankAccountTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeBankAccountType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<FncBankAccountTypeRef> findBankAccountTypeRefByName(String name) {
        return findBankAccountTypeByName(name).map(FncBankAccountType::toRef);
    }

    public NOptional<FncBankAccountTypeRef> findBankAccountTypeRefById(String id) {
        return findBankAccountTypeById(id).map(FncBankAccountType::toRef);
    }

    public NOptional<FncBankAccountType> findBankAccountTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("BankAccountType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<FncBankAccountType> findBankAccountTypeByRef(FncBankAccountTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("BankAccountType"));
        }
        return findBankAccountTypeById(ref.getId());
    }

    public NOptional<FncBankAccountType> findBankAccountTypeByName(String name) {
        return NOptional.ofNamedSingleton(
                findBankAccountTypesByQuery(
                        new FncBankAccountTypeQuery()
                                .whereName().is(name)
                ), "BankAccountType " + name
        );
    }

    public List<FncBankAccountTypeRef> findBankAccountTypeRefsByQuery(FncBankAccountTypeQuery query) {
        return findBankAccountTypesByQuery(query).stream().map(FncBankAccountType::toRef).collect(Collectors.toList());
    }

    public List<FncBankAccountType> findBankAccountTypesByQuery(FncBankAccountTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<FncBankAccountType> findPaginatedBankAccountTypesByQuery(FncBankAccountTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }


    public NCreated<FncBankAccountType> findOrCreateBankAccountType(String idOrName) {
        return findBankAccountTypeById(idOrName)
                .orElseGetOptionalFrom(() -> findBankAccountTypeByName(idOrName))
                .map(NCreated::ofExisting).orElseGet(() -> {
                    FncBankAccountType item = new FncBankAccountType();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addBankAccountType(item);
                    return NCreated.ofNew(item);
                });
    }

}
