/*
 * Lombok-generated data holder naming an entity by id, with the ExistingAction to apply when it
 * already exists.
 */
package net.obnevex.protos.core.infra.model.files;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
@Data
public class FsLibEntityRequest {
    private String id;
    private ExistingAction whenExists;
}
