/*
 * Contract exposing a list of config roots and lookup of one or all config nodes by string.
 */
package net.obnevex.protos.core.infra.config;

import java.util.List;

public interface ProtosEnv {
    List<ProtosEnvRoot> roots();

    List<ConfNode> resolveAll(String s);

    ConfNode resolve(String s);
}
