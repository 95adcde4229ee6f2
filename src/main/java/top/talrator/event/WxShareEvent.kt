package top.talrator.event

/**
 * Result of a WeChat share, posted on the event bus by the WeChat callback activity.
 */
class WxShareEvent(val errCode: Int, val transaction: String?)
