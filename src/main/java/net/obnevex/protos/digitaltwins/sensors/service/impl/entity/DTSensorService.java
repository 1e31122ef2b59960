package net.obnevex.protos.digitaltwins.sensors.service.impl.entity;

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
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.util.AppErrMsg;
import net.obnevex.protos.digitaltwins.sensors.dal.api.DTSensorRepo;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensor;
import net.obnevex.protos.digitaltwins.sensors.infra.query.DTSensorQuery;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service

@ForModule("DigitalTwinsSensors")

@Generated
@AppEntityService(
    entityType = DTSensor.class
)
public class DTSensorService {
    @Autowired
    private DTSensorRepo repo;
    @Autowired
    private AppEntityManager entityManager;

    public DTSensor addSensor(DTSensor value) {
        repo.addWithTrace(value);
        return value;
    }

    public DTSensor updateSensor(DTSensor value) {
        repo.updateWithTrace(value);
        return value;
    }

    public boolean removeSensor(String id, RemoveStrategy removeStrategy) {
        return entityManager.removeWithTrace(findSensorById(id).get(), removeStrategy, repo);
    }

    public Map<String, Boolean> removeSensors(String[] ids) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        // make sure every id exists before removing any of them
        for (String id : ids) {
            findSensorById(id).get();
        }
        for (String id : ids) {
            result.put(id, removeSensor(id, RemoveStrategy.DEFAULT));
        }
        return result;
    }

    public NOptional<DTSensorRef> findSensorRefByName(String name) {
        return findSensorByName(name).map(DTSensor::toRef);
    }

    public NOptional<DTSensorRef> findSensorRefById(String id) {
        return findSensorById(id).map(DTSensor::toRef);
    }

    public NOptional<DTSensor> findSensorById(String id) {
        if (NBlankable.isBlank(id)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("dTSensor"));
        }
        return repo.findById(id);
    }

    @GeneratorDiscard("ws")
    public NOptional<DTSensor> findSensorByRef(DTSensorRef ref) {
        if (NBlankable.isBlank(ref)) {
            return NOptional.ofEmpty(AppErrMsg.missingId("dTSensor"));
        }
        return findSensorById(ref.getId());
    }

    public NOptional<DTSensor> findSensorByName(String name) {
        return NOptional.ofNamedSingleton(findSensorsByQuery(new DTSensorQuery().whereName().is(name)), "dTSensor " + name);
    }

    public List<DTSensorRef> findSensorRefsByQuery(DTSensorQuery query) {
        return findSensorsByQuery(query).stream().map(DTSensor::toRef).collect(Collectors.toList());
    }

    public List<DTSensor> findSensorsByQuery(DTSensorQuery query) {
        return repo.findByQuery(query);
    }

    public NCreated<DTSensor> findOrCreateSensor(String idOrName) {
        return findSensorById(idOrName)
                .orElseGetOptionalFrom(() -> findSensorByName(idOrName))
                .map(NCreated::ofExisting)
                .orElseGet(() -> {
                    DTSensor item = new DTSensor();
                    item.setName(idOrName);
                    item.setShortName(idOrName);
                    addSensor(item);
                    return NCreated.ofNew(item);
                });
    }
}
