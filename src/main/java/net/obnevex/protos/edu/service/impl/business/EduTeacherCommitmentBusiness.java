/*
 * Copies teacher commitments into a target period and returns how many copies were added. An
 * identity that already has a commitment in that period is skipped. The period comes from the edu
 * module, and the commitment service loads each source, checks for existing commitments and stores
 * the copies.
 */
package net.obnevex.protos.edu.service.impl.business;

import java.util.List;

import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.edu.infra.entity.EduPeriod;
import net.obnevex.protos.edu.infra.entity.EduTeacherCommitment;
import net.obnevex.protos.edu.infra.model.CopyTeacherCommitmentsRequest;
import net.obnevex.protos.edu.infra.query.EduTeacherCommitmentQuery;
import net.obnevex.protos.edu.infra.ref.EduTeacherCommitmentRef;
import net.obnevex.protos.edu.service.api.EduModule;
import net.obnevex.protos.edu.service.impl.entity.EduTeacherCommitmentService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@ForModule("Edu")
@AppBusiness
public class EduTeacherCommitmentBusiness {
    @Autowired
    @Lazy
    private EduModule edu;

    @Autowired
    private EduTeacherCommitmentService commitmentService;

    /**
     * Returns 0 when the request, its commitment list or its target period is null. The period and
     * every listed commitment must exist, since get() throws on an empty Optional. A commitment
     * without an identity raises IllegalArgumentException.
     */
    public int copyTeacherCommitments(CopyTeacherCommitmentsRequest request) {
        int count=0;
        if(request!=null && request.getCommitments() != null && request.getToPeriod() != null){
            EduPeriod period = edu.findPeriodById(request.getToPeriod().getId()).get();
            for (EduTeacherCommitmentRef commitmentRef : request.getCommitments()) {
                EduTeacherCommitment commitment0 = commitmentService.findTeacherCommitmentById(commitmentRef.getId()).get();
                if(commitment0.getIdentity()==null){
                    throw new IllegalArgumentException("missing identity");
                }
                List<EduTeacherCommitment> newComm = commitmentService.findTeacherCommitmentsByQuery(
                        new EduTeacherCommitmentQuery()
                                .wherePeriod().is(period.toRef())
                                .whereIdentity().is(commitment0.getIdentity())
                );
                // Only an empty result leads to a copy, so running the same request twice adds
                // nothing the second time.
                if(newComm.isEmpty()){
                    // The loaded source entity itself becomes the copy. Its id, trace and tenant
                    // are cleared, its period is switched, and load confirmation is reset before
                    // it is added.
                    commitment0.setId(null);
                    commitment0.setTrace(null);
                    commitment0.setTenant(null);
                    commitment0.setPeriod(period.toRef());
                    commitment0.setLoadConfirmed(false);
                    commitmentService.addTeacherCommitment(commitment0);
                    count++;
                }
            }
        }
        return count;
    }
}
