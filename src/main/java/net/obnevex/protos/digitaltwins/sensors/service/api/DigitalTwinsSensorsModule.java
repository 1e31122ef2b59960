/*
 * Declares the service contract for three kinds of digital twin sensor records: sensors, sensor
 * types and sensor values. Each kind gets add and update, removal of one record with a
 * RemoveStrategy or of many by id, lookups by id, name or ref that return NOptional, and query
 * methods that list either full entities or refs. Sensor types can also be fetched as trees of
 * AppTreeNode. No state or required call order is set here; that belongs to implementations.
 */
package net.obnevex.protos.digitaltwins.sensors.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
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

public interface DigitalTwinsSensorsModule {

    DTSensor addSensor(DTSensor sensor);

    DTSensor updateSensor(DTSensor recipe);

    /**
     * Removal of a single record takes a RemoveStrategy, while the batch form below takes only ids
     * and returns a map from id to a Boolean result.
     */
    boolean removeSensor(String id, RemoveStrategy strategy);

    Map<String,Boolean> removeSensors(String[] ids);

    NOptional<DTSensorRef> findSensorRefByName(String name);

    NOptional<DTSensorRef> findSensorRefById(String recipeId);

    NOptional<DTSensor> findSensorById(String recipeId);

    NOptional<DTSensor> findSensorByRef(DTSensorRef ref);

    NOptional<DTSensor> findSensorByName(String name);

    /**
     * The same query type serves both listing forms: refs from the first, full entities from the
     * second.
     */
    List<DTSensorRef> findSensorRefsByQuery(DTSensorQuery recipeQuery);

    List<DTSensor> findSensorsByQuery(DTSensorQuery recipeQuery);

    /**
     * The only input is a name, and the result comes back wrapped in NCreated.
     */
    NCreated<DTSensor> findOrCreateSensor(String name);

    DTSensorType addSensorType(DTSensorType sensor);

    DTSensorType updateSensorType(DTSensorType recipe);

    boolean removeSensorType(String id, RemoveStrategy strategy);

    Map<String,Boolean> removeSensorTypes(String[] ids);

    NOptional<DTSensorTypeRef> findSensorTypeRefByName(String name);

    NOptional<DTSensorTypeRef> findSensorTypeRefById(String recipeId);

    NOptional<DTSensorType> findSensorTypeById(String recipeId);

    NOptional<DTSensorType> findSensorTypeByRef(DTSensorTypeRef ref);

    NOptional<DTSensorType> findSensorTypeByName(String name);

    List<DTSensorTypeRef> findSensorTypeRefsByQuery(DTSensorTypeQuery recipeQuery);

    List<DTSensorType> findSensorTypesByQuery(DTSensorTypeQuery recipeQuery);

    /**
     * Hierarchy is offered for sensor types only: query results as trees of refs or of entities,
     * or a single node looked up by id.
     */
    List<AppTreeNode<DTSensorTypeRef>> findSensorTypeRefsTreeByQuery(DTSensorTypeQuery recipeQuery);

    NOptional<AppTreeNode<DTSensorType>> findSensorTypeNode(String id);

    List<AppTreeNode<DTSensorType>> findSensorTypesTreeByQuery(DTSensorTypeQuery recipeQuery);

    NCreated<DTSensorType> findOrCreateSensorType(String name);

    /**
     * Sensor values have the same add, update, remove and find methods as sensors, but no
     * find-or-create or tree form.
     */
    DTSensorValue addSensorValue(DTSensorValue sensor);

    DTSensorValue updateSensorValue(DTSensorValue recipe);

    boolean removeSensorValue(String id, RemoveStrategy strategy);

    Map<String,Boolean> removeSensorValues(String[] ids);

    NOptional<DTSensorValueRef> findSensorValueRefByName(String name);

    NOptional<DTSensorValueRef> findSensorValueRefById(String recipeId);

    NOptional<DTSensorValue> findSensorValueById(String recipeId);

    NOptional<DTSensorValue> findSensorValueByRef(DTSensorValueRef ref);

    NOptional<DTSensorValue> findSensorValueByName(String name);

    List<DTSensorValueRef> findSensorValueRefsByQuery(DTSensorValueQuery recipeQuery);

    List<DTSensorValue> findSensorValuesByQuery(DTSensorValueQuery recipeQuery);


}
