/*
 * Declares a service interface that has no methods of its own.
 */
package net.obnevex.protos.core.service.api;

public interface AppConfigModuleService {

}
