package net.obnevex.protos.core.infra.model.common;

import lombok.Data;

/**
 * Base of the find-or-create requests.
 */
@Data
public class FindOrCreateBase {
    private String path;
}
