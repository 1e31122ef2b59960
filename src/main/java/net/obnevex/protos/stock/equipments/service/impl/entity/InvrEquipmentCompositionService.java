package net.obnevex.protos.stock.equipments.service.impl.entity;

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
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentCompositionRepo;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentComposition;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentCompositionQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentCompositionRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@ForModule(value = "Equipments")
@AppEntityService(entityType = InvrEquipmentComposition.class)
@Generated
public class InvrEquipmentCompositionService {

    @Autowired
    private InvrEquipmentCompositionRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    public InvrEquipmentComposition addEquipmentComposition(InvrEquipmentComposition value){
        repo.addWithTrace(value);
        return value;
    }

    public InvrEquipmentComposition updateEquipmentComposition(InvrEquipmentComposition value){
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeEquipmentComposition(String id,RemoveStrategy removeStrategy){
        return entityManager.removeWithTrace(findEquipmentCompositionById(id).get(),removeStrategy, repo);
    }

public Map<String, Boolean> removeEquipmentCompositions(String[] ids){
Map<String, Boolean> result = new LinkedHashMap<>();
for(String id:ids){
findEquipmentCompositionById(id).get();
        }
for(String id:ids){
        result.put(id,removeEquipmentComposition(id,RemoveStrategy.DEFAULT));
        }
return result;
        }

    public NOptional<InvrEquipmentCompositionRef> findEquipmentCompositionRefByName(String name){
    return findEquipmentCompositionByName(name).map(InvrEquipmentComposition::toRef);
    }

    public NOptional<InvrEquipmentCompositionRef> findEquipmentCompositionRefById(String id){
    return findEquipmentCompositionById(id).map(InvrEquipmentComposition::toRef);
    }

    public NOptional<InvrEquipmentComposition> findEquipmentCompositionById(String id){
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentComposition"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrEquipmentComposition> findEquipmentCompositionByRef(InvrEquipmentCompositionRef ref){
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentComposition"));
        }
    return findEquipmentCompositionById(ref.getId());
    }

    public NOptional<InvrEquipmentComposition> findEquipmentCompositionByName(String name){
    return NOptional.ofNamedSingleton(
    findEquipmentCompositionsByQuery(
        new InvrEquipmentCompositionQuery().whereName()
                        .is(name)
    ), "InvrEquipmentComposition "+name);
    }

    public List<InvrEquipmentCompositionRef> findEquipmentCompositionRefsByQuery(InvrEquipmentCompositionQuery query){
        return findEquipmentCompositionsByQuery(query).stream().map(InvrEquipmentComposition::toRef).collect(Collectors.toList());
    }

    public List<InvrEquipmentComposition> findEquipmentCompositionsByQuery(InvrEquipmentCompositionQuery query){
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrEquipmentComposition> findPaginatedEquipmentCompositionsByQuery(InvrEquipmentCompositionQuery query){
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<InvrEquipmentComposition> findOrCreateEquipmentComposition(String idOrName) {
        return findEquipmentCompositionById(idOrName).orElseGetOptionalFrom(() -> findEquipmentCompositionByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    InvrEquipmentComposition item = new InvrEquipmentComposition();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addEquipmentComposition(item);
                    return NCreated.ofNew(item);
                });
    }

}
