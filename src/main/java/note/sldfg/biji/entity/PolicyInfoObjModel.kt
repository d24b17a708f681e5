package note.sldfg.biji.entity

/**
 * Mutable holder for policy record fields, defaulting to 0 or empty strings; toString prints only
 * pageUrl.
 */
class PolicyInfoObjModel {
    var id: Int = 0
    var privUid: String = ""
    var privContent: String = ""
    var channelId: String = ""
    var channelName: String = ""
    var channelType: String = ""
    var pageUrl: String = ""
    var createDate: String = ""

    override fun toString(): String {
        return "PolicyInfoObjModel(pageUrl='$pageUrl')"
    }
}
