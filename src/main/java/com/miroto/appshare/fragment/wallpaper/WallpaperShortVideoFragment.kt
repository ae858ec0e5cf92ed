/*
 * Shows short videos as a vertical list that snaps one row at a time, with a single shared
 * VideoView moved into whichever row is current. `onViewCreated` finds the RecyclerView, then
 * `init` sets up the snap helper, layout manager and adapter, then the listeners, and last the
 * player. A scroll that settles on a new row, or a bus event while visible, runs
 * `startCurrentVideo`, which detaches the player from its old row and sets the row's URL through
 * PreloadManager. It then records the video in the local database and attaches the player to the
 * row's content frame. Visibility callbacks pause and resume playback, and `onDestroy` releases
 * the player and cancels preloads.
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
import com.miroto.appshare.controller.ShortVideoListController2
import com.miroto.appshare.controller.TikTokController
import com.miroto.appshare.data.db.shortvideo.ShortVideo
import com.miroto.appshare.grid.item.ShortVideoItem
import com.miroto.appshare.preload.PreloadManager
import com.miroto.appshare.widget.TikTokView
import com.miroto.appshare.widget.render.VideoRenderViewFactory
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.recyclerview.complex.ListControl
import com.miroto.mumulibrary.recyclerview.complex.ListFragment
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.utillibrary.removeFromParent
import com.melnerex.apiclient.apis.collies.models.rsp.ShortVideoRowBean

open class WallpaperShortVideoFragment : ListFragment() {

    /**
     * Null until `setupPlayer` runs; `startCurrentVideo` returns early while it is null.
     */
    private var videoView: VideoView<AbstractPlayer>? = null

    private lateinit var recyclerView: RecyclerView

    private lateinit var tikTokController: TikTokController

    /**
     * -1 matches no adapter position, so the first settled snap always starts a video.
     */
    private var currentPosition = -1
    /**
     * The row now hosting the player; `onSupportVisible` reads it to refresh that row.
     */
    private var currentHolder: CommonViewHolder? = null
    private lateinit var snapHelper: PagerSnapHelper
    private lateinit var llManager: LinearLayoutManager

    private fun setupPlayer() {
        videoView = VideoView(requireContext())
        videoView?.setRenderViewFactory(VideoRenderViewFactory.create())
        videoView?.setLooping(true)

        tikTokController = TikTokController(requireContext())
        videoView?.setVideoController(tikTokController)
        videoView?.addOnStateChangeListener(object : VideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {}
            // If playback reaches PLAYING while the page is not visible, it is paused at once
            // rather than left playing off screen.
            override fun onPlayStateChanged(playState: Int) {
                if (playState == VideoView.STATE_PLAYING) {
                    // 页面不可见，就暂停播放视频
                    if (!isSupportVisible) {
                        videoView?.pause()
                    }
                }
            }
        })
    }

    private fun init() {
        setupView()
        addListener()
        setupPlayer()
    }

    private fun addListener() {
        // When a row is recycled, Glide's clear cancels any pending cover load for that ImageView,
        // so a reused row does not receive the old image.
        recyclerView.setRecyclerListener { holder ->
            val ivCover = holder.itemView.findViewById<ImageView>(R.id.iv_cover)
            if (ivCover != null) {
                Glide.with(requireContext()).clear(ivCover)
            }
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The snapped item view (despite the name); null means nothing is snapped yet.
                    val position = snapHelper.findSnapView(llManager) ?: return
                    val vPosition = recyclerView.getChildAdapterPosition(position)
                    if (vPosition == RecyclerView.NO_POSITION) return
                    // Settling again on the row already playing does not restart its video.
                    if (vPosition == currentPosition) return
                    // Set before `startCurrentVideo`, which reads it; `currentPosition` is updated
                    // only after the start.
                    currentHolder = recyclerView.getChildViewHolder(position) as CommonViewHolder
                    startCurrentVideo()
                    currentPosition = vPosition
                }
            }
        })

        // Starts the current video only for a `true` value and only while this page is visible.
        LiveEventBus.getInstance().getChannel("play_current_video", Boolean::class.javaObjectType)
            .observe(this) { aBoolean: Boolean? ->
                if (aBoolean == true) {
                    if (isSupportVisible) {
                        startCurrentVideo()
                    }
                }
            }
    }

    private fun setupView() {
        snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        llManager = LinearLayoutManager(context)
        recyclerView.layoutManager = llManager
        recyclerView.adapter = adapter
        setRecyclerButtonLinkerEnable(false)
    }

    /**
     * 开始当前视频
     */
    private fun startCurrentVideo() {
        // Release stops the previous video, and detaching is needed because a View with a parent
        // cannot be added to another container.
        val videoView = videoView ?: return
        videoView.release()
        videoView.removeFromParent()
        // Fallback for a start before any scroll has settled, e.g. a bus event on first display:
        // take the snapped row.
        if (currentHolder == null) {
            val itemView = snapHelper.findSnapView(llManager)
            if (itemView != null) currentHolder =
                recyclerView.getChildViewHolder(itemView) as CommonViewHolder

        }
        val holder = currentHolder ?: return
        // The row's data is read from its holder tag; a row without it gets no video.
        val rowBean = holder.getTag("short_video_row_bean") as ShortVideoRowBean? ?: return
        videoView.setUrl(PreloadManager.getInstance(activity).resolveUrl(rowBean.url))
        updateIsShow(rowBean)
        holder.findViewCached<TikTokView>(R.id.v_tik_tok)?.let {
            tikTokController.addControlComponent(it, true)
        }

        // Index 0 places the player beneath the frame's other children so they draw above it.
        holder.findViewCached<FrameLayout>(R.id.fl_content)?.addView(videoView, 0)
        videoView.start()
    }


    /**
     * The DAO's Int result is treated as rows changed. On a first view of an id it is 0, so a full
     * record with isShow true and isCollection false is inserted; a later view returns 1 and
     * inserts nothing.
     */
    private fun updateIsShow(data: ShortVideoRowBean) {
        //插入数据 但是不插入 重复数据
        val id = data.id
        val shortVideoDao =
            MuMuAppDataBase.getInstance()!!.shortVideoDao
        val updateIsShow = shortVideoDao.updateIsShow(id)
        if (updateIsShow == 0) {
            val shortVideo = ShortVideo()
            shortVideo.id = id
            shortVideo.title = data.title
            shortVideo.coverImg = data.coverImg
            shortVideo.url = data.url
            shortVideo.height = data.height
            shortVideo.width = data.width
            shortVideo.bitRate = data.bitRate
            shortVideo.duration = data.duration
            shortVideo.capacity = data.capacity
            shortVideo.isShow = (true)
            shortVideo.isCollection = (false)
            MuMuAppDataBase.getInstance()!!.shortVideoDao
                .insertShortVideos(shortVideo)
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        videoView?.pause()
    }

    /**
     * Resumes the player and re-binds the collect state of the current row from its tagged data
     * each time the page becomes visible.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        videoView?.resume()
        currentHolder?.apply {
            (getTag("short_video_row_bean") as ShortVideoRowBean?)?.let {
                ShortVideoItem.bindCollectState(this, it)
            }
        }
    }

    override fun createControl(): ListControl? {
        return ShortVideoListController2(this)
    }

    override fun shouldAddFlag(): Boolean = false

    /**
     * Releases the shared player and cancels every pending preload when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoView?.release()
        PreloadManager.getInstance(activity).cancelAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before `init`, since `setupView` and `addListener` use it.
        recyclerView = view.findViewById(R.id.recycler)
        init()
    }

}
