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
import net.obnevex.protos.stock.equipments.dal.api.InvrEquipmentTypeRepo;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipmentType;
import net.obnevex.protos.stock.equipments.infra.query.InvrEquipmentTypeQuery;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service for entity "InvrEquipmentType".
 */
@Generated
@Service
@ForModule("Equipments")
@AppEntityService(entityType = InvrEquipmentType.class)
public class InvrEquipmentTypeService {
    @Autowired 
    private InvrEquipmentTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public InvrEquipmentType addEquipmentType(InvrEquipmentType value) {
        repo.addWithTrace(value);
        return value;
    }

    public InvrEquipmentType updateEquipmentType(InvrEquipmentType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeEquipmentType(String id,RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findEquipmentTypeById(id).get(),removeStrategy,repo);
    }

    public Map<String,Boolean> removeEquipmentTypes(String[] ids) {
        Map<String,Boolean> result = new LinkedHashMap<>();
        // first check all ids are valid
        for (String id : ids) {
            findEquipmentTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeEquipmentType(id,RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<InvrEquipmentTypeRef> findEquipmentTypeRefByName(String name) {
        return findEquipmentTypeByName(name).map(InvrEquipmentType::toRef);
    }

    public NOptional<InvrEquipmentTypeRef> findEquipmentTypeRefById(String id) {
        return findEquipmentTypeById(id).map(InvrEquipmentType::toRef);
    }

    

    public NOptional<InvrEquipmentType> findEquipmentTypeById(String id) {
        if(NBlankable.isBlank(id)){
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<InvrEquipmentType> findEquipmentTypeByRef(InvrEquipmentTypeRef ref) {
        if(NBlankable.isBlank(ref)){
            return NOptional.ofEmpty(AppErrMsg.missingId("InvrEquipmentType"));
        }
        return findEquipmentTypeById(ref.getId());
    }

    public NOptional<InvrEquipmentType> findEquipmentTypeByName(String name) {
        return NOptional.ofNamedSingleton(
                findEquipmentTypesByQuery(new InvrEquipmentTypeQuery().whereName().is(name)),
                "InvrEquipmentType "+name
        );
    }

    public List<InvrEquipmentTypeRef> findEquipmentTypeRefsByQuery(InvrEquipmentTypeQuery query) {
        return repo.findRefsByQuery(query);
    }


    public List<InvrEquipmentType> findEquipmentTypesByQuery(InvrEquipmentTypeQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<InvrEquipmentType> findPaginatedEquipmentTypesByQuery(InvrEquipmentTypeQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public long countEquipmentTypesByQuery(InvrEquipmentTypeQuery query) {
        return repo.countByQuery(query);
    }

    public boolean existsEquipmentTypesByQuery(InvrEquipmentTypeQuery query) {
        return repo.existsByQuery(query);
    }

    public boolean isEmptyEquipmentTypesByQuery(InvrEquipmentTypeQuery query) {
        return repo.isEmptyByQuery(query);
    }

    public List<AppTreeNode<InvrEquipmentTypeRef>> findEquipmentTypeRefsTreeByQuery(InvrEquipmentTypeQuery query) {
        return findEquipmentTypesTreeByQuery(query).stream().map(x -> x.map(InvrEquipmentType::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<InvrEquipmentType>> findEquipmentTypeNode(String id) {
        return findEquipmentTypeById(id)
                .flatMap(i -> entityManager.findNode(i,x->findEquipmentTypesByQuery(
                        new InvrEquipmentTypeQuery().whereParentId()
                                .is(x.getId()))));
    }

    public List<AppTreeNode<InvrEquipmentType>> findEquipmentTypesTreeByQuery(InvrEquipmentTypeQuery query) {
        return AppTreeNodeUtils.toNodes(findEquipmentTypesByQuery(query));
    }

    public NCreated<InvrEquipmentType> findOrCreateEquipmentType(String path) {
        String[] pathArray = Arrays.stream((path == null ? "" : path).split("/")).map(String::trim).filter(x -> x.length() > 0).toArray(String[]::new);
        InvrEquipmentType parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<InvrEquipmentType> c = findEquipmentTypesByQuery(new InvrEquipmentTypeQuery()
                    .whereParentId().is(parent==null?null:parent.getId())
                    .whereName().is(pathArray[i])
            );
            InvrEquipmentType item=null;
            if(c.isEmpty()){
                item=new InvrEquipmentType();
                item.setName(pathArray[i]);
                if(parent!=null){
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addEquipmentType(item);
                parent=item;
                isNew=true;
            }else if (c.size()==1){
                parent=c.get(0);
                isNew=false;
            }else{
                throw new IllegalArgumentException("Ambiguous EquipmentType "+pathArray[i]+(parent==null?" as root":(" as child of "+parent.getId())));
            }
        }
        return new NCreated<>(parent,isNew);
    }
}
