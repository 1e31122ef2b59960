package net.obnevex.protos.core.service.impl.entity;

import java.util.logging.Level;

import lombok.extern.java.Log;

import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.model.RemoveStrategy;

/**
 * Repairs name clashes found by AppEntityManager.checkModuleDuplicates: the entity met first is
 * kept and each later one with the same unique name is hard-deleted.
 */
@Log
public class HardDeleteCheckDuplicatesErrorHandler implements AppCheckDuplicatesErrorHandler {

    @Override
    public void onDuplicateEntity(Object newInstance, Object visitedInstance, String module, String entityName) {
        String id = ((WithId) newInstance).getId();
        log.log(Level.WARNING, "[" + module + "] " + entityName + " " + id + " duplicates " + ((WithId) visitedInstance).getId() + " : hard delete");
        App.getBean(AppEntityManager.class).get()
                .findGenericEntityServiceByEntityName(entityName).get()
                .remove(id, RemoveStrategy.HARD);
    }
}
