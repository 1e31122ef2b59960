package net.obnevex.protos.digitaltwins.sensors.ws.rest;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreatedDto;
import net.obnevex.protos.core.infra.decorator.AppModuleWS;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptAuthorized;
import net.obnevex.protos.core.infra.decorator.TypeScriptService;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.ws.util.AppModuleWSBase;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensor;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensorType;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensorValue;
import net.obnevex.protos.digitaltwins.sensors.infra.query.DTSensorQuery;
import net.obnevex.protos.digitaltwins.sensors.infra.query.DTSensorQueryData;
import net.obnevex.protos.digitaltwins.sensors.infra.query.DTSensorTypeQuery;
import net.obnevex.protos.digitaltwins.sensors.infra.query.DTSensorTypeQueryData;
import net.obnevex.protos.digitaltwins.sensors.infra.query.DTSensorValueQuery;
import net.obnevex.protos.digitaltwins.sensors.infra.query.DTSensorValueQueryData;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorRef;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorTypeRef;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorValueRef;
import net.obnevex.protos.digitaltwins.sensors.service.api.DigitalTwinsSensorsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Generated
@TypeScriptService("DigitalTwinsSensors")
@TypeScriptAuthorized
@RequestMapping("/digital-twins-sensors")
@AppModuleWS(DigitalTwinsSensorsModule.class)
public class DigitalTwinsSensorsWS extends AppModuleWSBase {

    @Autowired
    private DigitalTwinsSensorsModule digitalTwinsSensors;

    public DigitalTwinsSensorsWS() {
        super("DigitalTwinsSensors");
    }

    @PostMapping("sensor")
    public ResponseEntity<DTSensor> addSensor(@RequestBody DTSensor value) {
        return created(
                () -> digitalTwinsSensors.addSensor(value)
        );
    }

    @PutMapping("sensor")
    public ResponseEntity<DTSensor> updateSensor(@RequestBody DTSensor value) {
        return updated(
                () -> digitalTwinsSensors.updateSensor(value)
        );
    }

    @DeleteMapping("sensor/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeSensor(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(
                () -> digitalTwinsSensors.removeSensor(id, removeStrategy)
        );
    }

    @DeleteMapping("sensors")
    public ResponseEntity<Map<String, Boolean>> removeSensors(@RequestBody String[] ids) {
        return removed(
                () -> digitalTwinsSensors.removeSensors(ids)
        );
    }

    @GetMapping("sensor-ref/name/{name}")
    public ResponseEntity<DTSensorRef> findSensorRefByName(@PathVariable("name") String name) {
        return foundOptional(
                () -> digitalTwinsSensors.findSensorRefByName(name)
        );
    }

    @GetMapping("sensor/id-ref/{id}")
    public ResponseEntity<DTSensorRef> findSensorRefById(@PathVariable("id") String id) {
        return foundOptional(
                () -> digitalTwinsSensors.findSensorRefById(id)
        );
    }

    @GetMapping("sensor/id/{id}")
    public ResponseEntity<DTSensor> findSensorById(@PathVariable("id") String id) {
        return foundOptional(
                () -> digitalTwinsSensors.findSensorById(id)
        );
    }

    @GetMapping("sensor/name/{name}")
    public ResponseEntity<DTSensor> findSensorByName(@PathVariable("name") String name) {
        return foundOptional(
                () -> digitalTwinsSensors.findSensorByName(name)
        );
    }

    @PostMapping("sensor/find-refs")
    public ResponseEntity<List<DTSensorRef>> findSensorRefsByQuery(@RequestBody DTSensorQueryData query) {
        return foundList(
                () -> digitalTwinsSensors.findSensorRefsByQuery(validateQuery(query, DTSensorQueryData::new, DTSensorQuery::new))
        );
    }

    @PostMapping("sensor/find")
    public ResponseEntity<List<DTSensor>> findSensorsByQuery(@RequestBody DTSensorQueryData query) {
        return foundList(
                () -> digitalTwinsSensors.findSensorsByQuery(validateQuery(query, DTSensorQueryData::new, DTSensorQuery::new))
        );
    }

    @PostMapping("sensor-type")
    public ResponseEntity<DTSensorType> addSensorType(@RequestBody DTSensorType value) {
        return created(
                () -> digitalTwinsSensors.addSensorType(value)
        );
    }

    @PutMapping("sensor-type")
    public ResponseEntity<DTSensorType> updateSensorType(@RequestBody DTSensorType value) {
        return updated(
                () -> digitalTwinsSensors.updateSensorType(value)
        );
    }

    @DeleteMapping("sensor-type/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeSensorType(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(
                () -> digitalTwinsSensors.removeSensorType(id, removeStrategy)
        );
    }

    @DeleteMapping("sensor-types")
    public ResponseEntity<Map<String, Boolean>> removeSensorTypes(@RequestBody String[] ids) {
        return removed(
                () -> digitalTwinsSensors.removeSensorTypes(ids)
        );
    }

    @GetMapping("sensor-type-ref/name/{name}")
    public ResponseEntity<DTSensorTypeRef> findSensorTypeRefByName(@PathVariable("name") String name) {
        return foundOptional(
                () -> digitalTwinsSensors.findSensorTypeRefByName(name)
        );
    }

    @GetMapping("sensor-type/id-ref/{id}")
    public ResponseEntity<DTSensorTypeRef> findSensorTypeRefById(@PathVariable("id") String id) {
        return foundOptional(
                () -> digitalTwinsSensors.findSensorTypeRefById(id)
        );
    }

    @GetMapping("sensor-type/id/{id}")
    public ResponseEntity<DTSensorType> findSensorTypeById(@PathVariable("id") String id) {
        return foundOptional(
                () -> digitalTwinsSensors.findSensorTypeById(id)
        );
    }

    @GetMapping("sensor-type/name/{name}")
    public ResponseEntity<DTSensorType> findSensorTypeByName(@PathVariable("name") String name) {
        return foundOptional(
                () -> digitalTwinsSensors.findSensorTypeByName(name)
        );
    }

    @PostMapping("sensor-type/find-refs")
    public ResponseEntity<List<DTSensorTypeRef>> findSensorTypeRefsByQuery(@RequestBody DTSensorTypeQueryData query) {
        return foundList(
                () -> digitalTwinsSensors.findSensorTypeRefsByQuery(validateQuery(query, DTSensorTypeQueryData::new, DTSensorTypeQuery::new))
        );
    }

    @PostMapping("sensor-type/find")
    public ResponseEntity<List<DTSensorType>> findSensorTypesByQuery(@RequestBody DTSensorTypeQueryData query) {
        return foundList(
                () -> digitalTwinsSensors.findSensorTypesByQuery(validateQuery(query, DTSensorTypeQueryData::new, DTSensorTypeQuery::new))
        );
    }

    @PostMapping("sensor-type/tree-refs")
    public ResponseEntity<List<AppTreeNode<DTSensorTypeRef>>> findSensorTypeRefsTreeByQuery(@RequestBody DTSensorTypeQueryData query) {
        return foundList(
                () -> digitalTwinsSensors.findSensorTypeRefsTreeByQuery(validateQuery(query, DTSensorTypeQueryData::new, DTSensorTypeQuery::new))
        );
    }

    @GetMapping("sensor-type-node/{id}")
    public ResponseEntity<AppTreeNode<DTSensorType>> findSensorTypeNode(@PathVariable("id") String id) {
        return foundOptional(
                () -> digitalTwinsSensors.findSensorTypeNode(id)
        );
    }

    @PostMapping("sensor-type/tree")
    public ResponseEntity<List<AppTreeNode<DTSensorType>>> findSensorTypesTreeByQuery(@RequestBody DTSensorTypeQueryData query) {
        return foundList(
                () -> digitalTwinsSensors.findSensorTypesTreeByQuery(validateQuery(query, DTSensorTypeQueryData::new, DTSensorTypeQuery::new))
        );
    }

    @PostMapping("sensor-type/find-or-create/{path}")
    public ResponseEntity<NCreatedDto<DTSensorType>> findOrCreateSensorType(@PathVariable("path") String path) {
        return createdDto(
                () -> digitalTwinsSensors.findOrCreateSensorType(path)
        );
    }

    @PostMapping("sensor-value")
    public ResponseEntity<DTSensorValue> addSensorValue(@RequestBody DTSensorValue value) {
        return created(
                () -> digitalTwinsSensors.addSensorValue(value)
        );
    }

    @PutMapping("sensor-value")
    public ResponseEntity<DTSensorValue> updateSensorValue(@RequestBody DTSensorValue value) {
        return updated(
                () -> digitalTwinsSensors.updateSensorValue(value)
        );
    }

    @DeleteMapping("sensor-value/{id}/{removeStrategy}")
    public ResponseEntity<Boolean> removeSensorValue(@PathVariable("id") String id, @PathVariable("removeStrategy") RemoveStrategy removeStrategy) {
        return removed(
                () -> digitalTwinsSensors.removeSensorValue(id, removeStrategy)
        );
    }

    @DeleteMapping("sensor-values")
    public ResponseEntity<Map<String, Boolean>> removeSensorValues(@RequestBody String[] ids) {
        return removed(
                () -> digitalTwinsSensors.removeSensorValues(ids)
        );
    }

    @GetMapping("sensor-value-ref/name/{name}")
    public ResponseEntity<DTSensorValueRef> findSensorValueRefByName(@PathVariable("name") String name) {
        return foundOptional(
                () -> digitalTwinsSensors.findSensorValueRefByName(name)
        );
    }

    @GetMapping("sensor-value/id-ref/{id}")
    public ResponseEntity<DTSensorValueRef> findSensorValueRefById(@PathVariable("id") String id) {
        return foundOptional(
                () -> digitalTwinsSensors.findSensorValueRefById(id)
        );
    }

    @GetMapping("sensor-value/id/{id}")
    public ResponseEntity<DTSensorValue> findSensorValueById(@PathVariable("id") String id) {
        return foundOptional(
                () -> digitalTwinsSensors.findSensorValueById(id)
        );
    }

    @GetMapping("sensor-value/name/{name}")
    public ResponseEntity<DTSensorValue> findSensorValueByName(@PathVariable("name") String name) {
        return foundOptional(
                () -> digitalTwinsSensors.findSensorValueByName(name)
        );
    }

    @PostMapping("sensor-value/find-refs")
    public ResponseEntity<List<DTSensorValueRef>> findSensorValueRefsByQuery(@RequestBody DTSensorValueQueryData query) {
        return foundList(
                () -> digitalTwinsSensors.findSensorValueRefsByQuery(validateQuery(query, DTSensorValueQueryData::new, DTSensorValueQuery::new))
        );
    }

    @PostMapping("sensor-value/find")
    public ResponseEntity<List<DTSensorValue>> findSensorValuesByQuery(@RequestBody DTSensorValueQueryData query) {
        return foundList(
                () -> digitalTwinsSensors.findSensorValuesByQuery(validateQuery(query, DTSensorValueQueryData::new, DTSensorValueQuery::new))
        );
    }

}
