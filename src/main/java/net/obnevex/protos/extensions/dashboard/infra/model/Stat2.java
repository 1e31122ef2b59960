/*
 * Holds a list of Stat objects over one item type in a public field.
 */
package net.obnevex.protos.extensions.dashboard.infra.model;

import java.util.List;

public class Stat2<T> {
    public List<Stat<T>> stats;
}
