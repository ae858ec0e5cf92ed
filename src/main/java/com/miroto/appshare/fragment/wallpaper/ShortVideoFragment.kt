/*
 * Plays short videos one per page in a vertically paging list. A PagerSnapHelper makes each scroll
 * settle on one item. When scrolling goes idle, the listener finds the snapped view, makes its
 * holder current and calls startCurrentVideo. One VideoView is shared by all items: each start
 * releases it, detaches it, sets the URL from the holder's tagged bean, records the bean as shown
 * in the local database, and inserts the player into that holder's fl_content. Visibility
 * callbacks pause and resume the same player, and subclasses supply only the ListControl that
 * loads rows.
 */
package com.miroto.appshare.fragment.wallpaper

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dueeeke.videoplayer.player.AbstractPlayer
import com.dueeeke.videoplayer.player.VideoView
import com.miroto.appshare.MuMuAppDataBase
import com.miroto.appshare.R
import com.miroto.appshare.controller.ShortVideoListController
import com.miroto.appshare.controller.ShortVideoListController2
import com.miroto.appshare.controller.TabRowsLoader
import com.miroto.appshare.controller.TikTokController
import com.miroto.appshare.data.db.shortvideo.ShortVideo
import com.miroto.appshare.data.enums.StorageType
import com.miroto.appshare.grid.item.ShortVideoItem
import com.miroto.appshare.preload.PreloadManager
import com.miroto.appshare.widget.TikTokView
import com.miroto.appshare.widget.render.TikTokRenderViewFactory
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.recyclerview.complex.ListControl
import com.miroto.mumulibrary.recyclerview.complex.ListFragment
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.utillibrary.removeFromParent
import com.melnerex.apiclient.apis.collies.models.rsp.ShortVideoRowBean

abstract class ShortVideoFragment : ListFragment() {

    /**
     * The one player moved between pages; it stays null until setupPlayer runs.
     */
    private var videoView: VideoView<AbstractPlayer>? = null
    private lateinit var snapHelper: PagerSnapHelper
    private lateinit var llManager: LinearLayoutManager

    /**
     * -1 means no page has settled yet, so the first idle snap always differs from it and starts
     * playback.
     */
    private var currentPosition = -1
    /**
     * The holder whose container gets the player; the scroll listener sets it, or
     * startCurrentVideo fills it in lazily.
     */
    private var currentHolder: CommonViewHolder? = null

    private lateinit var tikTokController: TikTokController
    private lateinit var recyclerView: RecyclerView
    private var shortVideoRewardId = 0L

    companion object {
        /**
         * Each factory returns a nested subclass that keeps its inputs in the arguments.
         */
        fun createStorageFragment(startBean: ShortVideoRowBean, storageType: StorageType): ShortVideoFragment {
            return StorageShortVideoFragment(startBean, storageType)
        }

        fun createGridFragment(startBean: ShortVideoRowBean, type: Int): ShortVideoFragment {
            return GridShortVideoFragment(startBean, type)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // recyclerView must be assigned before init(), because setupView and addListener both use
        // it.
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler)
        init()
    }

    override fun createControl(): ListControl? {
        return createPresenter()
    }

    /**
     * Subclasses pick the loader; createControl hands it to ListFragment.
     */
    abstract fun createPresenter(): ListControl

    private fun addListener() {
        // When a holder is recycled, its pending Glide cover request is cleared, so a reused view
        // does not receive an old cover.
        recyclerView.setRecyclerListener { holder ->
            val ivCover = holder.itemView.findViewById<ImageView>(R.id.iv_cover)
            ivCover?.let {
                Glide.with(requireContext()).clear(it)
            }
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Acting only on idle means a fling through several pages starts only the page it
                // finally rests on.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val view = snapHelper.findSnapView(llManager)
                    if (view != null) {
                        val position = recyclerView.getChildAdapterPosition(view)
                        // -1 (RecyclerView.NO_POSITION) means the snapped view is not bound to an
                        // adapter item, so nothing is played.
                        if (position == -1) {
                            return
                        }
                        // Example: with currentPosition 2, a snap to 3 switches the holder and
                        // restarts playback; snapping back onto 3 does not restart it.
                        if (currentPosition != position) {
                            currentHolder = recyclerView.getChildViewHolder(view) as CommonViewHolder
                            startCurrentVideo()
                        }
                        currentPosition = position
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            }
        })

        // The observer is bound to this fragment's lifecycle; a true value replays the current
        // page only while this fragment is visible.
        LiveEventBus.get().getChannel("play_current_video", Boolean::class.javaObjectType).observe(this) {
            if (it == true) {
                if (isSupportVisible) {
                    startCurrentVideo()
                }
            }
        }
    }

    override fun shouldAddFlag(): Boolean {
        return false
    }

    /**
     * setupView must come first because the listeners use the lateinit snapHelper and llManager;
     * the listener callbacks that need the player only fire later.
     */
    private fun init() {
        setupView()
        addListener()
        setupPlayer()
    }

    private fun setupPlayer() {
        videoView = VideoView<AbstractPlayer>(requireContext()).also {
            it.setRenderViewFactory(TikTokRenderViewFactory.create())
        }
        // Looping keeps a single page replaying until the user swipes away.
        videoView?.setLooping(true)
        tikTokController = TikTokController(requireContext())
        videoView?.setVideoController(tikTokController)
        videoView?.addOnStateChangeListener(object : VideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
            }

            override fun onPlayStateChanged(playState: Int) {
                // 3: playing
                if (playState == 3) {
                    // Playback can reach the playing state after the fragment stopped being
                    // visible; it is paused at once in that case.
                    if (!isSupportVisible) {
                        videoView?.pause()
                    }
                }
            }

        })
    }

    private fun setupView() {
        snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        llManager = LinearLayoutManager(context)
        recyclerView.layoutManager = llManager
        recyclerView.adapter = adapter
        // ListFragment's button linker is switched off for this full-page pager.
        setRecyclerButtonLinkerEnable(false)
    }

    private fun startCurrentVideo() {
        videoView?.let {
            // Releasing stops the previous stream. removeFromParent is needed because a View can
            // have only one parent, and addView below would throw if the player were still
            // attached elsewhere.
            it.release()
            it.removeFromParent()
            // This covers a start triggered by the bus before any scroll has set currentHolder;
            // the currently snapped view is used instead.
            if (currentHolder == null) {
                val view = snapHelper.findSnapView(llManager)
                if (view != null) {
                    currentHolder = recyclerView.getChildViewHolder(view) as CommonViewHolder
                }
            }
            val holder = currentHolder
            if (holder == null) {
                return
            }
            // Holders without this tag are skipped, leaving the player released and detached.
            val bean = holder.getTag("short_video_row_bean") as ShortVideoRowBean?
            if (bean == null) {
                return
            }
            // The raw URL goes through PreloadManager.resolveUrl before it is set.
            it.setUrl(PreloadManager.getInstance(activity).resolveUrl(bean.url))
            updateIsShow(bean)
            val tikTokView = holder.findViewCached<TikTokView>(R.id.v_tik_tok)
            tikTokView?.let { tt ->
                tikTokController.addControlComponent(tt, true)
            }
            val videoContainer = holder.findViewCached<FrameLayout>(R.id.fl_content)
            // Index 0 puts the video below the container's other children.
            videoContainer?.addView(it, 0)
            it.start()
        }
    }

    /**
     * Works as an upsert. updateIsShow returns the number of rows it changed, so 0 means the video
     * is not stored yet. A new ShortVideo copied from the bean is then inserted with isShow true
     * and isCollection false. Example: the first view of id 7 inserts a row, and a later view of
     * id 7 only updates it.
     */
    private fun updateIsShow(data: ShortVideoRowBean) {
        // The !! throws a NullPointerException if getInstance returns null.
        val instance = MuMuAppDataBase.getInstance()!!
        val updateCount = instance.shortVideoDao.updateIsShow(data.id)
        if (updateCount == 0) {
            val dbData = ShortVideo().also {
                it.id = data.id
                it.title = data.title
                it.coverImg = data.coverImg
                it.url = data.url
                it.height = data.height
                it.width = data.width
                it.bitRate = data.bitRate
                it.duration = data.duration
                it.capacity = data.capacity
                it.isShow = true
                it.isCollection = false
            }
            MuMuAppDataBase.getInstance()!!.shortVideoDao.insertShortVideos(dbData)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released and all preloads are cancelled, since neither is needed once the
        // fragment is gone.
        videoView?.release()
        PreloadManager.getInstance(activity).cancelAll()
    }

    /**
     * On return, the paused player resumes and the current holder's collect state is bound again
     * from its bean.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        videoView?.resume()
        val holder = currentHolder
        if (holder != null) {
            val data = holder.getTag("short_video_row_bean") as ShortVideoRowBean?
            if (data != null) {
                ShortVideoItem.bindCollectState(holder, data)
            }
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        videoView?.pause()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    // Both keep what they were made with in the arguments, so the fragment manager can make them
    // again after a configuration change or process death.
    class StorageShortVideoFragment() : ShortVideoFragment() {
        /**
         * Both values are stored in the arguments; createPresenter reads them back with the same
         * keys.
         */
        constructor(startBean: ShortVideoRowBean, storageType: StorageType) : this() {
            arguments = Bundle().apply {
                putParcelable("startBean", startBean)
                putSerializable("storageType", storageType)
            }
        }

        override fun createPresenter(): ListControl {
            // The !! and the cast fail if the fragment was made with the no-argument constructor
            // and never given these arguments.
            return TabRowsLoader(this, requireArguments().getParcelable("startBean")!!, requireArguments().getSerializable("storageType") as StorageType)
        }
    }

    class GridShortVideoFragment() : ShortVideoFragment() {
        constructor(startBean: ShortVideoRowBean, type: Int) : this() {
            arguments = Bundle().apply {
                putParcelable("startBean", startBean)
                putInt("type", type)
            }
        }

        override fun createPresenter(): ListControl {
            // The start bean and the int type go straight to ShortVideoListController.
            return ShortVideoListController(this, requireArguments().getParcelable("startBean")!!, requireArguments().getInt("type"))
        }
    }

    class GeneralShortVideoFragment : ShortVideoFragment() {
        /**
         * Takes no arguments, so its controller is built from the fragment alone.
         */
        override fun createPresenter(): ListControl {
            return ShortVideoListController2(this)
        }
    }
}
