package net.obnevex.protos.digitaltwins.sensors.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensor;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensorType;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensorValue;
import net.obnevex.protos.digitaltwins.sensors.infra.query.DTSensorQuery;
import net.obnevex.protos.digitaltwins.sensors.infra.query.DTSensorTypeQuery;
import net.obnevex.protos.digitaltwins.sensors.infra.query.DTSensorValueQuery;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorRef;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorTypeRef;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorValueRef;
import net.obnevex.protos.digitaltwins.sensors.service.api.DigitalTwinsSensorsModule;
import net.obnevex.protos.digitaltwins.sensors.service.impl.entity.DTSensorService;
import net.obnevex.protos.digitaltwins.sensors.service.impl.entity.DTSensorTypeService;
import net.obnevex.protos.digitaltwins.sensors.service.impl.entity.DTSensorValueService;

import org.springframework.beans.factory.annotation.Autowired;

@AppModule(name = "DigitalTwinsSensors",
        moduleType = AppModuleType.CUSTOM
)

@PulledUp
public class DigitalTwinsSensorsModuleImpl implements DigitalTwinsSensorsModule {
    @Autowired
    private DTSensorService sensorService;
    @Autowired
    private DTSensorTypeService sensorTypeService;
    @Autowired
    private DTSensorValueService sensorValueService;

    @Generated
    public DTSensor addSensor(DTSensor value) {
        return sensorService.addSensor(value);
    }


    @Override
    @Generated
    public DTSensor updateSensor(DTSensor value) {
        return sensorService.updateSensor(value);
    }

    @Generated
    public boolean removeSensor(String id, RemoveStrategy removeStrategy) {
        return sensorService.removeSensor(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeSensors(String[] ids) {
        return sensorService.removeSensors(ids);
    }

    @Generated
    public NOptional<DTSensorRef> findSensorRefByName(String name) {
        return sensorService.findSensorRefByName(name);
    }

    @Generated
    public NOptional<DTSensorRef> findSensorRefById(String id) {
        return sensorService.findSensorRefById(id);
    }

    @Override
    @Generated
    public NOptional<DTSensor> findSensorById(String id) {
        return sensorService.findSensorById(id);
    }

    @Generated
    public NOptional<DTSensor> findSensorByRef(DTSensorRef ref) {
        return sensorService.findSensorByRef(ref);
    }

    @Generated
    public NOptional<DTSensor> findSensorByName(String name) {
        return sensorService.findSensorByName(name);
    }

    @Generated
    public List<DTSensorRef> findSensorRefsByQuery(DTSensorQuery query) {
        return sensorService.findSensorRefsByQuery(query);
    }

    @Generated
    public List<DTSensor> findSensorsByQuery(DTSensorQuery query) {
        return sensorService.findSensorsByQuery(query);
    }

    @Generated
    public NCreated<DTSensor> findOrCreateSensor(String idOrName) {
        return sensorService.findOrCreateSensor(idOrName);
    }

    @Generated
    public DTSensorType addSensorType(DTSensorType value) {
        return sensorTypeService.addSensorType(value);
    }

    @Generated
    public DTSensorType updateSensorType(DTSensorType value) {
        return sensorTypeService.updateSensorType(value);
    }

    @Generated
    public boolean removeSensorType(String id, RemoveStrategy removeStrategy) {
        return sensorTypeService.removeSensorType(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeSensorTypes(String[] ids) {
        return sensorTypeService.removeSensorTypes(ids);
    }

    @Generated
    public NOptional<DTSensorTypeRef> findSensorTypeRefByName(String name) {
        return sensorTypeService.findSensorTypeRefByName(name);
    }

    @Generated
    public NOptional<DTSensorTypeRef> findSensorTypeRefById(String id) {
        return sensorTypeService.findSensorTypeRefById(id);
    }

    @Generated
    public NOptional<DTSensorType> findSensorTypeById(String id) {
        return sensorTypeService.findSensorTypeById(id);
    }

    @Generated
    public NOptional<DTSensorType> findSensorTypeByRef(DTSensorTypeRef ref) {
        return sensorTypeService.findSensorTypeByRef(ref);
    }

    @Generated
    public NOptional<DTSensorType> findSensorTypeByName(String name) {
        return sensorTypeService.findSensorTypeByName(name);
    }

    @Generated
    public List<DTSensorTypeRef> findSensorTypeRefsByQuery(DTSensorTypeQuery query) {
        return sensorTypeService.findSensorTypeRefsByQuery(query);
    }

    @Generated
    public List<DTSensorType> findSensorTypesByQuery(DTSensorTypeQuery query) {
        return sensorTypeService.findSensorTypesByQuery(query);
    }

    @Generated
    public List<AppTreeNode<DTSensorTypeRef>> findSensorTypeRefsTreeByQuery(DTSensorTypeQuery query) {
        return sensorTypeService.findSensorTypeRefsTreeByQuery(query);
    }

    @Generated
    public NOptional<AppTreeNode<DTSensorType>> findSensorTypeNode(String id) {
        return sensorTypeService.findSensorTypeNode(id);
    }

    @Generated
    public List<AppTreeNode<DTSensorType>> findSensorTypesTreeByQuery(DTSensorTypeQuery query) {
        return sensorTypeService.findSensorTypesTreeByQuery(query);
    }

    @Generated
    public NCreated<DTSensorType> findOrCreateSensorType(String path) {
        return sensorTypeService.findOrCreateSensorType(path);
    }

    @Generated
    public DTSensorValue addSensorValue(DTSensorValue value) {
        return sensorValueService.addSensorValue(value);
    }

    @Generated
    public DTSensorValue updateSensorValue(DTSensorValue value) {
        return sensorValueService.updateSensorValue(value);
    }

    @Generated
    public boolean removeSensorValue(String id, RemoveStrategy removeStrategy) {
        return sensorValueService.removeSensorValue(id, removeStrategy);
    }

    @Generated
    public Map<String, Boolean> removeSensorValues(String[] ids) {
        return sensorValueService.removeSensorValues(ids);
    }

    @Generated
    public NOptional<DTSensorValueRef> findSensorValueRefByName(String name) {
        return sensorValueService.findSensorValueRefByName(name);
    }

    @Generated
    public NOptional<DTSensorValueRef> findSensorValueRefById(String id) {
        return sensorValueService.findSensorValueRefById(id);
    }

    @Generated
    public NOptional<DTSensorValue> findSensorValueById(String id) {
        return sensorValueService.findSensorValueById(id);
    }

    @Generated
    public NOptional<DTSensorValue> findSensorValueByRef(DTSensorValueRef ref) {
        return sensorValueService.findSensorValueByRef(ref);
    }

    @Generated
    public NOptional<DTSensorValue> findSensorValueByName(String name) {
        return sensorValueService.findSensorValueByName(name);
    }

    @Generated
    public List<DTSensorValueRef> findSensorValueRefsByQuery(DTSensorValueQuery query) {
        return sensorValueService.findSensorValueRefsByQuery(query);
    }

    @Generated
    public List<DTSensorValue> findSensorValuesByQuery(DTSensorValueQuery query) {
        return sensorValueService.findSensorValuesByQuery(query);
    }
}
