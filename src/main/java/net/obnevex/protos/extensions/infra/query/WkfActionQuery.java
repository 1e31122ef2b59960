package net.obnevex.protos.extensions.infra.query;

import lombok.Data;

/**
 * Finds workflow actions by name, else by group; with neither, all of them.
 */
@Data
public class WkfActionQuery {
    private String name;
    private String group;
}
