package net.obnevex.protos.expenses.service.impl.entity;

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
import net.obnevex.protos.core.infra.model.AppNameAndType;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.info.AppHierarchyInfo;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;
import net.obnevex.protos.expenses.dal.api.FncExpenseTypeRepo;
import net.obnevex.protos.expenses.infra.entity.FncExpenseType;
import net.obnevex.protos.expenses.infra.query.FncExpenseTypeQuery;
import net.obnevex.protos.expenses.infra.ref.FncExpenseTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Expenses")
@AppEntityService(entityType = FncExpenseType.class)
public class FncExpenseTypeService {
    @Autowired
    private FncExpenseTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    public FncExpenseType addExpenseType(FncExpenseType expenseType){
        repo.addWithTrace(expenseType);
        return expenseType;
    }
    public FncExpenseType updateExpenseType(FncExpenseType expenseType){
        
        repo.updateWithTrace(expenseType);
        return expenseType;
    }
    public boolean removeExpenseType(String expenseTypeId,RemoveStrategy strategy){
        return entityManager.removeWithTrace(findExpenseTypeById(expenseTypeId).get(),strategy,repo);
    }
    public Map<String,Boolean> removeExpenseTypes(String[] expenseTypeRefs){
        Map<String,Boolean> ret=new LinkedHashMap<>();
        for (String ref : expenseTypeRefs) {
            findExpenseTypeById(ref).get();
        }
        for (String ref : expenseTypeRefs) {
            ret.put(ref,removeExpenseType(ref, RemoveStrategy.DEFAULT));
        }
        return ret;
    }
    public NOptional<FncExpenseTypeRef> findExpenseTypeRefByName(String expenseType){
        return findExpenseTypeByName(expenseType).map(FncExpenseType::toRef);
    }
    public NOptional<FncExpenseTypeRef> findExpenseTypeRefById(String expenseType){
        return findExpenseTypeById(expenseType).map(FncExpenseType::toRef);
    }
    public NOptional<FncExpenseType> findExpenseTypeById(String expenseType){
        if(NBlankable.isBlank(expenseType)){
            return NOptional.ofEmpty(AppErrMsg.missingId("location"));
        }
        return repo.findById(expenseType);
    }
    @GeneratorDiscard("ws")
    public NOptional<FncExpenseType> findExpenseTypeByRef(FncExpenseTypeRef expenseType){
        if(NBlankable.isBlank(expenseType)){
            return NOptional.ofEmpty(AppErrMsg.missingId("ExpenseType"));
        }
        return findExpenseTypeById(expenseType.getId());
    }
    public NOptional<FncExpenseType> findExpenseTypeByName(String expenseTypeName){
        return NOptional.ofNamedSingleton(
                findExpenseTypesByQuery(
                        new FncExpenseTypeQuery().whereName().is(expenseTypeName)),
                "location "+expenseTypeName);
    }
    public List<FncExpenseTypeRef> findExpenseTypeRefsByQuery(FncExpenseTypeQuery queryObject){
        return findExpenseTypesByQuery(queryObject).stream().map(FncExpenseType::toRef).collect(Collectors.toList());
    }
    public List<FncExpenseType> findExpenseTypesByQuery(FncExpenseTypeQuery queryObject){
        return repo.findByQuery(queryObject);
    }
    public AppPaginated<FncExpenseType> findPaginatedExpenseTypesByQuery(FncExpenseTypeQuery queryObject){
        return repo.findPaginatedByQuery(queryObject);
    }
    public List<AppTreeNode<FncExpenseTypeRef>> findExpenseTypeRefsTreeByQuery(FncExpenseTypeQuery queryObject){
        return findExpenseTypesTreeByQuery(queryObject).stream().map(x->x.map(FncExpenseType::toRef)).collect(Collectors.toList());
    }
    public NOptional<AppTreeNode<FncExpenseType>> findExpenseTypeNode(String id) {
        return findExpenseTypeById(id).flatMap(i->
                entityManager.findNode(i,x->findExpenseTypesByQuery(new FncExpenseTypeQuery().whereParentId().is(x.getId())))
        );
    }
    public List<AppTreeNode<FncExpenseType>> findExpenseTypesTreeByQuery(FncExpenseTypeQuery queryObject){
        return AppTreeNodeUtils.toNodes(findExpenseTypesByQuery(queryObject));
    }
    public NCreated<FncExpenseType> findOrCreateExpenseType(String expenseTypeName){
        AppNameAndType[] pp = AppNameAndType.parsePathArray(expenseTypeName,null);
        FncExpenseType parent = null;
        boolean isNew = false;
        for (int i = 0; i < pp.length; i++) {
            List<FncExpenseType> c = findExpenseTypesByQuery(new FncExpenseTypeQuery()
                    .whereParentId().is(parent==null?null:parent.getId())
                    .whereName().is(pp[i].getName())
            );
            FncExpenseType item =null;
            if(c.isEmpty()) {
                item = new FncExpenseType();
                item.setName(pp[i].getName());
                if(parent!=null){
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addExpenseType(item);
                isNew=true;
            }else if(c.size()!=1){
                throw new IllegalArgumentException("Ambiguous ExpenseType "
                        +pp[i].getName()+(parent==null?" as root":" as child of "+parent.getId())
                );
            }else{
                item=c.get(0);
                isNew=false;
            }
            parent=item;
        }
        return new NCreated<>(parent,isNew);
    }
}
