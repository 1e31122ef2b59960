/*
 * Checks the app sequence service inside the "protos" tenant. It generates values, pads them with
 * a pattern, moves a sequence forward only when the new value is higher, and sets it with a plain
 * update.
 */
package net.obnevex.protos.drivers.appsequence;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.UUID;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.extensions.appsequence.service.api.AppSequenceService;

import org.junit.jupiter.api.Test;

/**
 * The app sequences of the started program, stored in the tenant's JPA store.
 */
class AppSequenceDriverTest {

    @Test
    void aSequenceCountsFromOneMovesOnlyForwardWhenAskedAndIsSetBackByUpdate() throws Exception {
        TestApp.admin();
        AppSequenceService s = TestApp.context().getBean(AppSequenceService.class);
        String name = "seq" + UUID.randomUUID();
        Sudo.callAsTenant("protos", () -> {
            // A new name starts at 1, and the stored next value becomes 2.
            assertEquals(1, s.generateSequence(name));
            // The pattern "000" pads the next value, 2, to three digits.
            assertEquals("002", s.generateSequence(name, "000"));
            // the stored next value, 3, is kept: forward only
            assertEquals(3, s.updateSequenceForward(name, 2));
            assertEquals(3, s.generateSequence(name));
            // updateSequence(name, 10) answers 9, one below the given value, and the next
            // generateSequence also gives 9.
            assertEquals(9, s.updateSequence(name, 10));
            assertEquals(9, s.generateSequence(name));
            return true;
        });
    }
}
