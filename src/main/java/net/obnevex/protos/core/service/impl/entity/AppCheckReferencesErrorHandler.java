/*
 * Callback for broken entity references; the default ignores every report.
 */
package net.obnevex.protos.core.service.impl.entity;

public interface AppCheckReferencesErrorHandler {

    default void onInvalidReference(Object value, Object source, String path, String module, String entityName){

    }
}
