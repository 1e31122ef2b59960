/*
 * Holds a file's stored-content metadata, covering identifiers, compression, sizes, type and
 * volume, as columns embedded in the owning entity's table, with Lombok-generated accessors and
 * value equality.
 */
package net.obnevex.protos.files.dal.jpa.entity;

import jakarta.persistence.Embeddable;

import lombok.Data;

@Embeddable
@Data
public class FsFileContentEmbeddable {
    private String contentId;

    private Boolean contentCompressed;
    private String contentCompressionAlgo;
    private Long contentStoredSize;
    private Long contentOriginalSize;
    private String contentType;
    private String fileName;
    private String contentVolume;
    private String thumbnailContentId;
}
