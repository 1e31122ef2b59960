/*
 * Bundles a file info record with an entry and a flag telling whether that entry is new, with
 * Lombok accessors and both constructors.
 */
package net.obnevex.protos.modules.files.infra.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.modules.files.infra.entity.FsFileInfo;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class FsFileInfoWithEntry {
    private FsFileInfo fileInfo;
    private FsFileEntry entry;
    private boolean newEntry;
}
