/*
 * Exposes one configuration source as its parsed TSON element.
 */
package net.obnevex.protos.core.infra.config;

import net.obnevex.nuts.elem.NElement;

public interface ProtosEnvRoot {
    NElement tson();
}
