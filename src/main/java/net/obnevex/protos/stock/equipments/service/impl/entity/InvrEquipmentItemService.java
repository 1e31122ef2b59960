package net.obnevex.protos.stock.equipments.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentItemRepo;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentItem;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentItemQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentItemRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Equipments")
@AppEntityService(entityType = InvrEquipmentItem.class)
public class InvrEquipmentItemService {
    @Autowired
    private InvrEquipmentItemRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public InvrEquipmentItem addEquipmentItem(InvrEquipmentItem value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvrEquipmentItem updateEquipmentItem(InvrEquipmentItem value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeEquipmentItem(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findEquipmentItemById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeEquipmentItems(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            findEquipmentItemById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeEquipmentItem(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvrEquipmentItemRef> findEquipmentItemRefByName(String name) {
        return findEquipmentItemByName(name).map(InvrEquipmentItem::toRef);
    }

    public NOptional<InvrEquipmentItemRef> findEquipmentItemRefById(String id) {
        return findEquipmentItemById(id).map(InvrEquipmentItem::toRef);
    }

    public NOptional<InvrEquipmentItem> findEquipmentItemById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentItem"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrEquipmentItem> findEquipmentItemByRef(InvrEquipmentItemRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentItem"));
        }
        return findEquipmentItemById(ref.getId());
    }

    public NOptional<InvrEquipmentItem> findEquipmentItemByName(String name) {
        return NOptional.ofNamedSingleton(findEquipmentItemsByQuery(new InvrEquipmentItemQuery()
                .whereName().is(name)), "InvrEquipmentItem " + name);
    }

    public List<InvrEquipmentItemRef> findEquipmentItemRefsByQuery(InvrEquipmentItemQuery query) {
        return findEquipmentItemsByQuery(query).stream().map(InvrEquipmentItem::toRef).collect(Collectors.toList());
    }

    public List<InvrEquipmentItem> findEquipmentItemsByQuery(InvrEquipmentItemQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrEquipmentItem> findPaginatedEquipmentItemsByQuery(InvrEquipmentItemQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
