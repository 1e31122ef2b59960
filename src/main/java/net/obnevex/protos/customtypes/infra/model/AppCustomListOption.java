package net.obnevex.protos.customtypes.infra.model;

import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.customtypes.infra.AppCustomTypesModuleId;

/**
 * One option of a custom list type: its id and its label.
 */
@TypeScriptModel(AppCustomTypesModuleId.NAME)
@Data
@NoArgsConstructor
public class AppCustomListOption {
    private String id;
    private String label;

    public AppCustomListOption(String label) {
        this.label = label;
    }
}
