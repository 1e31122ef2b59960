/*
 * Maps a file or folder record of the Files module: its tree placements, embedded content
 * metadata, folder and status flags, owner permissions and a list of properties. Placements and
 * properties are child rows that are saved, merged and deleted together with the record and loaded
 * eagerly whenever it is.
 */
package net.obnevex.protos.files.dal.jpa.entity;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.AttributeOverrides;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.dal.jpa.common.JpaAppPermissionsInfoEmbeddable;
import net.obnevex.protos.core.dal.jpa.common.JpaAppPropertyEntity;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.infra.decorator.ForModule;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity(name = "FsFileInfo")
@Table(name = "FsFileInfo")
@ForModule("Files")
@Data
@EqualsAndHashCode(callSuper = true)
public class JpaFsFileInfo extends JpaAppEntity {
    /**
     * With no mappedBy or join column, this unidirectional list is linked through a join table by
     * default; cascade ALL makes persisting, merging or removing the record do the same to each
     * placement.
     */
    @OneToMany(cascade = {CascadeType.ALL}, fetch = FetchType.EAGER
    )
    private List<JpaFsFileEntity> entries;

    @Embedded
    private FsFileContentEmbeddable content;
    private boolean folder;
    private boolean hideFolderIfEmpty;
    private boolean broken;

    /**
     * The override names refer to attributes of the permissions embeddable and give each of them a
     * perm_owner_ column in this table.
     */
    @Embedded
    @AttributeOverrides({
            @AttributeOverride(name = "id", column = @Column(name = "perm_owner_id")),
            @AttributeOverride(name = "name", column = @Column(name = "perm_owner_name")),
            @AttributeOverride(name = "shortName", column = @Column(name = "perm_owner_shortname")),
            @AttributeOverride(name = "photo", column = @Column(name = "perm_owner_photo")),
            @AttributeOverride(name = "refType", column = @Column(name = "perm_owner_reftype")),


    })
    private JpaAppPermissionsInfoEmbeddable permissions;

    /**
     * Subselect fetching loads the properties of all records returned by a query with one extra
     * query, instead of joining them into the main select alongside the eager entries list.
     */
    @OneToMany(cascade = {CascadeType.ALL}, fetch = FetchType.EAGER
    )
    @Fetch(FetchMode.SUBSELECT)
    private List<JpaAppPropertyEntity> properties;
}
