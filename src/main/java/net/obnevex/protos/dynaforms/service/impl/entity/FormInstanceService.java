package net.obnevex.protos.dynaforms.service.impl.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppEntityService;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.dynaforms.dal.api.FormInstanceRepo;
import net.obnevex.protos.dynaforms.infra.entity.FormInstance;
import net.obnevex.protos.dynaforms.infra.model.FormNode;
import net.obnevex.protos.dynaforms.infra.query.FormInstanceQuery;
import net.obnevex.protos.dynaforms.infra.ref.FormInstanceRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppEntityService(entityType = FormInstance.class)
@ForModule("DynaForms")
@Generated
public class FormInstanceService {
    
    @Autowired
    private FormInstanceRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public FormInstance addFormInstance(FormInstance value) {
        repo.addWithTrace(value);
        return value;
    }

    public FormInstance updateFormInstance(FormInstance value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeFormInstance(String id, RemoveStrategy removeStrategy) {
        return repo.removeByIdWithTrace(id, removeStrategy);
    }

    public Map<String, Boolean> removeFormInstances(String[] ids) {
        return repo.removeByIdsWithTrace(ids);
    }

    public NOptional<FormInstanceRef> findFormInstanceRefByName(String name, AppHomeInstitutionRef institution) {
        return findFormInstanceByName(name, institution).map(FormInstance::toRef);
    }

    public NOptional<FormInstanceRef> findFormInstanceRefById(String id) {
        return findFormInstanceById(id).map(FormInstance::toRef);
    }

    public NOptional<FormInstance> findFormInstanceById(String id) {
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<FormInstance> findFormInstanceByRef(FormInstanceRef ref) {
        return repo.findByRef(ref);
    }

    public NOptional<FormInstance> findFormInstanceByName(String name, AppHomeInstitutionRef institution) {
        return NOptional.ofNamedSingleton(findFormInstancesByQuery(new FormInstanceQuery().whereName().is(name).whereHomeInstitution().is(institution)), "formInstance " + name);
    }

    public List<FormInstanceRef> findFormInstanceRefsByQuery(FormInstanceQuery query) {
        return repo.findRefsByQuery(query);
    }

    public List<FormInstance> findFormInstancesByQuery(FormInstanceQuery query) {
        return repo.findByQuery(query);
    }

    public AppPaginated<FormInstance> findPaginatedFormInstancesByQuery(FormInstanceQuery query) {
        return repo.findPaginatedByQuery(query);
    }

    public NCreated<FormInstance> findOrCreateFormInstance(String idOrName, AppHomeInstitutionRef institution) {
        return findFormInstanceById(idOrName).orElseGetOptionalFrom(() -> findFormInstanceByName(idOrName, institution)).map(NCreated::ofExisting).orElseGet(() -> {
            FormInstance item = new FormInstance();
            item.setName(idOrName);
            item.setShortName(idOrName);
            item.setHomeInstitution(institution);
            addFormInstance(item);
            return NCreated.ofNew(item);
        });
    }

    // collects named node values recursively; several non-empty values are stored as name.0, name.1, ...
    protected void getValues(Map<String, Object> res, FormNode node) {
        if (node.getName() != null) {
            if (node.getStringValue() != null) {
                res.put(node.getName(), node.getStringValue());
            } else if (node.getValues() != null && !node.getValues().isEmpty()) {
                List<String> list = node.getValues().stream().filter(x -> !x.isEmpty()).toList();
                if (list.size() > 1) {
                    for (int i = 0; i < list.size(); i++) {
                        res.put(node.getName() + "." + i, list.get(i));
                    }
                } else if (!list.isEmpty()) {
                    res.put(node.getName(), list.get(0));
                }
            }
        }
        node.getChildren().forEach(child -> this.getValues(res, child));
    }

    public Map<String, Object> flattenFormInstanceFields(FormInstance formInstance) {
        Map<String, Object> res = new HashMap<>();
        getValues(res, formInstance.getRootSection());
        return res;
    }
}
