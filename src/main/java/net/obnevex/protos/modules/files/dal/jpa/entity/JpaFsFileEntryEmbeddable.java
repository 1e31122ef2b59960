package net.obnevex.protos.modules.files.dal.jpa.entity;

import jakarta.persistence.Convert;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.converter.AppStringListConverter;
import net.obnevex.protos.core.infra.decorator.ForModule;

import org.hibernate.annotations.EmbeddedColumnNaming;

/**
 * Location information of a file entry.
 * This class is embedded as an element collection into FsFileInfo.
 */
@ForModule("Files")
@Embeddable
@Data
public class JpaFsFileEntryEmbeddable {
    /**
     * indicate whether this file is a root element (no parent)
     */
    private boolean root;
    private String parentId;

    /**
     * The converter stores the whole ancestor list in one column rather than a separate table.
     */
    @Convert(converter = AppStringListConverter.class)
    private List<String> ancestorIds;

    /**
     * Drive and classifier share one embeddable type, so the distinct drive_ and classifier_
     * prefixes keep their columns apart.
     */
    @Embedded
    @EmbeddedColumnNaming("drive_%s")
    private JpaAppEntityRefEmbeddable drive;

    @Embedded
    @EmbeddedColumnNaming("classifier_%s")
    private JpaAppEntityRefEmbeddable classifier;

    /**
     * the parent path
     */
    private String parentPath;

    /**
     * the full path
     */
    private String fullPath;

    private String name;

}
