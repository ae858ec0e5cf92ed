/*
 * Collects a feedback report (a topic, up to 300 characters of text and up to three picked
 * pictures) and submits it. initView wires up the toolbar, send button, topic radio group, live
 * character counter and picture grid. The grid's add tile may first show a storage-permission
 * prompt, then opens the picture selector, whose result comes back through onActivityResult into
 * selectedMedia. selectedMedia and the text box are the shared state. The toolbar back arrow and
 * the system back key both read them to choose between leaving at once and asking first, and
 * onClick reads them to validate, upload the pictures and post the report with the returned image
 * strings.
 */
package com.obvofen.zqx.fragment.second.feedback

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.tools.SdkVersionUtils
import com.obvofen.zqx.R
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.createCallbackNoParams
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.extentions.showText
import com.miroto.mumulibrary.widget.LoadDialogView
import com.miroto.utillibrary.adapter.GridImageAdapter
import com.miroto.utillibrary.helper.RadioGroupHelper
import com.miroto.utillibrary.upload.ImageUploader
import com.miroto.utillibrary.widget.SelectorImageEngine
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.apiclient.apis.adcamp.enums.FeelBackTopicType

import java.io.File
import java.util.Locale
import com.obvofen.fastfunny.R as AppR

/**
 * The suppression covers the deprecated activity-result callback that the picker flow relies on.
 * The class is also its own radio-group and click listener, so initView registers this instance
 * directly.
 */
@Suppress("DEPRECATION")
class FeedbackFragment : BaseFragment(), RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Replaced by a fresh dialog on every showExitDialog call; the two button fields below are
     * re-bound to that dialog's view at the same time.
     */
    private var alertDialog: AlertDialog? = null

    private var backButton: Button? = null

    private var continueButton: Button? = null

    private var imageAdapter: GridImageAdapter? = null

    /**
     * Stays 0 until initView assigns the white picture style. The picker and the preview both read
     * it, so neither should run before initView.
     */
    private var pictureStyle: Int = 0

    /**
     * Rebuilt from selectedMedia on each submission, so a failed or repeated send never carries
     * stale files.
     */
    private val selectedFiles = ArrayList<File>()

    /**
     * Starts as Task, so a report sent without touching the radio group is filed under that topic.
     */
    private var topicType = FeelBackTopicType.Task

    /**
     * Holds the current picks. onActivityResult replaces its whole contents, and the grid, the
     * back handling and onClick all read it.
     */
    private var selectedMedia = ArrayList<LocalMedia>()

    private val loadDialog = LoadDialogView()

    /**
     * Handles the grid's add tile. If write-storage access is already granted, it opens the picker
     * directly. Otherwise it first shows an explanation dialog whose positive button opens the
     * picker and whose negative button just closes it.
     */
    private val imageItemListener: GridImageAdapter.OnAddPicClickListener = object : GridImageAdapter.OnAddPicClickListener {
        override fun onAddPicClick() {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                MaterialDialog(requireContext()).apply {
                    title(text = "授权提示")
                    message(text = "请求手机存储空间权限，以用于访问手机存储图片，并适当剪裁修改后上传到问题反馈")
                    // Binds the dialog to this fragment's lifecycle, so it does not outlive the
                    // view it was shown over.
                    lifecycleOwner(this@FeedbackFragment)
                    negativeButton(text = "取消")
                    positiveButton(text = "去授权") { launchPictureSelector() }
                }.show()
            } else {
                launchPictureSelector()
            }
        }
    }

    companion object {

        /**
         * Builds the fragment with an empty argument bundle; nothing is read back from it.
         */
        fun newInstance(): FeedbackFragment {
            val args = Bundle()
            val fragment = FeedbackFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Right-click opens the overflow menu anchored on the toolbar's right icon. Left-click leaves
     * at once only when there are no pictures and no text; otherwise it asks first, matching
     * onBackPressedSupport.
     */
    private fun initTopBar() {
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).apply {
            setTitle("问题反馈")
            setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
                override fun onRightClick(view: View?) {
                    showPopupMenu(requireView().findViewById<TopToolBar>(R.id.top_tool_bar).mRightIv)
                }

                override fun onLeftClick(view: View?) {
                    val content = requireView().findViewById<EditText>(R.id.content).text.toString()
                    if (selectedMedia.isEmpty() && content.isEmpty()) pop() else showExitDialog()
                }

                override fun onTitleClick(view: View?) {}
            })
        }
    }

    /**
     * Opens the gallery for images with a limit of three and a minimum of one, compression on and
     * cropping off. It passes the adapter's current data as the preselection, so earlier picks
     * appear ticked and the returned list is complete. It needs initPhotoGrid to have run, because
     * imageAdapter is dereferenced with !!.
     */
    private fun launchPictureSelector() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(SelectorImageEngine.getInstance())
            .theme(pictureStyle)
            .isWeChatStyle(false)
            .isUseCustomCamera(false)
            .setLanguage(0)
            .isPageStrategy(false)
            .setPictureStyle(PictureParameterStyle())
            .setPictureCropStyle(PictureCropParameterStyle())
            .setPictureWindowAnimationStyle(PictureWindowAnimationStyle())
            .setRequestedOrientation(-1)
            .isWithVideoImage(true)
            .maxSelectNum(3)
            .minSelectNum(1)
            .imageSpanCount(4)
            .isReturnEmpty(false)
            .isAndroidQTransform(true)
            .isAutoRotating(!SdkVersionUtils.isQ())
            .setRecyclerAnimationMode(-1)
            .isOriginalImageControl(false)
            .selectionMode(2)
            .isPreviewImage(true)
            .isPreviewVideo(true)
            .isEnablePreviewAudio(true)
            .isCamera(true)
            .isZoomAnim(false)
            .isCompress(true)
            .setCameraImageFormat(".png")
            .isEnableCrop(false)
            .isGif(true)
            .isOpenClickSound(false)
            .isMaxSelectEnabledMask(false)
            .selectionData(imageAdapter!!.getData())
            .cutOutQuality(90)
            .minimumCompressSize(100)
            .forResult(188)
    }

    /**
     * Shows "0" against a "/300" limit and then keeps both parts up to date as the text changes.
     */
    private fun initContentCounter() {
        requireView().findViewById<TextView>(R.id.editText).text = "0"
        requireView().findViewById<TextView>(R.id.numSum).text =
            String.format(Locale.getDefault(), "/300")
        requireView().findViewById<EditText>(R.id.content)
            .addTextChangedListener(object : TextWatcher {

                // Set by onTextChanged, which runs before afterTextChanged for the same edit, so
                // it is non-null by the time afterTextChanged reads it.
                private var previousText: CharSequence? = null

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                @SuppressLint("SetTextI18n", "ResourceAsColor")
                override fun afterTextChanged(s: Editable) {
                    // Every edit first writes the raw length and resets the limit label to "/300";
                    // the branch below then overrides the label when the text is too long.
                    val sum = s.length
                    requireView().findViewById<TextView>(R.id.editText).text = sum.toString()
                    requireView().findViewById<TextView>(R.id.numSum).text = String.format(Locale.getDefault(), "/300")
                    val editText = requireView().findViewById<EditText>(R.id.content)
                    val selectionStart = editText.selectionStart
                    val selectionEnd = editText.selectionEnd
                    // Over the limit, the surplus is shown in the subject colour after the slash,
                    // and the tip line is filled in. For example, 305 characters give over = 5, a
                    // label of "/-5" and a tip reporting 5 characters too many.
                    if (previousText!!.length > 300) {
                        val over = sum - 300
                        val surplus = "-$over" // 差异
                        val sp = SpannableStringBuilder(surplus)
                        val fcs = ForegroundColorSpan(ContextCompat.getColor(requireContext(), AppR.color.subject_color))
                        sp.setSpan(fcs, 0, surplus.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //设置指定范围的文字颜色
                        //显示数值
                        val numSum = requireView().findViewById<TextView>(R.id.numSum)
                        numSum.text = sp.insert(0,"/")
                        //显示提示
                        val editText = requireView().findViewById<TextView>(R.id.tips)
                        editText.visibility =View.VISIBLE
                        editText.text ="已超出${sum-300}个字,请精简"

                    } else { // 还没超出
                        // 未超过300字时显示字数并隐藏提示
                        if (sum - 300 < 1) {
                            val editText = requireView().findViewById<TextView>(R.id.editText)
                            editText.visibility = View.VISIBLE
                            editText.text = sum.toString()
                            requireView().findViewById<TextView>(R.id.tips).visibility = View.GONE
                        }
                    }


                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    previousText = s
                }
            })
    }

    /**
     * Sets up a three-column vertical grid backed by GridImageAdapter. It has to run before any
     * picker launch or result, since both use imageAdapter with !!.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initPhotoGrid() {
        requireView().findViewById<RecyclerView>(R.id.photo_gride).apply {
            val manager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
            this.layoutManager = manager
            imageAdapter = GridImageAdapter(requireContext(), imageItemListener)
            imageAdapter!!.setList(selectedMedia)
            // At initView selectedMedia is normally empty, so this gives the adapter a limit of 3,
            // the same as maxSelectNum in the picker.
            imageAdapter!!.setSelectMax(3 - selectedMedia.size)
            this.adapter = imageAdapter
            imageAdapter!!.setOnItemClickListener { v, position ->
                if (selectedMedia.isNotEmpty()) {
                    val media = selectedMedia[position]
                    // Opens the full-screen preview at the tapped position only when getMimeType
                    // returns 1; any other value does nothing.
                    when (PictureMimeType.getMimeType(media.mimeType)) {
                        1 -> PictureSelector.create(this@FeedbackFragment).themeStyle(pictureStyle)
                            .openExternalPreview(position, selectedMedia)
                    }
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun showExitDialog() {
        // Uses the app's dialog style and a custom layout with two buttons. The window is sized to
        // 330 × 200 dp, converted to pixels.
        alertDialog = AlertDialog.Builder(requireContext(), AppR.style.dialog).create()
        val v = LayoutInflater.from(requireContext()).inflate(AppR.layout.dialog_suggestion, null)
        alertDialog!!.setView(v)
        val window = alertDialog?.window
        backButton = v.findViewById(AppR.id.back)
        continueButton = v.findViewById(AppR.id.Continue)
        window?.setLayout(dpToPx(330f), dpToPx(200f))
        alertDialog!!.show()
        // Leaving dismisses the dialog before popping, so it is not left attached to a fragment
        // that is going away. Continue only dismisses it, keeping the entered text and pictures.
        backButton!!.setOnClickDebounced {
            alertDialog!!.dismiss()
            pop()
        }
        continueButton!!.setOnClickDebounced {
            alertDialog!!.dismiss()
        }
    }

    private fun showPopupMenu(view: View) {
        // View当前PopupMenu显示的相对View的位置
        val popupMenu = PopupMenu(activity, view)
        // menu布局
        popupMenu.inflate(AppR.menu.menu_feedback)
        // menu的item点击事件
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            if(item.itemId == AppR.id.item_feedback){
                // The log list opens on top of this fragment, so the draft stays on screen
                // underneath. The listener returns false for every item, including this one.
                startAnotherTopFragment(FeedbackLogListFragment.Companion.newInstance())
            }
            false
        }
        popupMenu.show()
    }

    override fun getLayoutId(): Int = AppR.layout.fragment_feedback

    @SuppressLint("InflateParams")
    override fun initView(view: View) {
        // Order matters here: pictureStyle is set before anything can launch the picker or the
        // preview, and initPhotoGrid creates the adapter that later picker calls read.
        initTopBar()
        pictureStyle = AppR.style.picture_white_style
        requireView().findViewById<Button>(R.id.send_suggestion).setOnClickListener(this)
        requireView().findViewById<RadioGroup>(R.id.type).apply {
            // The helper is set up before this fragment registers as the change listener, and
            // topic changes reach onCheckedChanged.
            RadioGroupHelper(this).setup()
            setOnCheckedChangeListener(this@FeedbackFragment)
        }
        initContentCounter()
        initPhotoGrid()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 must match the request code passed at the end of launchPictureSelector. The result
        // already holds the earlier picks, so it replaces the contents of selectedMedia.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            selectedMedia.clear()
            selectedMedia.addAll(PictureSelector.obtainMultipleResult(data))
            // The same list object is handed back to the adapter, and a full refresh redraws the
            // grid because the whole selection may have changed.
            imageAdapter!!.setList(selectedMedia)
            imageAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Returning true consumes the back key while a draft exists and leaves the decision to the
     * exit dialog. With nothing entered, the default back handling runs.
     */
    override fun onBackPressedSupport(): Boolean {
        val content = requireView().findViewById<EditText>(R.id.content).text.toString()
        return if (selectedMedia.isNotEmpty() || content.isNotEmpty()) {
            showExitDialog()
            true
        } else {
            super.onBackPressedSupport()
        }
    }

    /**
     * Maps each radio id to a topic; the id named crash selects Withdraw. Any other id leaves
     * topicType unchanged.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            AppR.id.task -> topicType = FeelBackTopicType.Task
            AppR.id.crash -> topicType = FeelBackTopicType.Withdraw
            AppR.id.invite -> topicType = FeelBackTopicType.Invitation
            AppR.id.other -> topicType = FeelBackTopicType.Other
        }
    }

    /**
     * Ignores a null view and any id other than the send button.
     */
    override fun onClick(v: View?) {
        v ?: return
        if (v.id == AppR.id.send_suggestion) {
            val content = requireView().findViewById<EditText>(R.id.content).text.toString()
            // With both pictures and text, the text must be 10 to 300 characters. For example, 9
            // characters give the too-short hint and 301 give the too-long hint. Nothing is
            // uploaded in either case.
            if (selectedMedia.isNotEmpty() && content.isNotEmpty()) {
                when (content.length) {
                    in 10..300 -> {
                        selectedFiles.clear()
                        selectedMedia.forEach { selectedFiles.add(File(it.realPath)) }
                        loadDialog.show(requireContext())
                        // Progress reports are ignored. The completion value is cast to a list of
                        // strings, which become the image list of the report; success shows a
                        // confirmation and closes the page.
                        ImageUploader.upload(selectedFiles, { _, _, _ ->  }) { any ->
                            val images = (any as ArrayList<*>).map { it as String }
                            AdCampApiClientDataManager.addFeelBack(topicType, content, images, createCallbackNoParams {
                                showText("提交成功，可在反馈记录查看!")
                                pop()
                            })
                        }
                    }
                    in 1..9 -> showText("请输入超过10个字")
                    else -> if (content.length > 300) {
                        showText("字数超过300,请精简后提交")
                    }
                }
            } else if (content.isNotEmpty()) {
                // Text without pictures uses the same length rules and still goes through the
                // uploader, with an empty file list, before the report is posted.
                when (content.length) {
                    in 10..300 -> {
                        selectedFiles.clear()
                        selectedMedia.forEach { selectedFiles.add(File(it.realPath)) }
                        loadDialog.show(requireContext())
                        ImageUploader.upload(selectedFiles, { _, _, _ ->  }) { any ->
                            val images = (any as ArrayList<*>).map { it as String }
                            AdCampApiClientDataManager.addFeelBack(topicType, content, images, createCallbackNoParams {
                                showText("提交成功，可在反馈记录查看!")
                                pop()
                            })
                        }
                    }
                    in 1..9 -> showText("请输入超过10个字")
                    else -> if (content.length > 300) {
                        showText("字数超过300,请精简后提交")
                    }
                }
            } else if (selectedMedia.isNotEmpty()) {
                selectedFiles.clear()
                selectedMedia.forEach { selectedFiles.add(File(it.realPath)) }
                loadDialog.show(requireContext())
                ImageUploader.upload(selectedFiles, { _, _, _ ->  }) { any ->
                    val images = (any as ArrayList<*>).map { it as String }
                    AdCampApiClientDataManager.addFeelBack(topicType, content, images, createCallbackNoParams {
                        showText("提交成功，可在反馈记录查看!")
                        pop()
                    })
                }
            } else {
                // Reached only when there is neither text nor a picture.
                showText("请输入文字或提交图片")
            }
        }
    }

    /**
     * Closes the loading dialog whenever the fragment stops being visible, including after the pop
     * that follows a successful submission.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        loadDialog.dismiss()
    }
}
