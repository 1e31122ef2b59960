package net.obnevex.protos.extensions.share.infra;

import lombok.Data;

/**
 * A file attached to a content: its shown name and the path where it is stored.
 */
@Data
public class FsContentFile implements Cloneable {
    private String name;
    private String path;

    public FsContentFile copy() {
        try {
            return (FsContentFile) super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new RuntimeException(ex);
        }
    }
}
