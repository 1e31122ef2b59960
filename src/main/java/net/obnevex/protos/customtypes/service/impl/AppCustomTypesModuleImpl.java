package net.obnevex.protos.customtypes.service.impl;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.GeneratorForce;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.customtypes.infra.entity.AppCustomListType;
import net.obnevex.protos.customtypes.infra.model.AppCustomTypesConfigModel;
import net.obnevex.protos.customtypes.infra.query.AppCustomListTypeQuery;
import net.obnevex.protos.customtypes.infra.ref.AppCustomListTypeRef;
import net.obnevex.protos.customtypes.service.api.AppCustomTypesModule;
import net.obnevex.protos.customtypes.service.impl.entity.AppCustomListTypeService;
import net.obnevex.protos.customtypes.service.impl.entity.AppCustomTypesConfigModuleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@GeneratorForce
@AppModule(name = "CustomTypes",moduleType = AppModuleType.UNIT
)@PulledUp
public class AppCustomTypesModuleImpl implements AppCustomTypesModule {

    @Autowired
    private AppCustomListTypeService customListTypeService;
    @Autowired
    private AppCustomTypesConfigModuleService settings;

    @Generated
    @Override
    public AppCustomListType addCustomListType(AppCustomListType value) {
        return customListTypeService.addCustomListType(value);
    }

    @Generated
    @Override
    public AppCustomListType updateCustomListType(AppCustomListType value) {
        return customListTypeService.updateCustomListType(value);
    }

    @Generated
    @Override
    public boolean removeCustomListType(String id, RemoveStrategy removeStrategy) {
        return customListTypeService.removeCustomListType(id, removeStrategy);
    }

    @Generated
    @Override
    public Map<String, Boolean> removeCustomListTypes(String[] ids) {
        return customListTypeService.removeCustomListTypes(ids);
    }

    @Generated
    @Override
    public NOptional<AppCustomListTypeRef> findCustomListTypeRefByName(String name) {
        return customListTypeService.findCustomListTypeRefByName(name);
    }

    @Generated
    @Override
    public NOptional<AppCustomListTypeRef> findCustomListTypeRefById(String id) {
        return customListTypeService.findCustomListTypeRefById(id);
    }

    @Generated
    @Override
    public NOptional<AppCustomListType> findCustomListTypeById(String id) {
        return customListTypeService.findCustomListTypeById(id);
    }

    @Generated
    @Override
    public NOptional<AppCustomListType> findCustomListTypeByRef(AppCustomListTypeRef ref) {
        return customListTypeService.findCustomListTypeByRef(ref);
    }

    @Generated
    @Override
    public NOptional<AppCustomListType> findCustomListTypeByName(String name) {
        return customListTypeService.findCustomListTypeByName(name);
    }

    @Generated
    @Override
    public List<AppCustomListTypeRef> findCustomListTypeRefsByQuery(AppCustomListTypeQuery query) {
        return customListTypeService.findCustomListTypeRefsByQuery(query);
    }

    @Generated
    @Override
    public List<AppCustomListType> findCustomListTypesByQuery(AppCustomListTypeQuery query) {
        return customListTypeService.findCustomListTypesByQuery(query);
    }

    @Generated
    @Override
    public AppPaginated<AppCustomListType> findPaginatedCustomListTypesByQuery(AppCustomListTypeQuery query) {
        return customListTypeService.findPaginatedCustomListTypesByQuery(query);
    }

    @Generated
    @Override
    public List<AppTreeNode<AppCustomListTypeRef>> findCustomListTypeRefsTreeByQuery(AppCustomListTypeQuery query) {
        return customListTypeService.findCustomListTypeRefsTreeByQuery(query);
    }

    @Generated
    @Override
    public NOptional<AppTreeNode<AppCustomListType>> findCustomListTypeNode(String id) {
        return customListTypeService.findCustomListTypeNode(id);
    }

    @Generated
    @Override
    public List<AppTreeNode<AppCustomListType>> findCustomListTypesTreeByQuery(AppCustomListTypeQuery query) {
        return customListTypeService.findCustomListTypesTreeByQuery(query);
    }

    @Generated
    @Override
    public NCreated<AppCustomListType> findOrCreateCustomListType(String path) {
        return customListTypeService.findOrCreateCustomListType(path);
    }

    @Generated
    @Override
    public AppCustomTypesConfigModel updateModuleConfig(AppCustomTypesConfigModel value) {
        return settings.updateModuleConfig(value);
    }

    @Generated
    @Override
    public AppCustomTypesConfigModel findModuleConfig() {
        return settings.findModuleConfig();
    }
}
