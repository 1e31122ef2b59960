/*
 * Query that selects modules by a name array, an all flag and a dependency flag; setters return
 * this so calls can be chained. Equality compares the array by content.
 */
package net.obnevex.protos.core.service.api.module;

import java.util.Arrays;
import java.util.Objects;

import lombok.Getter;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel(value = "Core")
@Getter
public class AppModuleRefBundleQuery {
    private String[] modules;
    /**
     * Boxed Booleans, so either flag can also be null; equals and hashCode treat null as a
     * distinct value.
     */
    private Boolean all;
    private Boolean withDependencies;

    public AppModuleRefBundleQuery setModules(String[] modules) {
        // Keeps the caller's array as given, so later changes to that array alter this query's
        // equality and hash.
        this.modules = modules;
        return this;
    }

    public AppModuleRefBundleQuery setAll(Boolean all) {
        this.all = all;
        return this;
    }

    public AppModuleRefBundleQuery setWithDependencies(Boolean withDependencies) {
        this.withDependencies = withDependencies;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppModuleRefBundleQuery that = (AppModuleRefBundleQuery) o;
        return Arrays.equals(modules, that.modules) && Objects.equals(all, that.all) && Objects.equals(withDependencies, that.withDependencies);
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(all, withDependencies);
        // Arrays.hashCode hashes array contents to match the content comparison in equals, whereas
        // passing the array to Objects.hash would hash its identity.
        result = 31 * result + Arrays.hashCode(modules);
        return result;
    }
}
