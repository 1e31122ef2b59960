/*
 * Holds one module's application-wide description: id, display name, bean, version, type and
 * dependency links, with an AppModuleManager used to resolve other modules. It is filled through
 * chained setters that each return this. setDependencies and setEffectiveDependencies must run
 * before getDependencies, getEffectiveDependencies or dependsOn, because both maps start null.
 * Both maps are keyed by AppModuleUtils.uniformModuleId of each dependency's id, the same key form
 * dependsOn looks up, and keep insertion order.
 */
package net.obnevex.protos.core.service.impl.module;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.model.AppModuleType;
import net.obnevex.protos.core.infra.util.AppModuleUtils;
import net.obnevex.protos.core.service.api.AppModuleManager;
import net.obnevex.protos.core.service.api.module.AppGlobalModuleDescriptor;

/**
 * Lombok adds a constructor taking every field in declaration order; the values passed replace the
 * beans and repoIdsImpl initializers, so either may end up null.
 */
@AllArgsConstructor
public class AppGlobalModuleDescriptorImpl implements AppGlobalModuleDescriptor {
    private String id;
    private String name;
    private String beanName;
    private Object bean;
    private Class beanClass;
    private String version;

    private AppModuleManager repo;
    private boolean allDepStringsEvaluated;
    private Map<String, Object> beans = new LinkedHashMap<>();
    @Getter
    private Set<String> repoIdsImpl = new HashSet<>();
    private Map<String, AppGlobalModuleDescriptor> dependencies;
    private Map<String, AppGlobalModuleDescriptor> effectiveDependencies;
    private int dependencyOrder;

    @Getter
    private String repoTypeId;
    private AppModuleType moduleType;

    /**
     * Leaves both dependency maps, dependencyOrder and repoTypeId unset. The display name is
     * computed from id with UPPER_TITLE_CASE formatting and can be replaced later with setName.
     */
    public AppGlobalModuleDescriptorImpl(String id, String beanName, Object bean, Class beanClass, String version, AppModuleType moduleType, AppModuleManager repo) {
        this.id = id;
        this.name = NNameFormat.UPPER_TITLE_CASE.format(id);
        this.beanName = beanName;
        this.bean = bean;
        this.beanClass = beanClass;
        this.version = version;
        this.repo = repo;
        this.moduleType = moduleType;
    }

    @Override
    public AppModuleType getModuleType() {
        return moduleType;
    }

    @Override
    public boolean dependsOn(String otherModule) {
        // Normalizing first makes the repository lookup and the key check use the same key form
        // the dependency maps were built with.
        otherModule = AppModuleUtils.uniformModuleId(otherModule);
        AppGlobalModuleDescriptor otherDescriptor = repo.getGlobalModuleDescriptorsMap().get(otherModule);
        // A module the manager does not know is reported as no dependency, even if its key is
        // present in effectiveDependencies.
        if (otherDescriptor == null) {
            return false;
        }
        // A module never counts as depending on itself; the comparison is against the id held here
        // as stored.
        if (getId().equals(otherModule)) {
            return false;
        }
        // Throws NullPointerException if setEffectiveDependencies has not been called yet.
        return effectiveDependencies.containsKey(otherModule);
    }

    @Override
    public Map<String, Object> getBeans() {
        return Collections.unmodifiableMap(beans);
    }

    /**
     * Live map, unlike getBeans: writes here show through getBeans views already handed out, until
     * setBeans swaps in another map.
     */
    public Map<String, Object> getBeansImpl() {
        return beans;
    }

    public Set<String> getRepoIds() {
        return Collections.unmodifiableSet(getRepoIdsImpl());
    }

    @Override
    public AppModuleRef toRef() {
        return new AppModuleRef(getId(), name);
    }

    public AppGlobalModuleDescriptorImpl setId(String id) {
        this.id = id;
        return this;
    }

    public AppGlobalModuleDescriptorImpl setName(String name) {
        this.name = name;
        return this;
    }

    public AppGlobalModuleDescriptorImpl setBeanName(String beanName) {
        this.beanName = beanName;
        return this;
    }

    public AppGlobalModuleDescriptorImpl setBean(Object bean) {
        this.bean = bean;
        return this;
    }

    public AppGlobalModuleDescriptorImpl setBeanClass(Class beanClass) {
        this.beanClass = beanClass;
        return this;
    }

    public AppGlobalModuleDescriptorImpl setVersion(String version) {
        this.version = version;
        return this;
    }

    public AppGlobalModuleDescriptorImpl setRepo(AppModuleManager repo) {
        this.repo = repo;
        return this;
    }

    public AppGlobalModuleDescriptorImpl setAllDepStringsEvaluated(boolean allDepStringsEvaluated) {
        this.allDepStringsEvaluated = allDepStringsEvaluated;
        return this;
    }

    public AppGlobalModuleDescriptorImpl setBeans(Map<String, Object> beans) {
        this.beans = beans;
        return this;
    }

    /**
     * Rebuilds the map from scratch. If two descriptors normalize to the same id, the later one
     * replaces the earlier value but keeps the earlier position, since LinkedHashMap keeps
     * insertion order on re-put.
     */
    public AppGlobalModuleDescriptorImpl setDependencies(Collection<AppGlobalModuleDescriptor> dependencies) {
        this.dependencies = new LinkedHashMap<>();
        for (AppGlobalModuleDescriptor dependency : dependencies) {
            this.dependencies.put(AppModuleUtils.uniformModuleId(dependency.getId()), dependency);
        }
        return this;
    }

    /**
     * Same rebuild rule as setDependencies; these keys are what dependsOn tests.
     */
    public AppGlobalModuleDescriptorImpl setEffectiveDependencies(Collection<AppGlobalModuleDescriptor> allDependencies) {
        this.effectiveDependencies = new LinkedHashMap<>();
        for (AppGlobalModuleDescriptor dependency : allDependencies) {
            this.effectiveDependencies.put(AppModuleUtils.uniformModuleId(dependency.getId()), dependency);
        }
        return this;
    }

    public AppGlobalModuleDescriptorImpl setDependencyOrder(int dependencyOrder) {
        this.dependencyOrder = dependencyOrder;
        return this;
    }

    @Override
    public String toString() {
        return "AppGlobalModuleDescriptorImpl{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getBeanName() {
        return beanName;
    }

    @Override
    public Object getBean() {
        return bean;
    }

    @Override
    public Class getBeanClass() {
        return beanClass;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public int getDependencyOrder() {
        return dependencyOrder;
    }

    @Override
    public List<AppGlobalModuleDescriptor> getDependencies() {
        // Returns a fresh copy on each call, so callers may modify it without touching this
        // descriptor.
        return new ArrayList<>(dependencies.values());
    }

    @Override
    public List<AppGlobalModuleDescriptor> getEffectiveDependencies() {
        return new ArrayList<>(effectiveDependencies.values());
    }
}
