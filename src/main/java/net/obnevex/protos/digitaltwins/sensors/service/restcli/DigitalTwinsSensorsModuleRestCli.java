/*
 * Implements the sensors module interface as a REST client, turning calls into HTTP requests made
 * through the connector inherited from AbstractAppModuleRestCli. Each request is built as a chain:
 * a path relative to the module's endpoint, the token of the principal returned by
 * AppPrincipal.of() at call time, an optional JSON body, and the entity class the JSON response is
 * read into. Writes send the entity as JSON with a POST, and the name lookup uses a GET with the
 * escaped name in the path.
 */
package net.obnevex.protos.digitaltwins.sensors.service.restcli;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.restcli.AbstractAppModuleRestCli;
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

/**
 * Callers reach the remote module through the DigitalTwinsSensorsModule interface, so this client
 * can stand in wherever that interface is expected.
 */
public class DigitalTwinsSensorsModuleRestCli extends AbstractAppModuleRestCli implements DigitalTwinsSensorsModule {

    public DigitalTwinsSensorsModuleRestCli() {
    }

    /**
     * The endpoint URL goes to the base class, which owns the connector field that every request
     * method below uses.
     */
    public DigitalTwinsSensorsModuleRestCli(String endPointUrl) {
        super(endPointUrl);
    }

    /**
     * Sends the sensor as the JSON body of a POST to "digital-twins-sensors/sensor" and reads the
     * reply into a DTSensor, so the caller gets back the server's copy of the entity, not the
     * argument it passed in.
     */
    @Override
    public DTSensor addSensor(DTSensor value) {
        // The token is fetched at each call, not stored, so each request carries the token of
        // whichever principal AppPrincipal.of() returns at that moment.
        return connector
                .url("digital-twins-sensors/sensor")
                .withToken(AppPrincipal.of().getToken())
                .withJsonBody(value)
                .asJson(DTSensor.class)
                .post().get();
    }

    @Override
    public DTSensor updateSensor(DTSensor value) {
        return null;
    }

    @Override
    public Map<String, Boolean> removeSensors(String[] ids) {
        return null;
    }

    @Override
    public NOptional<DTSensorRef> findSensorRefByName(String name) {
        return null;
    }

    @Override
    public NOptional<DTSensorRef> findSensorRefById(String id) {
        return null;
    }

    @Override
    public NOptional<DTSensor> findSensorById(String id) {
        return null;
    }

    @Override
    public NOptional<DTSensor> findSensorByRef(DTSensorRef ref) {
        return null;
    }

    /**
     * The lookup key travels in the path, so the name is passed through connector.escapeURL before
     * it is appended; a name holding characters such as '/' or spaces would otherwise change the
     * path instead of staying one segment.
     */
    @Override
    public NOptional<DTSensor> findSensorByName(String name) {
        // No post() appears here, so get() ends the chain and its result is returned as
        // NOptional<DTSensor>. In addSensor, by contrast, post().get() yields a plain DTSensor.
        return connector
                .url("digital-twins-sensors/sensor/name/" + connector.escapeURL(name))
                .withToken(AppPrincipal.of().getToken())
                .asJson(DTSensor.class)
                .get();
    }

    @Override
    public List<DTSensorRef> findSensorRefsByQuery(DTSensorQuery query) {
        return null;
    }

    @Override
    public List<DTSensor> findSensorsByQuery(DTSensorQuery query) {
        return null;
    }

    @Override
    public DTSensorType addSensorType(DTSensorType value) {
        return null;
    }

    @Override
    public DTSensorType updateSensorType(DTSensorType value) {
        return null;
    }

    @Override
    public Map<String, Boolean> removeSensorTypes(String[] ids) {
        return null;
    }

    @Override
    public NOptional<DTSensorTypeRef> findSensorTypeRefByName(String name) {
        return null;
    }

    @Override
    public NOptional<DTSensorTypeRef> findSensorTypeRefById(String id) {
        return null;
    }

    @Override
    public NOptional<DTSensorType> findSensorTypeById(String id) {
        return null;
    }

    @Override
    public NOptional<DTSensorType> findSensorTypeByRef(DTSensorTypeRef ref) {
        return null;
    }

    @Override
    public NOptional<DTSensorType> findSensorTypeByName(String name) {
        return null;
    }

    @Override
    public List<DTSensorTypeRef> findSensorTypeRefsByQuery(DTSensorTypeQuery query) {
        return null;
    }

    @Override
    public List<DTSensorType> findSensorTypesByQuery(DTSensorTypeQuery query) {
        return null;
    }

    @Override
    public List<AppTreeNode<DTSensorTypeRef>> findSensorTypeRefsTreeByQuery(DTSensorTypeQuery query) {
        return null;
    }

    @Override
    public NOptional<AppTreeNode<DTSensorType>> findSensorTypeNode(String id) {
        return null;
    }

    @Override
    public List<AppTreeNode<DTSensorType>> findSensorTypesTreeByQuery(DTSensorTypeQuery query) {
        return null;
    }

    @Override
    public NCreated<DTSensorType> findOrCreateSensorType(String path) {
        return null;
    }

    /**
     * Uses the same POST-and-decode chain as addSensor, but against
     * "digital-twins-sensors/sensor-value", and decodes the reply as a DTSensorValue.
     */
    @Override
    public DTSensorValue addSensorValue(DTSensorValue value) {
        // The body is set before the token here, the reverse of addSensor. Both chains end in
        // asJson, post and get, so each builds one request with the same parts.
        return super.connector.url("digital-twins-sensors/sensor-value")
                .withJsonBody(value)
                .withToken(AppPrincipal.of().getToken())
                .asJson(DTSensorValue.class)
                .post()
                .get();
    }

    @Override
    public DTSensorValue updateSensorValue(DTSensorValue value) {
        return null;
    }

    @Override
    public Map<String, Boolean> removeSensorValues(String[] ids) {
        return null;
    }

    @Override
    public NOptional<DTSensorValueRef> findSensorValueRefByName(String name) {
        return null;
    }

    @Override
    public NOptional<DTSensorValueRef> findSensorValueRefById(String id) {
        return null;
    }

    @Override
    public NOptional<DTSensorValue> findSensorValueById(String id) {
        return null;
    }

    @Override
    public NOptional<DTSensorValue> findSensorValueByRef(DTSensorValueRef ref) {
        return null;
    }

    @Override
    public NOptional<DTSensorValue> findSensorValueByName(String name) {
        return null;
    }

    @Override
    public List<DTSensorValueRef> findSensorValueRefsByQuery(DTSensorValueQuery query) {
        return null;
    }

    @Override
    public List<DTSensorValue> findSensorValuesByQuery(DTSensorValueQuery query) {
        return null;
    }

    @Override
    public boolean removeSensor(String id, RemoveStrategy removeStrategy) {
        return false;
    }

    @Override
    public boolean removeSensorType(String id, RemoveStrategy removeStrategy) {
        return false;
    }

    @Override
    public boolean removeSensorValue(String id, RemoveStrategy removeStrategy) {
        return false;
    }

    @Override
    public NCreated<DTSensor> findOrCreateSensor(String idOrName) {
        return null;
    }
}
