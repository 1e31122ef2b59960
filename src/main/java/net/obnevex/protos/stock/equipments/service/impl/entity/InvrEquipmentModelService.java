package net.obnevex.protos.stock.equipments.service.impl.entity;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentModelRepo;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentModel;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentModelQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentModelRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Equipments")
@AppEntityService(entityType = InvrEquipmentModel.class)
public class InvrEquipmentModelService {
    @Autowired
    private InvrEquipmentModelRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public InvrEquipmentModel addEquipmentModel(InvrEquipmentModel value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvrEquipmentModel updateEquipmentModel(InvrEquipmentModel value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeEquipmentModel(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findEquipmentModelById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeEquipmentModels(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findEquipmentModelById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeEquipmentModel(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvrEquipmentModelRef> findEquipmentModelRefByName(String name) {
        return findEquipmentModelByName(name).map(InvrEquipmentModel::toRef);
    }

    public NOptional<InvrEquipmentModelRef> findEquipmentModelRefById(String id) {
        return findEquipmentModelById(id).map(InvrEquipmentModel::toRef);
    }

    public NOptional<InvrEquipmentModel> findEquipmentModelById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentModel"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrEquipmentModel> findEquipmentModelByRef(InvrEquipmentModelRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentModel"));
        }
        return findEquipmentModelById(ref.getId());
    }

    public NOptional<InvrEquipmentModel> findEquipmentModelByName(String name) {
        return NOptional.ofNamedSingleton(findEquipmentModelsByQuery(new InvrEquipmentModelQuery()
                .whereName().is(name)), "InvrEquipmentModel " + name);
    }

    public List<InvrEquipmentModelRef> findEquipmentModelRefsByQuery(InvrEquipmentModelQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<InvrEquipmentModel> findEquipmentModelsByQuery(InvrEquipmentModelQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrEquipmentModel> findPaginatedEquipmentModelsByQuery(InvrEquipmentModelQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countEquipmentModelsByQuery(InvrEquipmentModelQuery query) {
        return repo.countByQuery(query);
    }

    public boolean existsEquipmentModelsByQuery(InvrEquipmentModelQuery query) {
        return repo.existsByQuery(query);
    }

    public boolean isEmptyEquipmentModelsByQuery(InvrEquipmentModelQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public List<AppTreeNode<InvrEquipmentModelRef>> findEquipmentModelRefsTreeByQuery(InvrEquipmentModelQuery query) {
        return findEquipmentModelsTreeByQuery(query).stream().map(x -> x.map(
                InvrEquipmentModel::toRef
        )).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<InvrEquipmentModel>> findEquipmentModelNode(String id) {
        return findEquipmentModelById(id)
                .flatMap(i -> entityManager.findNode(i, x -> findEquipmentModelsByQuery(new InvrEquipmentModelQuery()
                        .whereParentId().is(x.getId()))));
    }

    public List<AppTreeNode<InvrEquipmentModel>> findEquipmentModelsTreeByQuery(InvrEquipmentModelQuery query) {
        return AppTreeNodeUtils.toNodes(findEquipmentModelsByQuery(query));
    }

    public NCreated<InvrEquipmentModel> findOrCreateEquipmentModel(String path) {
        String[] pathArray = Arrays.stream((path == null ? "" : path).split("/")).map(String::trim).filter(x -> x.length() > 0).toArray(String[]::new);
        InvrEquipmentModel parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<InvrEquipmentModel> c = findEquipmentModelsByQuery(new InvrEquipmentModelQuery()
                    .whereParentId().is(parent == null ? null : parent.getId())
                    .whereName().is(pathArray[i])
            );
            InvrEquipmentModel item = null;
            if (c.isEmpty()) {
                item = new InvrEquipmentModel();
                item.setName(pathArray[i]);
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addEquipmentModel(item);
                parent = item;
                isNew = true;
            } else if (c.size() == 1) {
                parent = c.get(0);
                isNew = false;
            } else {
                throw new IllegalArgumentException("Ambiguous EquipmentModel " + pathArray[i] + (parent == null ? " as root" : " as child of " + parent.getId()));
            }
        }
        return new NCreated<>(parent, isNew);
    }
}
