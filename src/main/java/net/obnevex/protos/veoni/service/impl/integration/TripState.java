/*
 * Two-value enum, NEW and CONTINUE, with no fields or methods.
 */
package net.obnevex.protos.veoni.service.impl.integration;

public enum TripState {
    NEW, CONTINUE
}
