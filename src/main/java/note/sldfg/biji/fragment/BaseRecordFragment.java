/*
 * Builds the form from the types of its kind stored in DBManager and keeps the chosen type in the
 * adapter's selectPos. On save it inserts one record dated today and finishes the host activity.
 * Subclasses only set kind, and it must be set before init because the type list is loaded there.
 */
package note.sldfg.biji.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.List;

import note.sldfg.biji.R;
import note.sldfg.biji.base.BaseFragment;
import note.sldfg.biji.entity.AccountBean;
import note.sldfg.biji.entity.DBManager;
import note.sldfg.biji.entity.TypeBean;

/**
 * The record form of one kind (0 expense, 1 income): pick a type, enter an amount, save.
 */
public class BaseRecordFragment extends BaseFragment {
    int kind;
    List<TypeBean> typeList;
    TypeBaseAdapter adapter;
    EditText moneyEt;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    protected void init() {
        View view = requireView();
        moneyEt = view.findViewById(R.id.frag_record_et_money);
        GridView typeGv = view.findViewById(R.id.frag_record_gv);
        typeList = DBManager.getTypeList(kind);
        adapter = new TypeBaseAdapter(getContext(), typeList);
        typeGv.setAdapter(adapter);
        typeGv.setOnItemClickListener((parent, v, position, id) -> {
            // The selection lives in the adapter, which redraws to show it, and save reads the
            // same index.
            adapter.selectPos = position;
            adapter.notifyDataSetChanged();
        });
        view.findViewById(R.id.frag_record_btn_save).setOnClickListener(v -> save());
    }

    private void save() {
        // Empty or unreadable text leaves money at 0, so it gets the same tip as a zero or
        // negative amount.
        float money = 0;
        try {
            money = Float.parseFloat(moneyEt.getText().toString());
        } catch (NumberFormatException e) {
        }
        if (money <= 0) {
            Toast.makeText(getContext(), "请输入金额", Toast.LENGTH_SHORT).show();
            return;
        }
        Calendar c = Calendar.getInstance();
        String typename = typeList.get(adapter.selectPos).getTypename();
        // The date comes from the device clock at save time, with the month made 1-based to match
        // the table.
        DBManager.insertItemToAccounttb(new AccountBean(typename, money, c.get(Calendar.YEAR),
                c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), kind));
        getActivity().finish();
    }
}
