package mh.matka.models

/** One fund request of the passbook; status is "0" pending, "1" done, "-1" rejected. */
class WithdrawRequestModel {
    var date: String = ""
    var time: String = ""
    var points: String = ""
    var remark: String = ""
    var receiptImage: String = ""
    /**
     * Kept as a string, so compare it with "0", "1" or "-1", not with numbers.
     */
    var status: String = ""
}
