// Stand-in for the Kotlin Android Extensions views of layout activity_picker_video.
package kotlinx.android.synthetic.main.activity_picker_video

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import note.sldfg.biji.R

/**
 * These properties look the view up on every access; Kotlin Android Extensions caches found views
 * per activity.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById(R.id.topBar)
val Activity.recycler_picker_video: RecyclerView get() = findViewById(R.id.recycler_picker_video)
val Activity.empty_view: QMUIEmptyView get() = findViewById(R.id.empty_view)
val Activity.bannerView: FrameLayout get() = findViewById(R.id.bannerView)
val Activity.bannerView2: FrameLayout get() = findViewById(R.id.bannerView2)
