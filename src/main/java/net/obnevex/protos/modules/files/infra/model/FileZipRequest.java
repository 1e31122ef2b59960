/*
 * Holds an array of FsPath entries and a file name, with Lombok-generated accessors, equals,
 * hashCode and toString.
 */
package net.obnevex.protos.modules.files.infra.model;

import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Files")
@NoArgsConstructor
public class FileZipRequest {
    private FsPath[] files;
    private String fileName;
}
