/*
 * Pairs a calendar day with a driver id as the key for daily distance totals.
 */
package net.obnevex.protos.veoni.service.impl.business;

import java.time.LocalDate;

/**
 * Record equality makes segments with the same day and driver add into one sum.
 */
record JourChauffeur(LocalDate jour, String driverId) {
}
