/*
 * Mutable, chainable builder for AppIdInfo: callers set names, string properties and module
 * levels, and build copies them into a new AppIdInfo. Every typed setter funnels into set(String,
 * String), which stores values as text. Limits such as maxUsers are plain properties, where
 * Integer.MAX_VALUE means unlimited.
 */
package net.obnevex.protos.multitenancy.infra.model;

import java.util.HashMap;
import java.util.Map;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NLiteral;

public class AppIdInfoBuilder {
    private String id;
    private String name;
    private String shortName;
    private String longName;
    private Map<String, String> properties;
    private Map<String,Integer> modules;

    public String getId() {
        return id;
    }

    public AppIdInfoBuilder setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public AppIdInfoBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public String getShortName() {
        return shortName;
    }

    public AppIdInfoBuilder setShortName(String shortName) {
        this.shortName = shortName;
        return this;
    }

    public String getLongName() {
        return longName;
    }

    public AppIdInfoBuilder setLongName(String longName) {
        this.longName = longName;
        return this;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public AppIdInfoBuilder setProperties(Map<String, String> properties) {
        this.properties = properties;
        return this;
    }


    /**
     * Wraps the raw text, or null when there are no properties or no such key, so callers pick the
     * parsing and fallback, as in get("maxUsers").asInt().orElse(0).
     */
    public NLiteral get(String k){
        return NLiteral.of(properties==null?null:properties.get(k));
    }

    public AppIdInfoBuilder setUnlimitedInt(String k){
        return set(k, Integer.MAX_VALUE);
    }

    public AppIdInfoBuilder setMaxUsers(int k){
        return set("maxUsers",k);
    }
    public AppIdInfoBuilder setUnlimitedUsers(){
        return setMaxUsers(Integer.MAX_VALUE);
    }
    public AppIdInfoBuilder setMaxManagedInstitutions(int k){
        return set("maxManagedInstitutions",k);
    }

    public AppIdInfoBuilder setUnlimitedManagedInstitutions(){
        return setMaxManagedInstitutions(Integer.MAX_VALUE);
    }

    /**
     * Numbers and booleans are stored via String.valueOf, so set("x", 2.5) stores "2.5" and
     * set("maxUsers", 10) stores "10".
     */
    public AppIdInfoBuilder set(String k, int v){
        return set(k,String.valueOf(v));
    }

    public AppIdInfoBuilder set(String k, double v){
        return set(k,String.valueOf(v));
    }

    public AppIdInfoBuilder set(String k, boolean v){
        return set(k,String.valueOf(v));
    }

    /**
     * Creates the map on first use; a repeated key replaces the earlier value.
     */
    public AppIdInfoBuilder set(String k, String v){
        if(properties==null){
            properties=new HashMap<>();
        }
        properties.put(k,v);
        return this;
    }

    /**
     * The map is created even when a blank name is skipped. A module added twice keeps its last
     * level, so adding it as required and then as advanced gives 2.
     */
    public AppIdInfoBuilder addModule(String module,int level){
        if(modules==null){
            modules=new HashMap<>();
        }
        if(!NBlankable.isBlank(module)) {
            modules.put(module, level);
        }
        return this;
    }

    /**
     * Required modules get level 0 here, recommended get 1 and advanced get 2.
     */
    public AppIdInfoBuilder addRequiredModules(String ... modules){
        for (String module : modules) {
            addModule(module,0);
        }
        return this;
    }
    public AppIdInfoBuilder addRecommendedModules(String ... modules){
        for (String module : modules) {
            addModule(module,1);
        }
        return this;
    }
    public AppIdInfoBuilder addAdvancedModules(String ... modules){
        for (String module : modules) {
            addModule(module,2);
        }
        return this;
    }

    /**
     * Properties are copied into a fresh map, so later set calls on this builder do not reach the
     * result. The modules map is passed to setModules as is, or an empty map when none were added.
     */
    public AppIdInfo build() {
        AppIdInfo info = new AppIdInfo();
        info.setId(id);
        info.setName(name);
        info.setShortName(shortName);
        info.setLongName(longName);
        info.setProperties(new HashMap<>());
        if (properties != null) {
            info.getProperties().putAll(properties);
        }
        if(modules!=null){
            info.setModules(modules);
        }else{
            info.setModules(new HashMap<>());
        }

        return info;
    }
}
