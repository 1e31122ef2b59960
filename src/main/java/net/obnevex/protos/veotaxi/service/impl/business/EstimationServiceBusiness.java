/*
 * Estimates a ride's price and duration from GPS points. Great-circle distances feed a fixed 45
 * km/h speed to get minutes, and the trip interval starting now is compared with a 21:00–05:00
 * night window. segmentIntersection classifies that overlap, and calculateEstimatedPriceAndTime
 * bills each part at a per-km and per-minute rate, doubling the night portion. The result depends
 * on the system clock at call time.
 */
package net.obnevex.protos.veotaxi.service.impl.business;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import net.obnevex.protos.core.infra.model.GpsInfo;
import net.obnevex.protos.core.infra.util.BigDecimals;
import net.obnevex.protos.veotaxi.infra.model.EstimatedPriceAndTime;
import net.obnevex.protos.veotaxi.service.impl.model.VeoTimeIntervalStatus;

import org.springframework.stereotype.Service;

@Service
public class EstimationServiceBusiness {

    /**
     * Spherical law of cosines with degrees converted to radians, scaled by an Earth radius of
     * 6371 to give kilometres. Arguments go both latitudes first, then both longitudes. Example:
     * (0,1) on the equator gives acos(cos 1°) = 0.01745 rad, about 111.2 km.
     */
    double calculateDistance(double lat1, double lat2, double lng1, double lng2) {
        double PI = Math.PI;
        // clamp to [-1, 1]: rounding may push the cosine slightly out of range for identical points
        double cosAngle = Math.sin(lat1 * PI / 180) * Math.sin(lat2 * PI / 180) + Math.cos(lat1 * PI / 180) * Math.cos(lat2 * PI / 180) * Math.cos((lng2 - lng1) * PI / 180);
        return Math.acos(Math.max(-1.0, Math.min(1.0, cosAngle))) * 6371;
    }

    public EstimatedPriceAndTime calculateEstimatedPriceAndTime(GpsInfo from, GpsInfo to, BigDecimal startPrice, GpsInfo vehiclePos) {
        // Billed distance is the ride itself plus the vehicle's approach to the pickup point.
        double distance = calculateDistance(from.getLat(), to.getLat(), from.getLon(), to.getLon()) + calculateDistance(from.getLat(), vehiclePos.getLat(), from.getLon(), vehiclePos.getLon());
        EstimatedPriceAndTime estimatedPriceAndTime = new EstimatedPriceAndTime();
        double averageSpeed = 45;
        BigDecimal priceByKm = BigDecimals.of(0.5);
        BigDecimal priceByMin = BigDecimals.of(0.12);
        // Baggage and airport surcharges are zero here but still pass through every formula,
        // doubled in the night cases.
        BigDecimal hasBaggage = BigDecimals.ZERO;
        BigDecimal fromAirport = BigDecimals.ZERO;
        // Minutes at 45 km/h, rounded. Example: 15 km gives 15/45*60 = 20 minutes.
        int estimatedTime = (int) Math.round((distance / averageSpeed) * 60);
        LocalDateTime beginning = LocalDateTime.now();
        LocalDateTime ending = beginning.plusMinutes(estimatedTime);
        // The night-rate window runs from 21:00 to the "five" computed below.
        LocalDateTime nine = LocalDateTime.of(beginning.getYear(), beginning.getMonth(), beginning.getDayOfMonth(), 21, 0, 0);
        Duration temp;
        // From 05:00 onwards the window ends at 05:00 of the next day; before 05:00 the window
        // runs from 21:00 of the previous day to 05:00 of the same day.
        if (!beginning.isBefore(LocalDateTime.of(beginning.getYear(), beginning.getMonth(), beginning.getDayOfMonth(), 5, 0, 0))) {
            LocalDateTime nextDay = beginning.plusDays(1);
            temp = Duration.between(beginning, LocalDateTime.of(nextDay.getYear(), nextDay.getMonth(), nextDay.getDayOfMonth(), 5, 0, 0));
        } else {
            nine = nine.minusDays(1);
            temp = Duration.between(beginning, LocalDateTime.of(beginning.getYear(), beginning.getMonth(), beginning.getDayOfMonth(), 5, 0, 0));
        }
        // Adding temp back to beginning yields 05:00 of the day chosen above.
        LocalDateTime five = beginning.plus(temp);

        // The trip [beginning, ending] is matched against the night window [nine, five]. No case
        // handles UNDERTIMINED, so that status would leave the price unset.
        switch (segmentIntersection(beginning, ending, nine, five)) {
            case NO_INTERSECTION:
                // Day rate only. Example: startPrice 2, 15 km, 20 min gives 2 + 7.5 + 2.4 = 11.9.
                estimatedPriceAndTime.setEstimatedPrice(startPrice.add(priceByKm.multiply(BigDecimals.of(distance))).add(
                        priceByMin.multiply(BigDecimals.of(estimatedTime)).add(hasBaggage).add(fromAirport)
                ));
                break;
            case BEGINING_BEFORE_NINE_ENDING_BEFORE_FIVE:
                // Distances here come from minutes at 0.75 km/min, not from the measured distance.
                // Example: 20:50 start, 20 min: 10 minutes before 21:00 at base rate, 10 after
                // with km and minutes doubled.
                long timePreNine = beginning.until(nine, ChronoUnit.MINUTES);
                double distancePreNine = timePreNine * (averageSpeed / 60);
                long timeAfterNine = nine.until(ending, ChronoUnit.MINUTES);
                double distanceAfterNine = timeAfterNine * (averageSpeed / 60);
                estimatedPriceAndTime.setEstimatedPrice(startPrice.add(
                        priceByKm.multiply(BigDecimals.of(distancePreNine))).add(priceByKm.multiply(BigDecimals.of(distanceAfterNine * 2))
                ).add(
                        priceByMin.multiply(BigDecimals.of(timePreNine)).add(
                                priceByMin.multiply(BigDecimals.of(timeAfterNine * 2)))
                ).add(hasBaggage).add(fromAirport));
                break;
            case BEGINING_BEFORE_NINE_ENDING_AFTER_FIVE:
                // The trip covers the whole night, so a fixed 8 h × 45 km/h × 2 = 720 km and 8 ×
                // 60 × 2 = 960 minutes are charged for it. Only the time outside the window is
                // billed from the clock.
                estimatedPriceAndTime.setEstimatedPrice(startPrice.add(
                        priceByKm.multiply(BigDecimals.of(beginning.until(nine, ChronoUnit.MINUTES) * (averageSpeed / 60)))
                ).add(priceByKm.multiply(BigDecimals.of(8 * averageSpeed * 2))).add(
                        priceByKm.multiply(BigDecimals.of(five.until(ending, ChronoUnit.MINUTES) * (averageSpeed / 60)))
                ).add(priceByMin.multiply(BigDecimals.of(beginning.until(nine, ChronoUnit.MINUTES)))
                ).add(priceByMin.multiply(BigDecimals.of(five.until(ending, ChronoUnit.MINUTES)))
                ).add(priceByMin.multiply(BigDecimals.of(960))).add(hasBaggage).add(fromAirport));
                break;
            case BEGINING_AFTER_NINE_ENDING_BEFORE_FIVE:
                // Entirely inside the window, so every term is doubled, including startPrice.
                estimatedPriceAndTime.setEstimatedPrice(
                        startPrice.multiply(BigDecimals.TWO).add(
                                priceByKm.multiply(BigDecimals.of(distance * 2))
                        ).add(priceByMin.multiply(BigDecimals.of(estimatedTime * 2))).add(
                                hasBaggage.multiply(BigDecimals.TWO)).add(fromAirport.multiply(BigDecimals.TWO))
                );
                break;
            case BEGINING_AFTER_NINE_ENDING_AFTER_FIVE:
                // Starts in the window: minutes up to 05:00 are doubled, and minutes after 05:00
                // are billed once.
                estimatedPriceAndTime.setEstimatedPrice(startPrice.multiply(
                        BigDecimals.of(2)).add(priceByKm.multiply(BigDecimals.of(Math.abs(beginning.until(five, ChronoUnit.MINUTES)) * (averageSpeed / 60) * 2))).add(priceByKm.multiply(
                        BigDecimals.of(five.until(ending, ChronoUnit.MINUTES) * (averageSpeed / 60)))
                ).add(priceByMin.multiply(BigDecimals.of(beginning.until(five, ChronoUnit.MINUTES) * 2))).add(
                        priceByMin.multiply(BigDecimals.of(five.until(ending, ChronoUnit.MINUTES)))
                ).add(hasBaggage.multiply(BigDecimals.TWO)).add(fromAirport.multiply(BigDecimals.TWO))
                );
                break;
        }
        estimatedPriceAndTime.setEstimatedTime(estimatedTime);
        return estimatedPriceAndTime;

    }


    /**
     * x1..x2 is the trip and y1..y2 the window; the checks run in order and the first match wins.
     * Example: trip 20:50–21:10 against 21:00–05:00 has x1<y1, x2>y1 and x2<y2, giving
     * BEFORE_NINE_ENDING_BEFORE_FIVE. A trip ending exactly at 21:00 also lands there, with zero
     * night minutes.
     */
    VeoTimeIntervalStatus segmentIntersection(LocalDateTime x1, LocalDateTime x2, LocalDateTime y1, LocalDateTime y2) {
        int x1y1 = x1.compareTo(y1);
        int x2y1 = x2.compareTo(y1);
        int x1y2 = x1.compareTo(y2);
        int x2y2 = x2.compareTo(y2);
        if ((x2y1 < 0 && x1y1 < 0) || (x1y2 > 0 && x2y1 < 0)) {
            return VeoTimeIntervalStatus.NO_INTERSECTION;
        }
        if (x1y1 <= 0 && x2y2 <= 0) {
            return VeoTimeIntervalStatus.BEGINING_BEFORE_NINE_ENDING_BEFORE_FIVE;
        }
        if (x1y1 <= 0 && x2y2 > 0) {
            return VeoTimeIntervalStatus.BEGINING_BEFORE_NINE_ENDING_AFTER_FIVE;
        }
        if (x1y1 > 0 && x2y2 <= 0) {
            return VeoTimeIntervalStatus.BEGINING_AFTER_NINE_ENDING_BEFORE_FIVE;
        }
        if (x1y1 >= 0 && x2y2 > 0) {
            return VeoTimeIntervalStatus.BEGINING_AFTER_NINE_ENDING_AFTER_FIVE;
        }
        return VeoTimeIntervalStatus.UNDERTIMINED;
    }
}
