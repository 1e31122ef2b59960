/*
 * Single-method contract that receives a parsed NCmdLine for runWinter to act on.
 */
package net.obnevex.protos.core.service.api.tools;

import net.obnevex.nuts.cmdline.NCmdLine;

public interface AppWinterRunner {
    void runWinter(NCmdLine cmdLine);
}
