package net.obnevex.protos.banks.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.banks.dal.api.FncBankRepo;
import net.obnevex.protos.banks.infra.entity.FncBank;
import net.obnevex.protos.banks.infra.entity.FncBankType;
import net.obnevex.protos.banks.infra.model.FncBanksConfigModel;
import net.obnevex.protos.banks.infra.query.FncBankQuery;
import net.obnevex.protos.banks.infra.ref.FncBankRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.AppNameAndType;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Banks")
@AppEntityService(entityType = FncBank.class)
public class FncBankService {

    @Autowired
    private FncBankRepo repo;

    @Autowired
    private AppEntityManager entityManager;
    @Autowired
    private FncBanksConfigModuleService configService;
    @Autowired
    private FncBankTypeService bankTypeService;

    public FncBankService() {
    }

    public FncBank addBank(FncBank value) {
        repo.addWithTrace(value);
        return value;
    }

    public FncBank updateBank(FncBank value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeBank(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findBankById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeBanks(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findBankById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeBank(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<FncBankRef> findBankRefByName(String name) {
        return findBankByName(name).map(FncBank::toRef);
    }

    public NOptional<FncBankRef> findBankRefById(String id) {
        return findBankById(id).map(FncBank::toRef);
    }

    public NOptional<FncBank> findBankById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("bank"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<FncBank> findBankByRef(FncBankRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("bank"));
        }
        return findBankById(ref.getId());
    }

    public NOptional<FncBank> findBankByName(String name) {
        return NOptional.ofNamedSingleton(
                findBanksByQuery(
                        new FncBankQuery()
                                .whereName().is(name)
                ), "bank " + name
        );
    }

    public List<FncBankRef> findBankRefsByQuery(FncBankQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<FncBank> findBanksByQuery(FncBankQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<FncBank> findPaginatedBanksByQuery(FncBankQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countBanksByQuery(FncBankQuery query) {
        return repo.countByQuery(query);
    }

    public boolean existsBanksByQuery(FncBankQuery query) {
        return repo.existsByQuery(query);
    }

    public boolean isEmptyBanksByQuery(FncBankQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public List<AppTreeNode<FncBankRef>> findBankRefsTreeByQuery(FncBankQuery query) {
        return findBanksTreeByQuery(query).stream().map(x -> x.map(FncBank::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<FncBank>> findBankNode(String id) {
        return findBankById(id).flatMap(i -> entityManager.findNode(i, x -> findBanksByQuery(new FncBankQuery().whereParentId().is(x.getId()))));
    }

    public List<AppTreeNode<FncBank>> findBanksTreeByQuery(FncBankQuery query) {
        return AppTreeNodeUtils.toNodes(findBanksByQuery(query));
    }

    public NCreated<FncBank> findOrCreateBank(String path) {
        FncBanksConfigModel moduleConfig = configService.findModuleConfig();
        if (moduleConfig == null) {
            moduleConfig = new FncBanksConfigModel();
        }
        AppNameAndType[] pathArray = AppNameAndType.parsePathArray(path, moduleConfig.getBankTreeLevels());
        FncBank parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<FncBank> c = findBanksByQuery(new FncBankQuery().whereParentId().is(parent == null ? null : parent.getId()).whereName().is(pathArray[i].getName()));
            FncBank item = null;
            if (c.isEmpty()) {
                item = new FncBank();
                item.setName(pathArray[i].getName());
                item.setBankType(bankTypeService.findOrCreateBankType(pathArray[i].getType())
                        .get().toRef());
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addBank(item);
                parent = item;
                isNew = true;
            } else if (c.size() == 1) {
                parent = c.get(0);
                isNew = false;
            } else {
                throw new IllegalArgumentException("Ambiguous Bank " + pathArray[i].getName() + (parent == null ? " as root" : (" as child of " + parent.getId())));
            }
        }
        return new NCreated<>(parent, isNew);
    }

}
