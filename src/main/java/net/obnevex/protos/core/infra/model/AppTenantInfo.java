/*
 * Describes a tenant by id, name, light and dark icons, an app id and name, module refs, disabled
 * capability names and string properties. Setters return this so updates chain, and copy builds a
 * new instance whose collections are fresh containers holding the same elements. Getters hand out
 * the stored collections directly, so copy is what keeps two instances' sets and maps apart.
 */
package net.obnevex.protos.core.infra.model;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import lombok.Getter;

import net.obnevex.protos.core.infra.common.ref.AppModuleRef;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Getter
@TypeScriptModel("Core")
public class AppTenantInfo{
    private String id;
    private String name;
    private String icon;
    private String darkIcon;
    private String appId;
    private String appName;
    private Set<AppModuleRef> modules;
    private Set<String> disabledCapabilities;
    private Map<String,String> properties;

    public AppTenantInfo(){
    }

    public AppTenantInfo(String id, String name, String icon, String darkIcon,String appId, String appName, Set<AppModuleRef> modules,Map<String, String> properties,Set<String> disabledCapabilities) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.darkIcon = darkIcon;
        this.appId = appId;
        this.appName = appName;
        this.modules = modules;
        this.properties = properties;
        this.disabledCapabilities=disabledCapabilities;
    }

    /**
     * Makes new containers but shares their elements; modules becomes a HashSet whatever its
     * source type, while disabledCapabilities keeps insertion order in a LinkedHashSet. A null
     * modules, properties or disabledCapabilities in other makes the collection constructors throw
     * NullPointerException.
     */
    public AppTenantInfo(AppTenantInfo other){
        this.id = other.id;
        this.name = other.name;
        this.appId = other.appId;
        this.appName = other.appName;
        this.icon = other.icon;
        this.darkIcon = other.darkIcon;
        this.modules = new HashSet<>(other.modules);
        this.properties = new HashMap<>(other.properties);
        this.disabledCapabilities=new LinkedHashSet<>(other.disabledCapabilities);
    }
    public AppTenantInfo copy(){
        return new AppTenantInfo(this);
    }

    /**
     * Setters are written by hand so each returns this and calls can be chained.
     */
    public AppTenantInfo setId(String id) {
        this.id = id;
        return this;
    }

    public AppTenantInfo setName(String name) {
        this.name = name;
        return this;
    }

    public AppTenantInfo setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public AppTenantInfo setDarkIcon(String darkIcon) {
        this.darkIcon = darkIcon;
        return this;
    }

    public AppTenantInfo setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public AppTenantInfo setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    /**
     * Returns false when modules is null; otherwise the match depends on how AppModuleRef equality
     * and hashing treat a probe built from the name and a null second value.
     */
    public boolean containsModuleName(String module) {
        return getModules() != null && getModules().contains(new AppModuleRef(module,null));
    }

    public AppTenantInfo setModules(Set<AppModuleRef> modules) {
        this.modules = modules;
        return this;
    }
    /**
     * Returns the stored map itself, so a caller's changes alter this tenant.
     */
    public Map<String, String> getProperties() {
        return properties;
    }

    public Set<String> getDisabledCapabilities() {
        return disabledCapabilities;
    }

    public AppTenantInfo setDisabledCapabilities(Set<String> disabledCapabilities) {
        this.disabledCapabilities = disabledCapabilities;
        return this;
    }

    /**
     * Prints the collections through their own toString, so they appear in their iteration order.
     */
    @Override
    public String toString() {
        return "AppTenantInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", darkIcon='" + darkIcon + '\'' +
                ", appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", modules=" + modules +
                ", properties=" + properties +
                ", disabledCapabilities=" + disabledCapabilities +
                '}';
    }
}
