/*
 * Base for the app's fragments. The view is inflated from getLayoutId and bound with ButterKnife,
 * then init and initKotlinWidget run in that order once the view exists. Both hooks are empty
 * unless a subclass overrides them.
 */
package note.sldfg.biji.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    protected void init() {
    }

    protected void initKotlinWidget() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After onCreateView, so requireView() works in initKotlinWidget.
        init();
        initKotlinWidget();
    }
}
