package net.obnevex.protos.core.infra.model;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * Selects the dataset folder that data is imported from: the lower-cased name is the folder under
 * META-INF/protos/datasets/{dataset}/.
 */
@TypeScriptModel("Core")
public enum DatasetSwitch {
    DEFAULT,
    DEMO,
}
