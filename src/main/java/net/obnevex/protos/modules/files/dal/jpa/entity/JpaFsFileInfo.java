/*
 * Maps a file or folder record as the FsFileInfo entity, combining location entries, stored
 * content, flags, permissions and linked property entities. Entries and properties are fetched
 * eagerly, so reading them never triggers a later lazy load.
 */
package net.obnevex.protos.modules.files.dal.jpa.entity;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.JoinTable;
import jakarta.persistence.OneToMany;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppPermissionsInfoEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

import org.hibernate.annotations.EmbeddedColumnNaming;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity(name = "FsFileInfo")
@ForModule("Files")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaFsFileInfo extends JpaAppEntity {
    /**
     * Each element is a JpaFsFileEntryEmbeddable row in a collection table, letting one file info
     * hold several locations.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    private List<JpaFsFileEntryEmbeddable> entries;
    @Embedded
    @EmbeddedColumnNaming("content_%s")
    private FsFileContentEmbeddable content;
    private boolean folder;
    private boolean hideFolderIfEmpty;
    private boolean broken;
    @Embedded
    @EmbeddedColumnNaming("perms_%s")
    private JpaAppPermissionsInfoEmbeddable permissions;
    /**
     * SUBSELECT loads properties for all file infos from one query with one extra select, rather
     * than one select per file.
     */
    @OneToMany(fetch = FetchType.EAGER)
    @Fetch(FetchMode.SUBSELECT)
    @JoinTable(name = "fs_file_info_properties")
    private List<JpaFsFileInfoPropertyEntity> properties;
}
