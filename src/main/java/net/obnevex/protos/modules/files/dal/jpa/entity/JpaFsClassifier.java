package net.obnevex.protos.modules.files.dal.jpa.entity;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppTreeEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * JPQL queries must use the entity name FsClassifier, not the class name. Equality includes the
 * inherited tree fields. The drive reference maps to drive_-prefixed columns.
 */
@Entity(name = "FsClassifier")
@ForModule("Files")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaFsClassifier extends JpaAppTreeEntity {
    /**
     * reference to the drive as implemented in FsDrive.
     */
    @Embedded
    @EmbeddedColumnNaming("drive_%s")
    private JpaAppEntityRefEmbeddable drive;

    /**
     * content type of the classifier
     */
    private String type;


    /**
     * pattern identifying the files that belong
     * to the current classifier
     */
    private String pattern;

    /**
     * specify if all files belonging to the classifier is readonly to the user
     */
    private boolean userReadOnly;
}
