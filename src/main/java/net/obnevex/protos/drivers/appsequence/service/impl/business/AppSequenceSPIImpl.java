/*
 * Spring service that serves named number sequences by passing each call to the injected
 * repository, which keeps the sequence state; the string overload draws the next value the same
 * way and renders it as text.
 */
package net.obnevex.protos.drivers.appsequence.service.impl.business;

import java.text.DecimalFormat;

import net.obnevex.protos.drivers.appsequence.dal.api.AppSequenceRepo;
import net.obnevex.protos.extensions.appsequence.service.api.AppSequenceSPI;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AppSequenceSPIImpl implements AppSequenceSPI {

    @Autowired
    private AppSequenceRepo repo;

    @Override
    public long generateSequence(String seqName) {
        return repo.generateSequence(seqName);
    }

    @Override
    public long updateSequence(String seqName,long value) {
        return repo.updateSequence(seqName, value);
    }

    @Override
    public long updateSequenceForward(String seqName,long value) {
        return repo.updateSequenceForward(seqName, value);
    }

    @Override
    public String generateSequence(String seqName, String format) {
        long s=generateSequence(seqName);
        // The value is drawn before the pattern is parsed, so an invalid pattern throws
        // IllegalArgumentException after the sequence has already advanced; pattern "000000" turns
        // 42 into "000042".
        return new DecimalFormat(format).format(s);
    }
}
