/*
 * Holds a thumbnail string and a file string as a Lombok data bean marked TypeScriptModel for
 * Core.
 */
package net.obnevex.protos.core.infra.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@AllArgsConstructor
@NoArgsConstructor
@TypeScriptModel("Core")
public class AppFileInfo {
    private String thumbnail;
    private String file;
}
