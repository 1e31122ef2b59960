/*
 * Before a sensor value is added or updated, copies its sensor's type onto the value, records the
 * value as that sensor's latest, and saves the sensor through the module. It is registered as an
 * entity interceptor for DTSensorValue in the DigitalTwinsSensors module.
 */
package net.obnevex.protos.digitaltwins.sensors.service.impl.interceptor;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensor;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensorValue;
import net.obnevex.protos.digitaltwins.sensors.infra.ref.DTSensorTypeRef;
import net.obnevex.protos.digitaltwins.sensors.service.api.DigitalTwinsSensorsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@AppEntityInterceptor(
        module = "DigitalTwinsSensors"
        , types = DTSensorValue.class
)
@Service
public class DTSensorValueInterceptor {
    @Autowired
    @Lazy
    private DigitalTwinsSensorsModule module;

    /**
     * Runs in both the before-add and before-update phases, so the value's type and the sensor's
     * latest value are refreshed on every save.
     */
    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.BEFORE_ADD,
                    AppEntityInterceptorPhase.BEFORE_UPDATE
            }
    )
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        DTSensorValue value = (DTSensorValue)event.getUserValue();
        // A value without a sensor is rejected before any lookup, which aborts the save.
        if(value.getSensor()==null){
            throw new IllegalArgumentException("missing sensor");
        }
        // Reloads the sensor from the module by id instead of using the reference attached to the
        // value.
        DTSensor sensor = module.findSensorById(value.getSensor().getId()).get();
        DTSensorTypeRef sensorType = sensor.getSensorType();
        value.setSensorType(sensorType);
        sensor.setLatestValue(value);
        module.updateSensor(sensor);

    }

}
