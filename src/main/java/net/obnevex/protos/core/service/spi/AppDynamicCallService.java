/*
 * Lists end point names and calls a named service with a JSON parameter string.
 */
package net.obnevex.protos.core.service.spi;

public interface AppDynamicCallService {

    String[] getEndPoints();

    Object callJson(String service, String jsonParams);

}
