/*
 * The income form: the constructor sets kind to 1 before init loads the types.
 */
package note.sldfg.biji.fragment;

public class IncomeFragment extends BaseRecordFragment {
    public IncomeFragment() {
        kind = 1;
    }
}
