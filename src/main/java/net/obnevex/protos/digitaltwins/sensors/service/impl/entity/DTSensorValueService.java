package net.obnevex.protos.digitaltwins.sensors.service.impl.entity;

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
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.digitaltwins.sensors.dal.api.DTSensorValueRepo;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensorValue;
import net.obnevex.protos.digitaltwins.sensors.infra.query.DTSensorValueQuery;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorValueRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service

@ForModule("DigitalTwinsSensors")

@Generated
@AppEntityService(
    entityType = DTSensorValue.class
)
public class DTSensorValueService {
    @Autowired
    private DTSensorValueRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public DTSensorValue addSensorValue(DTSensorValue value) {
        repo.addWithTrace(value);
        return value;
    }

    public DTSensorValue updateSensorValue(DTSensorValue value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeSensorValue(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findSensorValueById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeSensorValues(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findSensorValueById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeSensorValue(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<DTSensorValueRef> findSensorValueRefByName(String name) {
        return findSensorValueByName(name).map(DTSensorValue::toRef);
    }

    public NOptional<DTSensorValueRef> findSensorValueRefById(String id) {
        return findSensorValueById(id).map(DTSensorValue::toRef);
    }

    public NOptional<DTSensorValue> findSensorValueById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("dTSensorValue"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<DTSensorValue> findSensorValueByRef(DTSensorValueRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("dTSensorValue"));
        }
        return findSensorValueById(ref.getId());
    }

    public NOptional<DTSensorValue> findSensorValueByName(String name) {
        return NOptional.ofNamedSingleton(findSensorValuesByQuery(new DTSensorValueQuery().whereName().is(name)), "dTSensorValue " + name);
    }

    public List<DTSensorValueRef> findSensorValueRefsByQuery(DTSensorValueQuery query) {
        return findSensorValuesByQuery(query).stream().map(DTSensorValue::toRef).collect(Collectors.toList());
    }

    public List<DTSensorValue> findSensorValuesByQuery(DTSensorValueQuery query) {
        return repo.findByQuery(query);
    }
}
