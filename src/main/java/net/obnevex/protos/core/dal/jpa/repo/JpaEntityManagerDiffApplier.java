/*
 * Applies a computed collection difference through an EntityManager: added items are persisted,
 * removed items are dropped from the diff's old items and then removed, and updated items are
 * merged.
 */
package net.obnevex.protos.core.dal.jpa.repo;

import jakarta.persistence.EntityManager;

import net.obnevex.nuts.util.NCollectionDiff;
import net.obnevex.nuts.util.NCollectionDiffApplier;

public class JpaEntityManagerDiffApplier<T> implements NCollectionDiffApplier<T> {

    private EntityManager jem;

    public JpaEntityManagerDiffApplier(EntityManager jem) {
        this.jem = jem;
    }

    @Override
    public void add(T e, NCollectionDiff<T> context) {
        jem.persist(e);
    }

    @Override
    public void remove(T e, NCollectionDiff<T> context) {
        context.oldItems().remove(e);
        jem.remove(e);
    }

    @Override
    public void update(T e, T old, NCollectionDiff<T> context) {
        // merge copies the state of e onto a managed instance; e itself does not become managed.
        jem.merge(e);
    }
}
