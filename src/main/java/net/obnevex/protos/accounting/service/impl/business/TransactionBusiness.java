/*
 * Turns due recurring transaction templates into real transactions on a timer, once per tenant
 * that has the Accounting module. Each poll loads all transactions, keeps the templates due on or
 * before today in UTC, and handles them one at a time. For each one it adds a non-recurring copy
 * dated on the template's due date, then moves the template's next execution date forward by its
 * frequency and interval. It also updates the occurrence count and turns recurrence off once the
 * end date or the occurrence limit is passed. The template is saved each time, so the next poll
 * works from the stored date and count.
 */
package net.obnevex.protos.accounting.service.impl.business;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import net.obnevex.protos.accounting.infra.entity.AccTransaction;
import net.obnevex.protos.accounting.infra.query.AccTransactionQuery;
import net.obnevex.protos.accounting.service.impl.entity.AccTransactionService;
import net.obnevex.protos.core.service.api.util.Sudo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

@Service
@EnableScheduling
public class TransactionBusiness {

    @Autowired
    private AccTransactionService accTransactionService;

    /**
     * Spring starts the next run ten seconds after the previous one finishes, so a template that
     * is still due is picked up again on a later poll.
     */
    @Scheduled(fixedDelay = 10000L)
    public void processRecurringTransactions() {
        // runs privileged for every tenant that has the accounting module
        Sudo.runForAllTenantsWithModule("Accounting", () -> {
            Sudo.runPrivileged(() -> {
                // Midnight UTC of the current day; the due check compares only calendar days, so
                // the time part has no effect.
                Date today = Date.from(LocalDate.now(ZoneId.of("UTC")).atStartOfDay(ZoneId.of("UTC")).toInstant());
                List<AccTransaction> templates = fetchDueRecurringTemplates(today);
                System.out.println("Found " + templates.size() + " due recurring templates");
                // Each template runs in its own privileged block inside try/catch, so an exception
                // on one template is printed with its id and the loop goes on to the next.
                for (AccTransaction template : templates) {
                    try {
                        Sudo.runPrivileged(() -> {
                            // The copy is built before the next date is advanced, so it carries
                            // the date on which the template was due.
                            AccTransaction newTx = createRealTransaction(template);
                            accTransactionService.addTransaction(newTx);

                            if ("OCCURRENCES".equals(template.getRecurrenceEndType())) {
                                // Only OCCURRENCES templates count runs; a null counter counts as
                                // 0, so the first run stores 1.
                                int current = template.getCurrentOccurrences() != null ? template.getCurrentOccurrences() : 0;
                                template.setCurrentOccurrences(current + 1);
                            }

                            // Steps from the template's previous due date, not from today, so a
                            // template several periods behind moves one period per run and is
                            // picked up again on later polls until it catches up.
                            Date nextDate = calculateNextDate(
                                    template.getNextExecutionDate(),
                                    template.getRecurrenceFrequency(),
                                    template.getRecurrenceInterval()
                            );
                            template.setNextExecutionDate(nextDate);

                            boolean shouldStop = false;
                            // A DATE template stops once the new next date falls strictly after
                            // the end date; a next date equal to the end date still runs, and a
                            // null end date never stops it.
                            if ("DATE".equals(template.getRecurrenceEndType())) {
                                if (template.getRecurrenceEndDate() != null &&
                                        nextDate.after(template.getRecurrenceEndDate())) {
                                    shouldStop = true;
                                }
                            } else if ("OCCURRENCES".equals(template.getRecurrenceEndType())) {
                                // The count is compared after the increment: with max 3 the runs
                                // store 1, 2, 3 and the third run sets the stop flag. A null max
                                // counts as 0, so such a template stops after its first run.
                                int max = template.getMaxOccurrences() != null ? template.getMaxOccurrences() : 0;
                                if (template.getCurrentOccurrences() != null &&
                                        template.getCurrentOccurrences() >= max) {
                                    shouldStop = true;
                                }
                            }
                            if (shouldStop) {
                                // Clearing the flag drops the template from later due lists,
                                // because the fetch keeps only templates whose isRecurring is
                                // exactly TRUE.
                                template.setIsRecurring(false);
                            }
                            // The template is saved in every case, so the new date, count and flag
                            // are stored together.
                            accTransactionService.updateTransaction(template);
                        });
                    } catch (Exception e) {
                        System.err.println("Error processing recurring template ID: " + template.getId());
                        e.printStackTrace();
                    }
                }
            });
        });
    }

    /**
     * Copies the template's value, amount, debit, credit, account, transfer account and
     * description into a new transaction.
     */
    private AccTransaction createRealTransaction(AccTransaction template) {
        AccTransaction tx = new AccTransaction();
        tx.setValue(template.getValue());
        tx.setAmount(template.getAmount());
        tx.setDebit(template.getDebit());
        tx.setCredit(template.getCredit());
        tx.setAccount(template.getAccount());
        tx.setTransferAccount(template.getTransferAccount());
        tx.setTransactionDescription(template.getTransactionDescription());


        // Falls back to the current time when the template has no next date; on the scheduled path
        // this branch is not reached, because templates without a date are filtered out before
        // this call.
        tx.setTransactionDate(
                template.getNextExecutionDate() != null
                        ? template.getNextExecutionDate()
                        : new Date()
        );

        // Marking the copy non-recurring keeps it out of the due list, so it is never used as a
        // template itself.
        tx.setIsRecurring(false);

        return tx;
    }


    private Date calculateNextDate(Date currentExecDate, String freq, Integer interval) {
        // A null start date gives the current instant, not midnight.
        if (currentExecDate == null) return new Date();

        // A null, zero or negative interval steps one unit; for example, interval 3 with WEEKLY
        // moves 21 days.
        int step = (interval == null || interval <= 0) ? 1 : interval;
        // A null frequency counts as MONTHLY. An unrecognised frequency falls to default and
        // also steps by months.
        String safeFreq = (freq != null) ? freq.toUpperCase() : "MONTHLY";

        // The conversion uses UTC so the calendar day matches the one used in the due check.
        LocalDate localDate = currentExecDate.toInstant()
                .atZone(ZoneId.of("UTC"))
                .toLocalDate();

        switch (safeFreq) {
            case "DAILY":
                localDate = localDate.plusDays(step);
                break;
            case "WEEKLY":
                localDate = localDate.plusWeeks(step);
                break;
            case "MONTHLY":
                // plusMonths clamps to the end of the month: a 31st plus one month lands on the
                // 30th of a 30-day month, and later steps continue from that clamped day.
                localDate = localDate.plusMonths(step);
                break;
            case "YEARLY":
                localDate = localDate.plusYears(step);
                break;
            default:
                localDate = localDate.plusMonths(step);
                break;
        }
        // The result is always midnight UTC, whatever time of day the input carried.
        return Date.from(localDate.atStartOfDay(ZoneId.of("UTC")).toInstant());
    }

    /**
     * Loads every transaction with an empty query and filters in memory. isRecurring must be
     * exactly TRUE, while a null autoCreate or scheduleEnabled counts as enabled and only an
     * explicit FALSE excludes the transaction.
     */
    private List<AccTransaction> fetchDueRecurringTemplates(Date today) {
        List<AccTransaction> all = accTransactionService.findTransactionsByQuery(new AccTransactionQuery());
        return all.stream()
                .filter(t -> Boolean.TRUE.equals(t.getIsRecurring()))
                .filter(t -> !Boolean.FALSE.equals(t.getAutoCreate()))
                .filter(t -> !Boolean.FALSE.equals(t.getScheduleEnabled()))
                .filter(t -> {
                    if (t.getNextExecutionDate() == null) return false;
                    LocalDate execDate = t.getNextExecutionDate().toInstant().atZone(ZoneId.of("UTC")).toLocalDate();
                    LocalDate todayDate = today.toInstant().atZone(ZoneId.of("UTC")).toLocalDate();
                    // Due means the UTC day is on or before today, so overdue templates are
                    // included.
                    return !execDate.isAfter(todayDate);
                })
                .toList();
    }
}
