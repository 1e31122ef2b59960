package net.obnevex.protos.extensions.appsequence.service.impl;

import lombok.Generated;

import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.extensions.appsequence.service.api.AppSequenceSPI;
import net.obnevex.protos.extensions.appsequence.service.api.AppSequenceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@PulledUp
public class AppSequenceServiceImpl implements AppSequenceService {

    @Autowired
    private AppSequenceSPI sequenceBusiness;

    @Override
    @Generated
    public long generateSequence(String seqName) {
        return sequenceBusiness.generateSequence(seqName);
    }

    @Override
    @Generated
    public long updateSequence(String seqName, long value) {
        return sequenceBusiness.updateSequence(seqName, value);
    }

    @Override
    @Generated
    public long updateSequenceForward(String seqName, long value) {
        return sequenceBusiness.updateSequenceForward(seqName, value);
    }

    @Override
    @Generated
    public String generateSequence(String seqName, String format) {
        return sequenceBusiness.generateSequence(seqName, format);
    }
}
