package net.obnevex.protos.stock.equipments.borrow.service.impl.entity;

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
import net.obnevex.protos.stock.equipments.borrow.dal.api.InvrEquipmentBorrowRepo;
import net.obnevex.protos.stock.equipments.borrow.infra.entity.InvrEquipmentBorrow;
import net.obnevex.protos.stock.equipments.borrow.infra.query.InvrEquipmentBorrowQuery;
import net.obnevex.protos.stock.equipments.borrow.infra.ref.InvrEquipmentBorrowRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("EquipmentsBorrow")
@AppEntityService(entityType = InvrEquipmentBorrow.class)
public class InvrEquipmentBorrowService {

    @Autowired
    private InvrEquipmentBorrowRepo repo;

    @Autowired
    private AppEntityManager entityManager;

    public InvrEquipmentBorrow addBorrow(InvrEquipmentBorrow value) {
        
        repo.addWithTrace(value);
        return value;
    }

    public InvrEquipmentBorrow updateBorrow(InvrEquipmentBorrow value) {
        
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeBorrow(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findBorrowById(id).get(), removeStrategy,repo);
    }

    public Map<String, Boolean> removeBorrows(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String id : ids) {
            //test existence
            findBorrowById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeBorrow(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvrEquipmentBorrowRef> findBorrowRefByName(String name) {
        return findBorrowByName(name).map(InvrEquipmentBorrow::toRef);
    }

    public NOptional<InvrEquipmentBorrowRef> findBorrowRefById(String id) {
        return findBorrowById(id).map(InvrEquipmentBorrow::toRef);
    }

    public NOptional<InvrEquipmentBorrow> findBorrowById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("equipmentBorrow"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrEquipmentBorrow> findBorrowByRef(InvrEquipmentBorrowRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("equipmentBorrow"));
        }
        return findBorrowById(ref.getId());
    }

    public NOptional<InvrEquipmentBorrow> findBorrowByName(String name) {
        return NOptional.ofNamedSingleton(findBorrowsByQuery(new InvrEquipmentBorrowQuery().whereName().is(name)), "equipmentBorrow " + name);
    }

    public List<InvrEquipmentBorrowRef> findBorrowRefsByQuery(InvrEquipmentBorrowQuery query) {
        return findBorrowsByQuery(query).stream().map(InvrEquipmentBorrow::toRef).collect(Collectors.toList());
    }

    public List<InvrEquipmentBorrow> findBorrowsByQuery(InvrEquipmentBorrowQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrEquipmentBorrow> findPaginatedBorrowsByQuery(InvrEquipmentBorrowQuery query) {
        return repo.findPaginatedByQuery(query);
    }
}
