/*
 * Maps one placement of a file within a drive's tree: its parent, the ordered ancestor chain, the
 * drive and classifier it falls under, its parent and full paths, and its name, keyed by a string
 * id. The hand-written equals and hashCode take precedence over those Lombok's @Data would
 * generate, and both cover every field.
 */
package net.obnevex.protos.files.dal.jpa.entity;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.AttributeOverrides;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.util.List;
import java.util.Objects;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.decorator.WithId;

@Entity(name = "FsFileEntity")
@Table(name = "FsFileEntity")
@ForModule("Files")
@Data
public class JpaFsFileEntity implements WithId {
    private boolean root;
    private String parentId;
    /**
     * Stored in a separate collection table keyed to this entity rather than as a column of the
     * entity's own row.
     */
    @ElementCollection
    private List<String> ancestorIds;
    /**
     * This reference and the classifier reference below embed the same type, so without distinct
     * prefixes both would map to identical column names, and their id and name columns would also
     * clash with this entity's own id and name fields.
     */
    @Embedded
    @AttributeOverrides({
            @AttributeOverride(name = "id", column = @Column(name = "drive.id")),
            @AttributeOverride(name = "name", column = @Column(name = "drive.name")),
            @AttributeOverride(name = "shortName", column = @Column(name = "drive.short_name")),
            @AttributeOverride(name = "photo", column = @Column(name = "drive.photo")),
            @AttributeOverride(name = "refType", column = @Column(name = "drive.ref_type")),
    })   private JpaAppEntityRefEmbeddable drive;
    @Embedded
    @AttributeOverrides({
            @AttributeOverride(name = "id", column = @Column(name = "classifier.id")),
            @AttributeOverride(name = "name", column = @Column(name = "classifier.name")),
            @AttributeOverride(name = "shortName", column = @Column(name = "classifier.short_name")),
            @AttributeOverride(name = "photo", column = @Column(name = "classifier.photo")),
            @AttributeOverride(name = "refType", column = @Column(name = "classifier.ref_type")),
    })   private JpaAppEntityRefEmbeddable classifier;
    private String parentPath;
    private String fullPath;
    private String name;
    /**
     * No generator is declared, so the caller must set the id before the entity is persisted.
     */
    @Id
    private String id;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        JpaFsFileEntity that = (JpaFsFileEntity) o;
        // ancestorIds is compared with List.equals, so the same ancestors in a different order
        // make two instances unequal.
        return root == that.root && Objects.equals(parentId, that.parentId) && Objects.equals(ancestorIds, that.ancestorIds) && Objects.equals(drive, that.drive) && Objects.equals(classifier, that.classifier) && Objects.equals(parentPath, that.parentPath) && Objects.equals(fullPath, that.fullPath) && Objects.equals(name, that.name) && Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so changing any of them after the
        // instance is placed in a hash-based set or map leaves it filed under its old hash.
        return Objects.hash(root, parentId, ancestorIds, drive, classifier, parentPath, fullPath, name, id);
    }
}
