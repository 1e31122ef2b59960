/*
 * Hands out named counters stored as JpaAppSequence rows, each keyed by the sequence name and
 * holding the next value to return. generateSequence returns the stored value and stores one more.
 * The two update methods store one less than the value they are given. updateSequence always
 * stores it, while updateSequenceForward only ever raises it.
 */
package net.obnevex.protos.drivers.appsequence.dal.jpa;

import jakarta.persistence.EntityManager;
import jakarta.persistence.LockModeType;

import net.obnevex.protos.core.dal.jpa.common.JpaAppSequence;
import net.obnevex.protos.drivers.appsequence.dal.api.AppSequenceRepo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional
public class JpaAppSequenceRepo implements AppSequenceRepo {

    @Autowired
    private EntityManager jpaEntityManager;

    /**
     * The row is locked for writing until the transaction commits, so two calls cannot read the
     * same stored value and both return it.
     */
    @Override
    public synchronized long generateSequence(String seqName) {
        // the stored value is the next one to hand out
        JpaAppSequence old = jpaEntityManager.find(JpaAppSequence.class, seqName,
                LockModeType.PESSIMISTIC_WRITE);
        // On the first call for a name, 1 is returned and 2 is stored, so the next call returns 2.
        if (old == null) {
            old = new JpaAppSequence();
            old.setId(seqName);
            old.setValue(1L + 1L);
            jpaEntityManager.persist(old);
            return 1L;
        }
        Long v = old.getValue();
        // A row whose value is null is treated like a new one: 1 is returned and 2 is stored.
        if (v == null) {
            v = 1L;
            old.setValue(1L + 1L);

        } else {
            old.setValue(v + 1L);
        }
        jpaEntityManager.merge(old);
        return v;
    }

    @Override
    public long updateSequence(String seqName, long newValue) {
        // For example, a newValue of 10 stores and returns 9, even when that is below the current
        // stored value.
        newValue = newValue - 1L;
        JpaAppSequence old = jpaEntityManager.find(JpaAppSequence.class, seqName);
        if (old == null) {
            old = new JpaAppSequence();
            old.setId(seqName);
            old.setValue(newValue);
            jpaEntityManager.persist(old);
            return newValue;
        }
        Long v = old.getValue();
        // The null check comes first, so unboxing v for the comparison cannot throw; the merge
        // happens only when the value actually changes.
        if (v == null || v != newValue) {
            old.setValue(newValue);
            jpaEntityManager.merge(old);
        }
        return newValue;
    }

    @Override
    public long updateSequenceForward(String seqName, long newValue) {
        newValue = newValue - 1;
        JpaAppSequence old = jpaEntityManager.find(JpaAppSequence.class, seqName);
        if (old == null) {
            old = new JpaAppSequence();
            old.setId(seqName);
            old.setValue(newValue);
            jpaEntityManager.persist(old);
            return newValue;
        }
        Long v = old.getValue();
        // For example, with 12 stored and newValue 10 (now 9), nothing is written and 12 is
        // returned.
        if (v == null || v < newValue) {
            old.setValue(newValue);
            jpaEntityManager.merge(old);
            return newValue;
        }
        return v;
    }
}
