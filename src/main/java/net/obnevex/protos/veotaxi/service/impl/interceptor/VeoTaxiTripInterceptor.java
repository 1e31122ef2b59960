/*
 * Fills in a trip's invoice number before the trip is added or updated. It is registered as an
 * entity interceptor for the VeoTaxi module's trip type. The single handler reads two things from
 * the event: the incoming user value and, when present, the previous stored value. It then changes
 * the incoming value in place, so that its number is kept, restored or newly drawn from a
 * sequence.
 */
package net.obnevex.protos.veotaxi.service.impl.interceptor;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.extensions.appsequence.service.api.AppSequenceService;
import net.obnevex.protos.veotaxi.infra.entity.VeoTaxiTrip;
import net.obnevex.protos.veotaxi.service.impl.entity.VeoTaxiTripService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Assigns trip invoice numbers from the "VeoTaxiTripInvoiceNumber" sequence.
 */
@AppEntityInterceptor(module = "VeoTaxi", types = VeoTaxiTrip.class)
@Component
public class VeoTaxiTripInterceptor {

    public VeoTaxiTripInterceptor() {
    }

    @Autowired
    private VeoTaxiTripService tripService;

    @Autowired
    private AppSequenceService sequenceModule;

    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.BEFORE_ADD,
            AppEntityInterceptorPhase.BEFORE_UPDATE,
    })
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        VeoTaxiTrip value=event.getUserValue();
        if(event.getPreviousValue()!=null){
            VeoTaxiTrip old=  event.getPreviousValue();
            if (!BigDecimals.isZero(old.getCurrentTripPrice()) && BigDecimals.isZero(value.getCurrentTripPrice())){
                System.out.println("hello");
            }
        }
        // This runs on both add and update; a sequence value is drawn only when the trip
        // has no invoice number yet, so an earlier invoice number is kept.
        String invoiceNumber = value.getInvoiceNumber();
        // An empty string counts as missing, so a blank invoice number sent on update is replaced
        // by the one already stored.
        if ((invoiceNumber == null || invoiceNumber.isEmpty()) && event.getPreviousValue() != null) {
            VeoTaxiTrip previous = event.getPreviousValue();
            invoiceNumber = previous.getInvoiceNumber();
        }
        if (invoiceNumber == null || invoiceNumber.isEmpty()) {
            long nextInvoiceNumber = sequenceModule.generateSequence("VeoTaxiTripInvoiceNumber");
            invoiceNumber = String.valueOf(nextInvoiceNumber);
        }
        // The number is written back in every case, so one restored from the previous value or
        // drawn from the sequence lands on the value that will be saved.
        value.setInvoiceNumber(invoiceNumber);
    }
}
