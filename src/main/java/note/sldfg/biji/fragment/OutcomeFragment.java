/*
 * The expense form: kind keeps its default value 0.
 */
package note.sldfg.biji.fragment;

public class OutcomeFragment extends BaseRecordFragment {
}
