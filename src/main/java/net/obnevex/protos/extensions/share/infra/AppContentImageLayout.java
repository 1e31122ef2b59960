package net.obnevex.protos.extensions.share.infra;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * Indicates the layout of a section. It can be:
 * <ul>
 *     <li>BACKGROUND</li>
 *     <li>LEFT</li>
 *     <li>RIGHT</li>
 * </ul>
 */
@TypeScriptModel("Core")
public enum AppContentImageLayout {
    /**
     * Constant names are public; renaming one breaks valueOf lookups made by name.
     */
    BACKGROUND,
    LEFT,
    RIGHT
}
