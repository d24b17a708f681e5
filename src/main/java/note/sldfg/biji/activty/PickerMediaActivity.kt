/*
 * Lets the user pick pictures from a three-column grid and returns their file paths to the caller.
 * init sets up the top bar, reads the launch extras, wires the grid to the adapter and asks the
 * base class for storage permission. Once permissionSuc is called, loadMedias fills the adapter
 * through MediaUtils and switches the empty view. The right top-bar button calls selVideo, which
 * collects the checked paths and finishes with RESULT_OK.
 */
package note.sldfg.biji.activty

import android.Manifest
import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager

import com.qmuiteam.qmui.util.QMUIDisplayHelper

import kotlinx.android.synthetic.main.activity_picker_video.*

import note.sldfg.biji.R
import note.sldfg.biji.ad.AdActivity
import note.sldfg.biji.adapter.PickerPhotoAdapter
import note.sldfg.biji.decoration.GridSpaceItemDecoration
import note.sldfg.biji.entity.MediaModel
import note.sldfg.biji.util.MediaUtils

class PickerMediaActivity : AdActivity() {
    private lateinit var adapter: PickerPhotoAdapter
    private var mtype = 0
    private var themeId = 0
    private var type = 0
    private var pieceSize = 2

    override fun init() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
            .setOnClickListener {
                finish()
            }

        topBar.addRightImageButton(
            R.mipmap.ic_picker_video_next1,
            R.id.qmui_dialog_edit_right_icon
        ).setOnClickListener {
            selVideo()
        }

        // Each extra falls back to 0 when the launching intent lacks its key.
        type = intent.getIntExtra("type", 0)
        mtype = intent.getIntExtra("mtype", 0)
        pieceSize = intent.getIntExtra("piece_size", 0)
        themeId = intent.getIntExtra("theme_id", 0)

        adapter = PickerPhotoAdapter()

        recycler_picker_video.run {
            layoutManager = GridLayoutManager(this@PickerMediaActivity, 3)
            // The decoration is given the same column count, 3, as the layout manager, and both
            // spacing values are turned from dp into pixels for the current screen density.
            addItemDecoration(
                GridSpaceItemDecoration(
                    3, QMUIDisplayHelper.dp2px(
                        this@PickerMediaActivity,
                        12
                    ), QMUIDisplayHelper.dp2px(this@PickerMediaActivity, 22)
                )
            )
            this.adapter = this@PickerMediaActivity.adapter
        }

        getPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)

        showSecondPageAd_TwoBanner(bannerView, bannerView2)
    }

    /**
     * Pictures load here rather than in init, so the query waits for the base class's permission
     * callback.
     */
    override fun permissionSuc() {
        super.permissionSuc()
        loadMedias()
    }

    private fun loadMedias() {
        topBar.setTitle("所有图片")
        MediaUtils.loadPictures(this, object : MediaUtils.LoadMediaCallback {
            override fun callback(list: ArrayList<MediaModel>?) {
                adapter.setNewInstance(list)

                // The check runs after the new list is set, so an empty result gives itemCount 0
                // and shows the placeholder.
                if (adapter.itemCount > 0) {
                    empty_view.hide()
                } else {
                    empty_view.show(
                        false,
                        "暂无图片",
                        null,
                        null,
                        null
                    )
                }
            }
        })
    }

    private fun selVideo() {
        // Returning early keeps the activity open with a tip, so the caller never gets RESULT_OK
        // with an empty path list.
        if (adapter.checkMap.size == 0) {
            showErrorTip(this.topBar, "请选择照片")
            return
        }

        val paths = arrayListOf<String>()
        // Paths come out in the iteration order of checkMap's values, one per checked item.
        for (model in adapter.checkMap.values) {
            paths.add(model.path)
        }
        val intent = Intent()
        intent.putStringArrayListExtra("paths", paths)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_picker_video
    }
}
