/*
 * Names where an interval starts and ends relative to nine and five, plus no-intersection and
 * undetermined cases.
 */
package net.obnevex.protos.veotaxi.service.impl.model;

public enum VeoTimeIntervalStatus {
    NO_INTERSECTION,
    BEGINING_BEFORE_NINE_ENDING_BEFORE_FIVE,
    BEGINING_BEFORE_NINE_ENDING_AFTER_FIVE,
    BEGINING_AFTER_NINE_ENDING_BEFORE_FIVE,
    BEGINING_AFTER_NINE_ENDING_AFTER_FIVE,
    UNDERTIMINED,
}
