/*
 * Routes JSON calls to AppDynamicCallService beans by endpoint name. The endpoint-to-service map
 * is built on the first resolveService call from the injected list and then reused; callJson
 * resolves the service, sends it the argument as a JSON string and converts the raw result to the
 * requested type.
 */
package net.obnevex.protos.core.service.impl.util.json;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.util.JsonUtils;
import net.obnevex.protos.core.service.spi.AppDynamicCallService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class AppDynamicJsonHelper {
    @Autowired(required = false)
    @Lazy(true)
    private List<AppDynamicCallService> services;
    private Map<String, AppDynamicCallService> servicesMap;

    public NOptional<AppDynamicCallService> resolveService(String endPoint) {
        if (servicesMap == null) {
            Map<String, AppDynamicCallService> newServicesMap = new HashMap<>();
            // Injection is optional, so with no services the map stays empty and every lookup is
            // empty.
            if (services != null) {
                for (AppDynamicCallService s : services) {
                    for (String ep : s.getEndPoints()) {
                        AppDynamicCallService o = newServicesMap.get(ep);
                        // Two services claiming one endpoint abort the build before servicesMap is
                        // assigned, so the next lookup rebuilds and fails again.
                        if (o != null) {
                            throw new IllegalArgumentException("Duplicate Mapping AppDynamicCallService " + ep);
                        }
                        newServicesMap.put(ep, s);
                    }
                }
            }
            this.servicesMap = newServicesMap;
        }
        AppDynamicCallService s = servicesMap.get(endPoint);
        if (s != null) {
            return NOptional.of(s);
        }
        return NOptional.ofNamedEmpty("AppDynamicCallService " + endPoint);
    }

    public <T> T callJson(String endpoint, Object jsonObject, Class<T> resultType) {
        ObjectMapper om = JsonUtils.newObjectMapper();
        // A null argument is sent as the literal JSON text null.
        Object r = resolveService(endpoint).get().callJson(endpoint, jsonObject == null ? "null" : om.valueToTree(jsonObject).toString());
        if (r == null) {
            return null;
        }
        // Going through a JSON string lets any result object be mapped onto resultType.
        String json = JsonUtils.toJson(r);
        return JsonUtils.fromJson(json, resultType);
    }
}
