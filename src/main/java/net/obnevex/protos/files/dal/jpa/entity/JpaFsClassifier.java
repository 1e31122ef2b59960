/*
 * Maps a Files-module classifier as a tree entity tied to a drive. It keeps a copy of that drive's
 * reference fields in its own row, plus a type, a pattern string and a user read-only flag.
 * Because callSuper is set, equality combines these fields with the superclass's.
 */
package net.obnevex.protos.files.dal.jpa.entity;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.AttributeOverrides;
import jakarta.persistence.Column;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

@Entity(name = "FsClassifier")
@Table(name = "FsClassifier")
@ForModule("Files")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaFsClassifier extends JpaAppTreeEntity {
    @Embedded
    @AttributeOverrides({
            // Each of the five reference attributes is remapped to its own drive.-prefixed column;
            // an attribute left out here would fall back to the embeddable's default column name.
            @AttributeOverride(name = "id", column = @Column(name = "drive.id")),
            @AttributeOverride(name = "name", column = @Column(name = "drive.name")),
            @AttributeOverride(name = "shortName", column = @Column(name = "drive.short_name")),
            @AttributeOverride(name = "photo", column = @Column(name = "drive.photo")),
            @AttributeOverride(name = "refType", column = @Column(name = "drive.ref_type")),
    })   private JpaAppEntityRefEmbeddable drive;
    private String type;
    private String pattern;
    private boolean userReadOnly;
}
