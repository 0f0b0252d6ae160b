package com.jalreren.doctor

import com.jalreren.doctor.ds.model.response.schedule.scheduleDm
import com.jalreren.doctor.ds.model.response.transaction.TransactionDm
import io.realm.annotations.RealmModule

/**
 * The doctor app's Realm classes: the schedule slots (ScheduleService) and the wallet transactions
 * (UserService). Added to the Realm configuration beside AppRealmModule.
 */
@RealmModule(
    classes = [scheduleDm::class, TransactionDm::class]
)
class DoctorRealmModule
