/*
 * Pair of a reference number and the group it belongs to; the one-argument constructor reuses the
 * reference number as the group name.
 */
package net.obnevex.protos.core.infra.util;

public class RefNumberAndGroup {
    private String refNumber;
    private String groupName;
    public RefNumberAndGroup(String refNumber, String groupName) {
        this.refNumber = refNumber;
        this.groupName = groupName;
    }
    public RefNumberAndGroup(String refNumber) {
        this.refNumber = refNumber;
        this.groupName = refNumber;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public String getGroupName() {
        return groupName;
    }
}
