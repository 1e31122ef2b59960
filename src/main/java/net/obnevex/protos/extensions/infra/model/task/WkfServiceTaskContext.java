/*
 * Mutable Lombok bean naming a service and a method, with parameter values and their type names in
 * two string-keyed maps.
 */
package net.obnevex.protos.extensions.infra.model.task;

import java.util.Map;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Data
public class WkfServiceTaskContext {
    private String serviceName;
    private String methodName;
    private Map<String, String> paramTypes;
    private Map<String, Object> params;
}
