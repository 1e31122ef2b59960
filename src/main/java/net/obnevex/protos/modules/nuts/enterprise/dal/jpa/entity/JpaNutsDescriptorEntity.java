/*
 * JPA entity, named NutsDescriptorEntity in queries, that stores one package descriptor. The
 * package id and descriptor info are flattened into the entity's own table, the dependencies go
 * into a separate collection table, and the raw map is kept as text. Equality also covers the
 * fields inherited from JpaAppEntity.
 */
package net.obnevex.protos.modules.nuts.enterprise.dal.jpa.entity;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.JoinColumn;

import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.modules.nuts.enterprise.dal.jpa.converter.RawMapConverter;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@Entity(name = "NutsDescriptorEntity")
public class JpaNutsDescriptorEntity extends JpaAppEntity {
    @Embedded
    private JpaPackageIdEmbeddable packageId;
    /**
     * Loaded eagerly with every descriptor; rows in package_dependencies link back through the
     * discriptor_id column, spelled as written.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(
            name = "package_dependencies",
            joinColumns = @JoinColumn(name = "discriptor_id")
    )
    private List<JpaPackageDependencyEmbeddable> dependencies;
    @Embedded
    private JpaPackageDescriptorInfoEmbeddable info;

    /**
     * Raw-typed map that RawMapConverter turns into a TEXT column value and back.
     */
    @Convert(converter = RawMapConverter.class)
    @Column(columnDefinition = "TEXT", name = "raw")
    private Map raw;
}
