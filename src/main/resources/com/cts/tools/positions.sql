SELECT * FROM (
    SELECT p.vehicleId id_vehicule, COALESCE(v.idcode, '') b_name, c.nom c_nom, c.prenom c_prenom,
        COALESCE(v.immatriculation, '') v_immatriculation, COALESCE(v.identifiant, '') v_identifiant,
        v.id_compte v_id_compte, c.id_compte c_id_compte, p.date_reception, p.servertime,
        p.localisation Localisation, p.lat, p.lon, COALESCE(p.vitesse, 0) vitesse,
        COALESCE(p.kilometrage, 0) kilometrage, COALESCE(p.analog, 0) analog, COALESCE(p.analog2, 0) analog2,
        COALESCE(p.event, 0) event, COALESCE(p.rpm, 0) rpm, COALESCE(p.batteryvoltage, 0) batteryvoltage,
        COALESCE(p.externalvoltage, 0) externalvoltage, COALESCE(p.fuel, 0) fuel, COALESCE(p.heading, 0) heading,
        COALESCE(p.numsat, 0) numsat, COALESCE(p.etat, 0) etat, p.doorstatus, p.input_output
    FROM ${POSITION} p
    JOIN Vehicule v ON v.id = p.vehicleId
    LEFT JOIN Chauffeur c ON c.id = p.driverId
    WHERE v.id_compte = ${compteId} AND p.date_reception >= '${from}' AND p.date_reception < '${to}'
) positions WHERE 1 = 1 ${vehicle_ids_criteria}
ORDER BY id_vehicule, date_reception
