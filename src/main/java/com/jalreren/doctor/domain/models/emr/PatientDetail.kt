/*
 * Holds one patient's visit record for the EMR feature and supplies sample instances of it. It
 * implements EMR through diff and type, with type defaulting to 3. The companion builds two sample
 * records that share one attachment list and differ only in SAMA.
 */
package com.jalreren.doctor.domain.models.emr

/**
 * SAMA, clinicalFindings, diagnosis and treatment default to empty strings rather than null; age
 * and address are the only nullable fields. diff is a var, so it can change after construction
 * while the other fields cannot be reassigned.
 */
data class PatientDetail(
    val date: String,
    val name: String,
    val image: String,
    val age: String?,
    val gender: String,
    val address: String?,
    val reasonForVisit: String,
    val attachments: List<String>,
    val SAMA: String = "",
    val clinicalFindings: String = "",
    val diagnosis: String = "",
    val treatment: String = "",
    override var diff: Int = 0,
    override val type: Int = 3,
): EMR {
    companion object {
        /**
         * Three image URLs that both sample builders pass in as attachments.
         */
        private val images = listOf(
            "https://images.unsplash.com/photo-1584308666744-24d5c474f2ae?ixid=MnwxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8&ixlib=rb-1.2.1&auto=format&fit=crop&w=830&q=80",
            "https://images.unsplash.com/photo-1584308666744-24d5c474f2ae?ixid=MnwxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8&ixlib=rb-1.2.1&auto=format&fit=crop&w=830&q=80",
            "https://images.unsplash.com/photo-1584308666744-24d5c474f2ae?ixid=MnwxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8&ixlib=rb-1.2.1&auto=format&fit=crop&w=830&q=80"
        )

        /**
         * Each call builds a new record with an empty image and SAMA left at its empty default.
         */
        fun mocks(): PatientDetail =
            PatientDetail(
                date = "12 PM, 20-Aug-2021",
                name = "Jane",
                image = "",
                age = "12 yrs",
                gender = "female",
                address = "Address",
                reasonForVisit = "လူနာ၏ ချိန်းဆိုမှုကို ဖြေကြားရန် Login ဝင်ရန် လိုအပ်ပါသည်။ Login ဝင်ရန် JalreRen နှင့် အရင်ဆုံး ချိတ်ဆက်ထားရန် လိုအပ်ပါသည်။ JalreRen နှင့် ချိတ်ဆက်ရန် JalreRen Customer Service ကို ဖုန်းခေါ်ဆိုရပါမည်။",
                attachments = images
            )
            /**
             * Uses the same values as mocks() but sets SAMA to "11384", so the two samples differ
             * only in that field.
             */
            fun mockWithSama(): PatientDetail =
                PatientDetail(
                date = "12 PM, 20-Aug-2021",
                name = "Jane",
                image = "",
                age = "12 yrs",
                gender = "female",
                address = "Address",
                reasonForVisit = "လူနာ၏ ချိန်းဆိုမှုကို ဖြေကြားရန် Login ဝင်ရန် လိုအပ်ပါသည်။ Login ဝင်ရန် JalreRen နှင့် အရင်ဆုံး ချိတ်ဆက်ထားရန် လိုအပ်ပါသည်။ JalreRen နှင့် ချိတ်ဆက်ရန် JalreRen Customer Service ကို ဖုန်းခေါ်ဆိုရပါမည်။",
                attachments = images,
                SAMA = "11384"
            )
    }
}
