/*
 * Flattens a dependency into plain strings. The no-argument constructor leaves every field null
 * for the setters to fill. The NDependency constructor copies each part, reading the version's
 * value and turning the exclusions into strings.
 */
package net.obnevex.protos.modules.nuts.enterprise.infra.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.nuts.artifact.NDependency;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@TypeScriptModel("NutsEnterprise")
public class PackageDependency {
    private String full;
    private String groupId;
    private String artifactId;
    private String classifier;
    private String version;
    private String scope;
    private String optional;
    private String[] exclusions;

    public PackageDependency(){

    }

    public PackageDependency(NDependency d) {
        this.full = d.fullName();
        this.artifactId = d.artifactId();
        this.groupId = d.groupId();
        this.classifier = d.classifier();
        this.version = d.version().value();
        this.optional = d.optional();
        this.scope = d.scope();
        // Each exclusion becomes its toString form, so an empty exclusion list gives an empty
        // array.
        this.exclusions = d.exclusions().stream().map(Object::toString).toArray(String[]::new);
    }
}
