package net.obnevex.protos.extensions.share.infra;

import lombok.Data;

/**
 * A link to a content: the path of a stored file or a web address.
 */
@Data
public class FsContentLink implements Cloneable {
    private String path;

    public FsContentLink copy() {
        try {
            return (FsContentLink) super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new RuntimeException(ex);
        }
    }
}
