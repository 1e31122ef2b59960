/*
 * Contract for a handler that receives entity interceptor events and reports a module string.
 */
package net.obnevex.protos.core.service.api.entity;

import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;

public interface AppEntityInterceptorBase {
    String getModule();
    void interceptEntity(AppInterceptorEvent event);
}
