/*
 * Null-tolerant id comparison for AppItemRef values.
 */
package net.obnevex.protos.core.infra.util;

import java.util.Objects;

import net.obnevex.protos.core.infra.entity.ref.AppItemRef;

public final class AppInfraUtils {

    private AppInfraUtils() {

    }


    /**
     * Two nulls are equal, and a null is never equal to a ref. Otherwise ids are compared with
     * Objects.equals, so two refs with null ids are equal.
     */
    public static boolean equalsById(AppItemRef o1, AppItemRef o2) {
        if (o1 == null || o2 == null) {
            return o1 == null && o1 == o2;
        }
        return Objects.equals(o1.getId(), o2.getId());
    }

}
