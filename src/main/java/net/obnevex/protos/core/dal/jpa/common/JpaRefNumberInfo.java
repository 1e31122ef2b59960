/*
 * Embeddable reference number with its group name, per-group counter, pattern and custom flag.
 */
package net.obnevex.protos.core.dal.jpa.common;

import jakarta.persistence.Embeddable;

import lombok.Data;

@Embeddable
@Data
public class JpaRefNumberInfo {

    private String refNumber;

    private String groupName;

    private long groupCounter;

    private String pattern;

    private boolean custom;
}
