package net.obnevex.protos.extensions.share.infra;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * Represents the type of a link.
 * <ul>
 *     <li>URL</li>
 *     <li>DOCUMENT</li>
 * </ul>
 */

@TypeScriptModel("Core")
public enum AppContentLinkType {
    /**
     * The trailing comma after DOCUMENT is legal Java and lets new constants be appended.
     */
    URL,
    DOCUMENT,
}
