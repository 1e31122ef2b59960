/*
 * Embeddable value holding one package dependency as string fields, stored in the owning entity's
 * table.
 */
package net.obnevex.protos.modules.nuts.enterprise.dal.jpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.Embeddable;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.converter.StringArrayConverter;

@Embeddable
@Data
public class JpaPackageDependencyEmbeddable {
    /**
     * This is the only field with an explicit column name.
     */
    @Column(name = "pkg_dep_full")
    private String full;
    private String groupId;
    private String artifactId;
    private String classifier;
    private String version;
    private String scope;
    private String optional;
    /**
     * The converter turns the whole array into one column value, so exclusions need no separate
     * table.
     */
    @Convert(converter = StringArrayConverter.class)
    private String[] exclusions;
}
