package net.obnevex.protos.extensions.share.infra;

import net.obnevex.protos.core.infra.decorator.AppEnum;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * MxContentKind enumerates different types of content formats used in messages.
 * It can be of following types:
 * <ul>
 *     <li>TEXT</li>
 *     <li>HTML</li>
 *     <li>MARKDOWN</li>
 *     <li>CODE</li>
 * </ul>
 */
@AppEnum
@TypeScriptModel("Core")
public enum MxContentKind {
    /**
     * Format tags only; the constants carry no behaviour, so consumers must switch on them.
     */
    TEXT,
    HTML,
    MARKDOWN,
    CODE
}
