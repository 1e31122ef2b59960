package net.obnevex.protos.modules.fncperiods.service.impl.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;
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
import net.obnevex.protos.modules.fncperiods.dal.api.FncPeriodRepo;
import net.obnevex.protos.modules.fncperiods.infra.entity.FncPeriod;
import net.obnevex.protos.modules.fncperiods.infra.query.FncPeriodQuery;
import net.obnevex.protos.modules.fncperiods.infra.ref.FncPeriodRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("FncPeriods")
@AppEntityService(entityType = FncPeriod.class)

public class  FncPeriodService {
   @Autowired
   private FncPeriodRepo repo;

   @Autowired
   private AppEntityManager entityManager ;

   public FncPeriod addPeriod(FncPeriod value) {
      repo.addWithTrace(value);
      return value;
   }

   public FncPeriod updatePeriod(FncPeriod value) {
      repo.updateWithTrace(value);
      return value;
   }

   public boolean removePeriod(String id,  RemoveStrategy removeStrategy) {
      return entityManager.removeWithTrace(findPeriodById(id).get(), removeStrategy, repo);
   }
   public Map<String, Boolean> removePeriods(String[] ids) {
      Map<String, Boolean> result = new LinkedHashMap<>();
      for (String id : ids) {
         findPeriodById(id).get();
      }
      for (String id : ids) {
         result.put(id, removePeriod(id, RemoveStrategy.DEFAULT));
      }
      return result;
   }

   public NOptional<FncPeriodRef> findPeriodRefByName(String name) {
      return findPeriodByName(name).map(FncPeriod::toRef);
   }

   public NOptional<FncPeriodRef> findPeriodRefById(String id) {
      return findPeriodById(id).map(FncPeriod::toRef);
   }

   public NOptional<FncPeriod> findPeriodById(String id) {
     if(NBlankable.isBlank(id)){
         return NOptional.ofEmpty(AppErrMsg.missingId("Period"));
     }
      return repo.findById(id);
   }

   @GeneratorDiscard("ws")
   public NOptional<FncPeriod> findPeriodByRef(FncPeriodRef ref) {
      if(NBlankable.isBlank(ref)){
          return NOptional.ofEmpty(AppErrMsg.missingId("Period"));
      }
      return findPeriodById(ref.getId());
   }

   public NOptional<FncPeriod> findPeriodByName(String name) {
      return NOptional.ofNamedSingleton(findPeriodsByQuery(
                      new FncPeriodQuery().whereName().is(name)
              )
              , "Period "+name);
   }

   public List<FncPeriodRef> findPeriodRefsByQuery(FncPeriodQuery query) {
      return findPeriodsByQuery(query).stream().map(x->x.toRef()).collect(Collectors.toList());
   }

   public List<FncPeriod> findPeriodsByQuery(FncPeriodQuery query) {
      return repo.findByQuery(query);
   }

   public AppPaginated<FncPeriod> findPaginatedPeriodsByQuery(FncPeriodQuery query) {
      return repo.findPaginatedByQuery(query);
   }

   public List<AppTreeNode<FncPeriodRef>> findPeriodRefsTreeByQuery(FncPeriodQuery query) {
      return findPeriodsTreeByQuery(query).stream().map(
       x->x.map(FncPeriod::toRef)
      ).collect(Collectors.toList());
   }

   public NOptional<AppTreeNode<FncPeriod>> findPeriodNode(String id) {
       return findPeriodById(id).flatMap(
               i->entityManager.findNode(i, x->this.findPeriodsByQuery(
                       new FncPeriodQuery().whereParentId().is(x.getId())
                       )
               )
       );
   }

   public List<AppTreeNode<FncPeriod>> findPeriodsTreeByQuery(FncPeriodQuery query) {
      return AppTreeNodeUtils.toNodes(findPeriodsByQuery(query));
   }

   public NCreated<FncPeriod> findOrCreatePeriod(FncPeriod period) {
      return findOrCreatePeriod(period.toRef(),()->period);
   }

   public NCreated<FncPeriod> findOrCreatePeriod(FncPeriodRef ref, Supplier<FncPeriod> period) {
      String path = NStringUtils.firstNonBlank(ref.getShortName(), ref.getName());
      String nPath = NStringUtils.firstNonBlank(ref.getName(), ref.getShortName());
      AppNameAndType[] pathArray = AppNameAndType.parsePathArray(path, null);
      AppNameAndType[] nPathArray = AppNameAndType.parsePathArray(nPath, null);
      FncPeriod parent = null;
      boolean isNew=false;
      for (int i = 0; i < pathArray.length; i++) {
         List<FncPeriod> c = findPeriodsByQuery(
                 new FncPeriodQuery().whereParentId().is((parent==null)?(null):(parent.getId()))
                         .whereName().is((i<nPathArray.length)?(nPathArray[i].getName()):(pathArray[i].getName()))
         );
         FncPeriod item=null;
         if(c.isEmpty()){
            item=(period==null || i<pathArray.length-1)?null:period.get();
            if(item==null){
               item=new FncPeriod();
            }
            item.setShortName(pathArray[i].getName());
            if(i<nPathArray.length){
               item.setName(nPathArray[i].getName());
            }else{
               item.setName(pathArray[i].getName());
            }
            if(parent!=null){
               item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
            }
            addPeriod(item);
            parent=item;
            isNew=true;
         }else if(c.size()==1) {
            parent=c.get(0);
            isNew=false;
         }else{
            throw new IllegalArgumentException("Ambiguous Period " + pathArray[i].getName() + ((parent==null)?" as root":(" as child of "+parent.getId())));
         }
      }
      return new NCreated<FncPeriod>(parent,isNew);
   }


}
