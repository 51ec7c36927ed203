package app.me

/** The voucher row of the "me" tab: points about to expire and the tip the server gives with them. */
class TipsData(var count: Int = 0, var tip: String? = null)
