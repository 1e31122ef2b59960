package net.obnevex.protos.extensions.share.infra;

import net.obnevex.protos.core.infra.decorator.AppEnum;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * Serves as flags for messages. It is:
 * <ul>
 *     <li>SUCCESS</li>
 *     <li>INFO</li>
 *     <li>WARNING</li>
 *     <li>DANGER</li>
 *     <li>BELL</li>
 * </ul>
 */
@TypeScriptModel("Core")
@AppEnum
public enum MxContentFlag {
    /**
     * Distinct from AppContentFlag; this set adds SUCCESS, DANGER and BELL, and has no IMPORTANT.
     */
    SUCCESS,
    INFO,
    WARNING,
    DANGER,
    BELL,
}
