/*
 * Callback for same-name entity clashes; the default ignores every report.
 */
package net.obnevex.protos.core.service.impl.entity;

public interface AppCheckDuplicatesErrorHandler {
    default void onDuplicateEntity(Object newInstance, Object visitedInstance, String module, String entityName){

    }
}
