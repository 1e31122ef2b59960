/*
 * Pairs a main file with a thumbnail file, with Lombok accessors, equality and a no-argument
 * constructor.
 */
package net.obnevex.protos.modules.files.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("Files")
public class FsFileWithThumbnail {
    private FsFile main;
    private FsFile thumbnail;
}
