/*
 * Describes stored file content: its id, compression flag and algorithm, stored and original
 * sizes, content type, file name, volume and thumbnail content id. A copy can come from the copy
 * constructor or from copy(), which uses Object.clone, and copyFrom overwrites this instance in
 * place. All three copy field references only. names() reports which of the content fields
 * currently hold a value.
 */
package net.obnevex.protos.modules.files.infra.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import lombok.Data;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Files")
public class FsFileContent implements Serializable, Cloneable {
    private String contentId;
    private Boolean contentCompressed;
    private String contentCompressionAlgo;
    private Long contentStoredSize;
    private Long contentOriginalSize;
    private String contentType;
    private String fileName;
    private String contentVolume;
    private String thumbnailContentId;

    public FsFileContent() {
    }

    public FsFileContent(String contentId, Long contentStoredSize, Long contentOriginalSize, Boolean contentCompressed, String contentCompressionAlgo, String contentType, String fileName, String contentVolume, String thumbnailContentId) {
        this.contentId = contentId;
        this.contentStoredSize = contentStoredSize;
        this.contentOriginalSize = contentOriginalSize;
        this.contentCompressed = contentCompressed;
        this.contentCompressionAlgo = contentCompressionAlgo;
        this.contentType = contentType;
        this.fileName = fileName;
        this.contentVolume = contentVolume;
        this.thumbnailContentId = thumbnailContentId;
    }

    /**
     * A null argument yields an instance with every field null, the same as the no-argument
     * constructor.
     */
    public FsFileContent(FsFileContent other) {
        if (other != null) {
            this.contentCompressed = other.contentCompressed;
            this.contentCompressionAlgo = other.contentCompressionAlgo;
            this.contentStoredSize = other.contentStoredSize;
            this.contentOriginalSize = other.contentOriginalSize;
            this.contentType = other.contentType;
            this.fileName = other.fileName;
            this.contentId = other.contentId;
            this.contentVolume = other.contentVolume;
            this.thumbnailContentId = other.thumbnailContentId;
        }
    }

    /**
     * Object.clone gives a shallow copy. Because the class implements Cloneable, the catch branch
     * is not reached in practice. Every field is a String, Long or Boolean, all immutable, so the
     * copy shares no mutable state with the original.
     */
    public FsFileContent copy() {
        try {
            return (FsFileContent) this.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Unlike the copy constructor, a null argument clears every field instead of leaving them
     * untouched, so copyFrom(null) resets the instance.
     */
    public void copyFrom(FsFileContent other) {
        if (other != null) {
            this.contentCompressed = other.contentCompressed;
            this.contentCompressionAlgo = other.contentCompressionAlgo;
            this.contentStoredSize = other.contentStoredSize;
            this.contentOriginalSize = other.contentOriginalSize;
            this.contentType = other.contentType;
            this.fileName = other.fileName;
            this.contentId = other.contentId;
            this.contentVolume = other.contentVolume;
            this.thumbnailContentId = other.thumbnailContentId;
        } else {
            this.contentCompressed = null;
            this.contentCompressionAlgo = null;
            this.contentStoredSize = null;
            this.contentOriginalSize = null;
            this.contentType = null;
            this.fileName = null;
            this.contentId = null;
            this.contentVolume = null;
            this.thumbnailContentId = null;
        }
    }

    /**
     * Builds a new HashSet of property names for the checked fields that NBlankable does not
     * report as blank. For example, if only contentId and fileName are reported non-blank, the
     * result is {"contentId", "fileName"}.
     */
    public Set<String> names() {
        Set<String> all = new HashSet<String>();
        if (!NBlankable.isBlank(getContentId())) {
            all.add("contentId");
        }
        if (!NBlankable.isBlank(getContentStoredSize())) {
            all.add("contentStoredSize");
        }
        if (!NBlankable.isBlank(getContentOriginalSize())) {
            all.add("contentOriginalSize");
        }
        if (!NBlankable.isBlank(getContentType())) {
            all.add("contentType");
        }
        if (!NBlankable.isBlank(getContentCompressed())) {
            all.add("contentCompressed");
        }
        if (!NBlankable.isBlank(getContentCompressionAlgo())) {
            all.add("contentCompressionAlgo");
        }
        if (!NBlankable.isBlank(getFileName())) {
            all.add("fileName");
        }
        if (!NBlankable.isBlank(getContentVolume())) {
            all.add("contentVolume");
        }
        // Being a HashSet, the result has no defined iteration order, so callers should not depend
        // on the order of the names.
        return all;
    }
}
