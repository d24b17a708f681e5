package note.sldfg.biji.entity

/**
 * Pairs a numeric code and message with one nested PolicyInfoObjModel, all defaulting to empty
 * values.
 */
class PolicyInfoModel {
    var code: Int = 0
    var msg: String = ""
    var obj: PolicyInfoObjModel = PolicyInfoObjModel()

    override fun toString(): String {
        return "PolicyInfoModel(code=$code, msg='$msg', obj=$obj)"
    }

}
