package net.obnevex.protos.modules.grc.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.modules.grc.infra.entity.GrcControl;
import net.obnevex.protos.modules.grc.infra.query.GrcControlQuery;
import net.obnevex.protos.modules.grc.infra.ref.GrcControlRef;
import net.obnevex.protos.modules.grc.service.api.GrcModule;
import net.obnevex.protos.modules.grc.service.impl.entity.GrcControlService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppModule(name = "Grc", moduleType = AppModuleType.MAIN, dependencies = {"Users", "Identities", "Locations"})
@PulledUp
public class GrcModuleImpl implements GrcModule {
    @Autowired
    private GrcControlService controlService;
            @Override
@Generated
    public GrcControl addControl(GrcControl value) {
    return controlService.addControl(value);
    }

@Override
@Generated
    public GrcControl updateControl(GrcControl value) {
    return controlService.updateControl(value);
    }

@Override
@Generated
    public boolean removeControl(String id, RemoveStrategy removeStrategy) {
    return controlService.removeControl(id, removeStrategy);
    }

@Override
@Generated
    public Map<String, Boolean> removeControls(String[] ids) {
    return controlService.removeControls(ids);
    }

@Override
@Generated
    public NOptional<GrcControlRef> findControlRefByName(String name) {
    return controlService.findControlRefByName(name);
    }

@Override
@Generated
    public NOptional<GrcControlRef> findControlRefById(String id) {
    return controlService.findControlRefById(id);
    }

@Override
@Generated
    public NOptional<GrcControl> findControlById(String id) {
    return controlService.findControlById(id);
    }

@Override
@Generated
    public NOptional<GrcControl> findControlByRef(GrcControlRef ref) {
    return controlService.findControlByRef(ref);
    }

@Override
@Generated
    public NOptional<GrcControl> findControlByName(String name) {
    return controlService.findControlByName(name);
    }

@Override
@Generated
    public NOptional<GrcControl> findControlByShortName(String name) {
    return controlService.findControlByShortName(name);
    }

@Override
@Generated
    public List<GrcControlRef> findControlRefsByQuery(GrcControlQuery query) {
    return controlService.findControlRefsByQuery(query);
    }

@Override
@Generated
    public List<GrcControl> findControlsByQuery(GrcControlQuery query) {
    return controlService.findControlsByQuery(query);
    }

@Override
@Generated
    public NCreated<GrcControl> findOrCreateControl(String idOrName) {
    return controlService.findOrCreateControl(idOrName);
    }

@Override
@Generated
    public NOptional<AppTreeNode<GrcControl>> findControlNode(String id) {
    return controlService.findControlNode(id);
    }

@Override
@Generated
    public List<AppTreeNode<GrcControlRef>> findControlsRefsTreeByQuery(GrcControlQuery query) {
    return controlService.findControlsRefsTreeByQuery(query);
    }

@Override
@Generated
    public List<AppTreeNode<GrcControl>> findControlsTreeByQuery(GrcControlQuery query) {
    return controlService.findControlsTreeByQuery(query);
    }

@Override
@Generated
    public List<AppTreeNode<GrcControlRef>> findControlRefsTreeByQuery(GrcControlQuery query) {
    return controlService.findControlRefsTreeByQuery(query);
    }


}
