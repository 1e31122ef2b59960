/*
 * Spring service that exposes the action store to callers as plain metadata. Each definition the
 * store finds is copied into a WkfMetaDataImpl holding only its name, group and parameter map, so
 * callers never receive the runnable action itself.
 */
package net.obnevex.protos.extensions.workflow.common.serviceimpl;

import java.util.List;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.extensions.infra.model.task.WkfMetaData;
import net.obnevex.protos.extensions.infra.model.task.WkfMetaDataImpl;
import net.obnevex.protos.extensions.infra.query.WkfActionQuery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WkfActionCommonService {
  @Autowired private WkfActionDefinitionStore store;

  public List<WkfMetaDataImpl> findActions(WkfActionQuery query) {
    return store.findActions(query).stream()
        .map(x -> new WkfMetaDataImpl(x.getName(), x.getGroup(), x.getParams()))
        .toList();
  }

  public NOptional<WkfMetaDataImpl> findActionByName(String name) {
    var found = store.findActionByName(name);
    if (!found.isPresent()) {
      // Uses the same NOptional.of call the store uses to wrap a missing map entry, so callers
      // test the result with isPresent as done just above.
      return NOptional.of(null);
    }
    // For a FlattenedWkfActionDefinition the metadata is the definition itself. For a
    // WkfActionDefinitionImpl it is the object given to its constructor.
    NOptional<WkfMetaData> metadata = NOptional.of(found.get().getMetaData());
    return NOptional.of(new WkfMetaDataImpl(metadata.get().getName(), metadata.get().getGroup(), metadata.get().getParams()));
  }

  public List<String> findAllActionGroups() {
    return store.findActionGroups();
  }
}
