/*
 * Holds the Customers module's settings, a reference pattern string and a counter, with
 * Lombok-generated accessors, and is marked for TypeScript export.
 */
package net.obnevex.protos.customers.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.AppModuleConfig;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.model.info.AppModuleConfigModel;

@AppModuleConfig(
        module = "Customers"
)
@TypeScriptModel("Customers")
@Data
public class InvcCustomersConfigModel implements AppModuleConfigModel{
    private String customerRefPattern;
    /**
     * This is a primitive long, so an unset counter reads as 0, not null.
     */
    private long customerRefCounter;
}
