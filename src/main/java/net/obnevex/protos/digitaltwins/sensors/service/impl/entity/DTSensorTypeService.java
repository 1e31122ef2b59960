package net.obnevex.protos.digitaltwins.sensors.service.impl.entity;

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
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.core.service.impl.util.AppTreeNodeUtils;
import net.obnevex.protos.digitaltwins.sensors.dal.api.DTSensorTypeRepo;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensorType;
import net.obnevex.protos.digitaltwins.sensors.infra.query.DTSensorTypeQuery;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorTypeRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service

@ForModule("DigitalTwinsSensors")

@Generated
@AppEntityService(
    entityType = DTSensorType.class
)
public class DTSensorTypeService {
    @Autowired
    private DTSensorTypeRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public DTSensorType addSensorType(DTSensorType value) {
        repo.addWithTrace(value);
        return value;
    }

    public DTSensorType updateSensorType(DTSensorType value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeSensorType(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findSensorTypeById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeSensorTypes(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findSensorTypeById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeSensorType(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<DTSensorTypeRef> findSensorTypeRefByName(String name) {
        return findSensorTypeByName(name).map(DTSensorType::toRef);
    }

    public NOptional<DTSensorTypeRef> findSensorTypeRefById(String id) {
        return findSensorTypeById(id).map(DTSensorType::toRef);
    }

    public NOptional<DTSensorType> findSensorTypeById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("dTSensorType"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<DTSensorType> findSensorTypeByRef(DTSensorTypeRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("dTSensorType"));
        }
        return findSensorTypeById(ref.getId());
    }

    public NOptional<DTSensorType> findSensorTypeByName(String name) {
        return NOptional.ofNamedSingleton(findSensorTypesByQuery(new DTSensorTypeQuery().whereName().is(name)), "dTSensorType " + name);
    }

    public List<DTSensorTypeRef> findSensorTypeRefsByQuery(DTSensorTypeQuery query) {
        return findSensorTypesByQuery(query).stream().map(DTSensorType::toRef).collect(Collectors.toList());
    }

    public List<DTSensorType> findSensorTypesByQuery(DTSensorTypeQuery query) {
        return repo.findByQuery(query);
    }

    public List<AppTreeNode<DTSensorTypeRef>> findSensorTypeRefsTreeByQuery(DTSensorTypeQuery query) {
        return findSensorTypesTreeByQuery(query).stream().map(x -> x.map(DTSensorType::toRef)).collect(Collectors.toList());
    }

    public NOptional<AppTreeNode<DTSensorType>> findSensorTypeNode(String id) {
        return findSensorTypeById(id)
                .flatMap(i -> entityManager.findNode(i, x -> this.findSensorTypesByQuery(new DTSensorTypeQuery().whereParentId().is(x.getId()))));
    }

    public List<AppTreeNode<DTSensorType>> findSensorTypesTreeByQuery(DTSensorTypeQuery query) {
        return AppTreeNodeUtils.toNodes(findSensorTypesByQuery(query));
    }

    public NCreated<DTSensorType> findOrCreateSensorType(String path) {
        // walk the '/' separated path, creating missing levels under their parent
        String[] pathArray = Arrays.stream((path == null ? "" : path).split("/"))
                .map(String::trim)
                .filter(x -> x.length() > 0)
                .toArray(String[]::new);
        DTSensorType parent = null;
        boolean isNew = false;
        for (int i = 0; i < pathArray.length; i++) {
            List<DTSensorType> c = findSensorTypesByQuery(new DTSensorTypeQuery().whereParentId().is(parent == null ? null : parent.getId()).whereName().is(pathArray[i]));
            DTSensorType item = null;
            if (c.isEmpty()) {
                item = new DTSensorType();
                item.setName(pathArray[i]);
                if (parent != null) {
                    item.setHierarchyInfo(new AppHierarchyInfo(parent.getId()));
                }
                addSensorType(item);
                parent = item;
                isNew = true;

            } else if (c.size() == 1) {
                parent = c.get(0);
                isNew = false;
            } else {
                throw new IllegalArgumentException("Ambiguous SensorType " + pathArray[i] + (parent == null ? " as root" : " as child of " + parent.getId()));
            }
        }
        return new NCreated(parent, isNew);
    }
}
