/*
 * Edits one diary entry, made of text, a day and month label and a grid of picked image paths, and
 * stores it with LitePal as a DataModel. initDate picks the mode from the "pos" extra: 0 starts a
 * new entry stamped with the current date, and any other value loads the stored entry whose
 * perfectTime equals the "type" extra. newImgList is the shared image list. It is filled from the
 * loaded entry or from PickerMediaActivity results, shrunk by the delete dialog, and handed to
 * both the adapter and save.
 */
package note.sldfg.biji.activty;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import note.sldfg.biji.R;
import note.sldfg.biji.ad.AdActivity;
import note.sldfg.biji.adapter.NoteAdapter;
import note.sldfg.biji.decoration.GridSpaceItemDecoration;
import note.sldfg.biji.entity.DataModel;

import org.litepal.LitePal;

@SuppressLint("NonConstantResourceId")
public class NoteActivity extends AdActivity {
    private static final String TAG = "TAG";

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.addimg)
    QMUIAlphaImageButton addimg;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    NoteAdapter mAdapter;
    private List<String> mImgList;
    /**
     * yyyyMMdd key written to perfectTime; it is the value the "type" extra must carry to reload
     * the entry.
     */
    private String mPerfectTime;
    /**
     * Starts empty so that new entries can add picked images; in load mode it is replaced by the
     * stored model's list.
     */
    List<String> newImgList = new ArrayList<>();
    /**
     * Key of the loaded entry, reused by save so the rewritten entry keeps it.
     */
    private String mNowTime;
    private int mPos;
    private List<String> oldImgList;
    /**
     * Entry loaded in initDate; save deletes it before inserting the edited copy.
     */
    private DataModel mOldModel;


    @Override
    protected void init() {
        topbar.setTitle("日记");
        topbar.addLeftBackImageButton().setOnClickListener((v) -> {
            finish();
        });
        topbar.addRightImageButton(R.mipmap.save_top_icon, R.id.topbar_right_btn).setOnClickListener((v) -> {
            save();
        });

        mAdapter = new NoteAdapter();
        initDate();
        // Five image thumbnails per row, with 5dp and 12dp spacing to match.
        list.setLayoutManager(new GridLayoutManager(activity, 5));
        list.addItemDecoration(new GridSpaceItemDecoration(5, QMUIDisplayHelper.dp2px(activity, 5), QMUIDisplayHelper.dp2px(activity, 12)));
        list.setAdapter(mAdapter);
        // i is the tapped position, and the adapter shows newImgList itself, so i is also the
        // index removed from that list.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {


            new QMUIDialog.MessageDialogBuilder(activity)
                    .setMessage("确定要移除这张图片吗？")
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                        if (newImgList != null) {
                            newImgList.remove(i);
                        }
                        // The adapter is pointed at the shrunk list again before the full redraw.
                        mAdapter.setNewInstance(newImgList);
                        mAdapter.notifyDataSetChanged();
                        Log.d(TAG, "onClick: " + newImgList.size());
                        Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    })
                    .show();
        });

        addimg.setOnClickListener((v) -> {
            // Request code 100 is the one onActivityResult checks for.
            startActivityForResult(new Intent(activity, PickerMediaActivity.class), 100);
        });
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));

    }


    private void initDate() {
        //页面跳转过来的
        mPos = getIntent().getIntExtra("pos", 0);
        if (mPos == 0) {
            //添加日记模式
            long currentTimeMillis = System.currentTimeMillis();
            // dayFormat and monFormat fill the two labels, and format gives a digits-only
            // year-month-day key, so all entries made on the same day share one key.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
            SimpleDateFormat monFormat = new SimpleDateFormat("MM.yyyy");
            String day = dayFormat.format(currentTimeMillis);
            String mon = monFormat.format(currentTimeMillis);
            mPerfectTime = format.format(currentTimeMillis);

            time.setText(day);
            date.setText(mon);
        } else {
            //回显模式
            mNowTime = getIntent().getStringExtra("type");
            if (mNowTime != null) {
                // Takes the first row stored under this key.
                DataModel model = LitePal.where("perfectTime=?", mNowTime).find(DataModel.class).get(0);
                mOldModel = model;
                time.setText(model.getTime());
                date.setText(model.getDate());
                content.setText(model.getContent());
                List<String> imgs = model.getImgs();
                if (imgs != null) {
                    // newImgList now refers to the model's own list, so later removals and picks
                    // change that list.
                    newImgList = imgs;
                    mAdapter.addData(newImgList);
                }
            }
        }
    }

    private void save() {
        // Saving is refused only when the text is empty and there are also no images; either one
        // alone is enough to save.
        if (content.getText().toString().isEmpty() && newImgList.size() < 1) {
            showErrorTip(topbar, "请输入内容");
        } else {
            // The old row is deleted before the new one is inserted, so the edited entry does not
            // appear twice.
            if (mPos == 1) {
                //回显模式下保存，先删除旧日记再重新入库
                mOldModel.delete();
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            // With pos 1 the loaded key is kept; in every other case the key is rebuilt from the
            // current date.
            mPerfectTime = mPos == 1 ? mNowTime : format.format(System.currentTimeMillis());
            DataModel model = new DataModel();
            model.setImgs(newImgList);
            model.setDate(date.getText().toString());
            model.setTime(time.getText().toString());
            model.setContent(content.getText().toString());
            model.setPerfectTime(mPerfectTime);
            // Inserts a new row built from the current labels, text and image list.
            model.save();
            Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 100 is handled; the paths come back in the "paths"
        // string-list extra.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            mImgList = data.getStringArrayListExtra("paths");
            if (mImgList != null) {
                // Picked paths are appended after the images already present, not put in their
                // place.
                for (String s : mImgList) {
                    newImgList.add(s);
                }
            }
            mAdapter.setNewInstance(newImgList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_note;
    }
}
