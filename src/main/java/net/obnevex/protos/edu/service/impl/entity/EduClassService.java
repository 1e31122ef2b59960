package net.obnevex.protos.edu.service.impl.entity;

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
import net.obnevex.protos.edu.dal.api.EduClassRepo;
import net.obnevex.protos.edu.infra.entity.EduClass;
import net.obnevex.protos.edu.infra.entity.EduClassType;
import net.obnevex.protos.edu.infra.model.EduConfigModel;
import net.obnevex.protos.edu.infra.query.EduClassQuery;
import net.obnevex.protos.edu.infra.ref.EduClassRef;
import net.obnevex.protos.edu.infra.ref.EduProgramRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Generated
@Service
@ForModule("Edu")
@AppEntityService(entityType = EduClass.class)
public class EduClassService {
    @Autowired
    private EduClassRepo repo;
    @Autowired
    private AppEntityManager entityManager;
    @Autowired
    private EduConfigModuleService configService;
    @Autowired
    private EduClassTypeService typeService;
    @Autowired
    private EduProgramService programService;

    public EduClass addClass(EduClass value) {
        repo.addWithTrace(value);
        return value;
    }

    public EduClass updateClass(EduClass value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeClass(String id,RemoveStrategy removeStrategy){
        return entityManager.removeWithTrace(findClassById(id).get(),removeStrategy,repo);
    }
    public Map<String, Boolean> removeClasses(String[] ids) {
        final Map<String,Boolean> result=new LinkedHashMap<>();
        // make sure every id exists before removing any
        for (String id : ids) {
            findClassById(id).get();
        }
        for (String id : ids) {
            result.put(id,removeClass(id,RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<EduClassRef> findClassRefByName(String name, EduProgramRef program){
        return findClassByName(name, program).map(EduClass::toRef);
    }

    public NOptional<EduClassRef> findClassRefById(String id){
        return findClassById(id).map(EduClass::toRef);
    }

    public NOptional<EduClass> findClassById(String id){
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("class"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<EduClass> findClassByRef(EduClassRef ref){
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("class"));
        }
        return findClassById(ref.getId());
    }
    public NOptional<EduClass> findClassByName(String name, EduProgramRef program){
        return NOptional.ofNamedSingleton(findClassesByQuery(new EduClassQuery().whereName().is(name).whereProgram().is(program)),"class "+name);
    }

    public List<EduClassRef> findClassRefsByQuery(EduClassQuery query){
        return findClassesByQuery(query).stream().map(EduClass::toRef).collect(Collectors.toList());
    }

    public List<EduClass> findClassesByQuery(EduClassQuery query){
        return repo.findByQuery(query);
    }

    public AppPaginated<EduClass> findPaginatedClassesByQuery(EduClassQuery query){
        return repo.findPaginatedByQuery(query);
    }

    public List<AppTreeNode<EduClassRef>> findClassRefsTreeByQuery(EduClassQuery query){
        return findClassesTreeByQuery(query).stream().map(x->x.map(EduClass::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<EduClass>> findClassNode(String id){
        return findClassById(id).flatMap(i->entityManager.findNode(i, x->findClassesByQuery(new EduClassQuery().whereParentId().is(x.getId()))));
    }

    public List<AppTreeNode<EduClass>> findClassesTreeByQuery(EduClassQuery query){
        return AppTreeNodeUtils.toNodes(findClassesByQuery(query));
    }

    public NCreated<EduClass> findOrCreateClass(String path, EduProgramRef program){
        EduConfigModel moduleConfig = configService.findModuleConfig();
        if(moduleConfig==null){
            moduleConfig=new EduConfigModel();
        }
        AppNameAndType[] pathArray = AppNameAndType.parsePathArray(path,moduleConfig.getClassTreeLevels());
        EduClass parent=null;
        boolean isNew=false;
        for (int i = 0; i < pathArray.length; i++) {
            List<EduClass> c = findClassesByQuery(
                    new EduClassQuery()
                            .whereParentId().is(parent == null ? null : parent.getId())
                            .whereName().is(pathArray[i].getName())
                            .whereProgram().is(program)
            );
            EduClass item = null;
            if (c.isEmpty()) {
                item=new EduClass();
                item.setName(pathArray[i].getName());
                item.setProgram(program);
                item.setHomeInstitution(programService.findProgramById(program.getId()).get().getHomeInstitution());
                item.setClassType(
                        typeService.findOrCreateClassType(pathArray[i].getType())
                                        .get().toRef()
                        );
                if(parent!=null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addClass(item);
                parent=(item);
                isNew=true;
            }else if (c.size() == 1) {
                parent = c.get(0);
                isNew=false;
            } else {
                throw new IllegalArgumentException("Ambiguous Class " + pathArray[i].getName() + (parent == null ? " as root" : (" as child of " + parent.getId())));
            }
        }
        return new NCreated<>(parent,isNew);
    }

}
