/*
 * Decides whether an AppBrokerMessage satisfies the sender and target filters of an
 * AppBrokerMessageRequest.
 */
package net.obnevex.protos.extensions.broker.infra;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NStringUtils;

public class AppBrokerMessageRequestHelper {

    /**
     * Each non-blank request field among toTenant, toModule, fromNode, fromTenant and fromModule
     * must equal the message's field after both are stripped. Blank request fields match anything,
     * and the comparison is case-sensitive. For example, a request toTenant of " t1 " matches a
     * message toTenant of "t1". A null request throws NullPointerException.
     */
    public static boolean accept(AppBrokerMessageRequest request, AppBrokerMessage message) {
        if (!NBlankable.isBlank(request.getToTenant())
                && !NStringUtils.strip(request.getToTenant()).equals(NStringUtils.strip(message.getToTenant()))) {
            return false;
        }
        if (!NBlankable.isBlank(request.getToModule())
                && !NStringUtils.strip(request.getToModule()).equals(NStringUtils.strip(message.getToModule()))) {
            return false;
        }
        if (!NBlankable.isBlank(request.getFromNode())
                && !NStringUtils.strip(request.getFromNode()).equals(NStringUtils.strip(message.getFromNode()))) {
            return false;
        }
        if (!NBlankable.isBlank(request.getFromTenant())
                && !NStringUtils.strip(request.getFromTenant()).equals(NStringUtils.strip(message.getFromTenant()))) {
            return false;
        }
        if (!NBlankable.isBlank(request.getFromModule())
                && !NStringUtils.strip(request.getFromModule()).equals(NStringUtils.strip(message.getFromModule()))) {
            return false;
        }
        return true;
    }
}
