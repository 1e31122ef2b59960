/*
 * Chainable Lombok holder for a reference number with its group name, counter and pattern.
 */
package net.obnevex.protos.core.infra.model.common;

import lombok.Data;
import lombok.experimental.Accessors;

import net.obnevex.nuts.util.NBlankable;

@Data
@Accessors(chain = true)
public class RefNumberInfo implements NBlankable {
    private String refNumber;
    private String groupName;
    private long groupCounter;
    private String pattern;
    private boolean custom;

    @Override
    public boolean isBlank() {
        // Blank only when all three strings are blank, custom is false and the counter is 0; a
        // counter of 1 alone makes it non-blank.
        return NBlankable.isBlank(refNumber)
                && NBlankable.isBlank(groupName)
                && NBlankable.isBlank(pattern)
                && !custom
                && groupCounter==0
                ;
    }
}
