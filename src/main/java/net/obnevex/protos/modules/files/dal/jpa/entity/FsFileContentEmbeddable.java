/*
 * Holds the columns describing a file's stored content as one embeddable value, with Lombok
 * generating accessors, equals and hashCode over all fields.
 */
package net.obnevex.protos.modules.files.dal.jpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;

import lombok.Data;

/**
 * Content-related fields of a file.
 * This class is embedded into FsFileInfo.
 */
@Data
@Embeddable
public class FsFileContentEmbeddable {
    /**
     * Column names are short because the embedding entity prefixes them, so in FsFileInfo this
     * field maps to content_id.
     */
    @Column(name = "id")
    private String contentId;
    @Column(name = "compressed")
    private Boolean contentCompressed;
    @Column(name = "compression_algo")
    private String contentCompressionAlgo;
    @Column(name = "stored_size")
    private Long contentStoredSize;
    @Column(name = "original_size")
    private Long contentOriginalSize;
    @Column(name = "type")
    private String contentType;
    @Column(name = "file_name")
    private String fileName;
    @Column(name = "volume")
    private String contentVolume;
    @Column(name="thumbnailId")
    private String thumbnailContentId;

}
