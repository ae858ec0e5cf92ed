/*
 * Shows an editable user profile as a list of setting items parsed from XML, fills it from the
 * cached base user info, and lets the user change fields through bottom-sheet dialogs before
 * submitting them to the server. Each item's secondary text holds the value for single-value
 * fields. Hobbies instead live in selectedHobbies, keyed by chip view id; the hobby dialog's chips
 * toggle that map, and submit joins it into a comma list. Every dialog callback mutates an item in
 * place and then calls notifyDataSetChanged so the adapter redraws. Submit checks the fields in a
 * fixed order, stops at the first missing one with a toast, and on success refreshes user info,
 * posts a refresh event and pops the fragment.
 */
package com.obvofen.zqx.fragment.second

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.datetime.datePicker
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.obvofen.fastfunny.R
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.home.WelcomePacketManager
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.getColor
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.utils.formatDate
import com.miroto.utillibrary.setting.model.SettingItem
import com.miroto.utillibrary.setting.parser.SettingItemParser
import com.miroto.utillibrary.settingstickyrecyclerview.adapter.SettingRecyclerAdapter
import com.miroto.utillibrary.settingstickyrecyclerview.sticky.PinnedHeaderItemDecoration
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.apiclient.apis.adcamp.enums.UserSexType
import io.reactivex.functions.Consumer
import java.util.Calendar

class UserInfoModifyFragment : BaseFragment(), SettingRecyclerAdapter.OnItemClickListener {
    /**
     * Parsed on first access, which needs requireContext(), so it must not be read before the
     * fragment is attached. Dialog callbacks mutate these items in place.
     */
    private val settingItems: List<SettingItem> by lazy {
        SettingItemParser.parse(requireContext(), resources, R.xml.user_info)
    }

    private val adapter = SettingRecyclerAdapter()

    /**
     * Maps each hobby chip's view id to its label when selected, or to an empty string when not.
     * All twelve keys exist from the start so bindHobbyChips can iterate them. mutableMapOf keeps
     * insertion order, which fixes the order of labels in joinSelectedHobbies. Nothing here clears
     * entries; parseHobbies only adds selections.
     */
    internal val selectedHobbies = mutableMapOf<Int, String>(R.id.movie to "", R.id.news to "", R.id.fiction to "", R.id.science to "",
            R.id.history to "", R.id.food to "", R.id.star to "", R.id.constellation to "",
            R.id.society to "", R.id.music to "", R.id.game to "", R.id.shopping to "")


    companion object {
        // No arguments are put in the bundle, and none are read by this class.
        fun newInstance(): UserInfoModifyFragment {
            val fragment = UserInfoModifyFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_info_modify
    }

    /**
     * fillInitialValues runs after setItems and before the adapter is attached, so the first bind
     * already shows the cached values. That call also seeds selectedHobbies from the stored hobby
     * string.
     */
    override fun initView(view: View) {
        val recyclerView = requireView().findViewById<RecyclerView>(com.obvofen.zqx.R.id.user_info_modify_items_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        adapter.setOnItemClickListener(this)
        adapter.setItems(settingItems)
        fillInitialValues()
        recyclerView.adapter = adapter
        val decorationBuilder = PinnedHeaderItemDecoration.Builder()
        decorationBuilder.enable(true)
        recyclerView.addItemDecoration(decorationBuilder.build())
        val topToolBar = requireView().findViewById<TopToolBar>(com.obvofen.zqx.R.id.top_tool_bar)
        topToolBar.setTitle("请修改用户信息")
        topToolBar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onRightClick(view: View?) {
            }

            override fun onBackClick(view: View?) {
                pop()
            }

            override fun onTitleClick(view: View?) {
            }

        })
        requireView().findViewById<Button>(com.obvofen.zqx.R.id.iv_user_info_submit).setOnClickDebounced { submitUserInfo() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Dispatches on the clicked item's id. Each branch opens a dialog whose callback writes the
     * chosen text into the matching item. Other ids, including user_name, fall through to the
     * empty else, so the name is not editable here.
     */
    override fun onItemClick(id: Int, item: SettingItem?) {
        when (id) {
            R.id.education_background -> {
                showOptionSheet("请选择您的学历", 420f, listOf("小学", "初中", "高中", "专科", "本科", "硕士", "博士"), id)
            }
            R.id.profession -> {
                showOptionSheet("请选择您的职业", 420f, listOf("在校学生", "公司职员", "事业单位员工", "私营企业主", "自由职业者", "待业", "其他"), id)
            }

            R.id.user_birthday -> {
                // 生日弹窗
                val date = Calendar.getInstance()
                // Calendar months are zero-based, so the 9 selects the tenth month as the picker's
                // starting value.
                date.set(2000, 9, 1)
                // lifecycleOwner ties the dialog to this fragment's lifecycle.
                MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(this).show {
                    title(text = "请选择您的生日")
                    // The formatted date text is what submit later sends, unchanged, as the
                    // birthday.
                    datePicker(currentDate = date) { dialog, dateTime ->
                        settingItems.firstOrNull { it.id == R.id.user_birthday }?.setSecondaryText(dateTime.formatDate())
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            R.id.user_hobby -> {
                // 弹出爱好选项弹窗
                showHobbyDialog(BottomSheet(LayoutMode.WRAP_CONTENT))
            }

            R.id.user_sex -> {
                // 性别弹窗
                showOptionSheet("请选择您的性别", 200f, listOf("男", "女"), R.id.user_sex)
            }
            else -> {
                // Do Nothing
            }
        }
    }


    /*****************************************************************************************************************
     ********************************************内部方法********************************************
     *****************************************************************************************************************/

    private fun fillInitialValues() {
        // Returns early when no cached info exists, which leaves every item with the secondary
        // text it got from the XML.
        val initUserBaseInfo = AdCampApiClientDataManager.getInitUserBaseInfo() ?: return
        settingItems.firstOrNull{it.id == R.id.user_name}?.setSecondaryText(initUserBaseInfo.NickName ?: "")
        // Any value other than Male or Female shows the placeholder, which submit treats as not
        // chosen.
        settingItems.firstOrNull{it.id == R.id.user_sex}?.setSecondaryText(
            when (initUserBaseInfo.UserSex) {
                UserSexType.Male -> "男"
                UserSexType.Female -> "女"
                else -> "请选择"
            }
        )
        settingItems.firstOrNull{it.id == R.id.user_birthday}?.setSecondaryText(initUserBaseInfo.UserBirthday ?: "请选择")
        settingItems.firstOrNull{it.id == R.id.user_hobby}?.setSecondaryText(
            if (initUserBaseInfo.UserHobby == null) {
                "请选择"
            } else {
                // Besides returning the display text, this call marks each recognised hobby in
                // selectedHobbies.
                parseHobbies(initUserBaseInfo.UserHobby!!)
            }
        )
        settingItems.firstOrNull{it.id == R.id.education_background}?.setSecondaryText(initUserBaseInfo.UserEducationBackground ?: "请选择")
        settingItems.firstOrNull{it.id == R.id.profession}?.setSecondaryText(initUserBaseInfo.UserJob ?: "请选择")
    }

    private fun parseHobbies(userHobby: String): String {
        // Splits on bare commas without trimming, so a label with surrounding spaces, or an
        // unknown label, matches no branch and is ignored. Repeats simply rewrite the same entry.
        // Example: a string of the history and music labels joined by a comma marks exactly those
        // two chips.
        for (hobby in userHobby.split(',')) {
            when (hobby) {
                "历史" -> {
                    selectedHobbies[R.id.history] = "历史"
                }
                "小说" -> {
                    selectedHobbies[R.id.fiction] = "小说"
                }
                "星座" -> {
                    selectedHobbies[R.id.constellation] = "星座"
                }
                "明星" -> {
                    selectedHobbies[R.id.star] = "明星"
                }
                "新闻" -> {
                    selectedHobbies[R.id.news] = "新闻"
                }
                "游戏" -> {
                    selectedHobbies[R.id.game] = "游戏"
                }
                "电影" -> {
                    selectedHobbies[R.id.movie] = "电影"
                }
                "社会" -> {
                    selectedHobbies[R.id.society] = "社会"
                }
                "科技" -> {
                    selectedHobbies[R.id.science] = "科技"
                }
                "美食" -> {
                    selectedHobbies[R.id.food] = "美食"
                }
                "购物" -> {
                    selectedHobbies[R.id.shopping] = "购物"
                }
                "音乐" -> {
                    selectedHobbies[R.id.music] = "音乐"
                }
                else -> {
                }
            }
        }
        // The display text is the raw stored string shortened, not a string rebuilt from the map,
        // so unknown labels still show even though no chip is selected for them.
        return ellipsize(userHobby)
    }

    /**
     * Each map key is looked up in the dialog's custom layout, and ids missing from that layout
     * are skipped by the null-safe let. Only selected chips are restyled here, so unselected ones
     * keep the layout's own look. Every found chip gets a ChannelClickListener that toggles this
     * same map.
     */
    private fun bindHobbyChips(customView: View) {
        for (k in selectedHobbies.keys) {
            customView.findViewById<TextView>(k)?.let { tv ->
                if (!selectedHobbies[k].isNullOrEmpty()) {
                    tv.setBackgroundResource(R.drawable.shape_news_channel_item_selected)
                    tv.setTextColor(getColor(R.color.white))
                }
                tv.setOnClickListener(ChannelClickListener(tv, k, this, customView))
            }
        }
    }

    /**
     * Shared single-choice sheet. The height in dp is converted to pixels for the peek height.
     * With waitForPositiveButton false, the tapped entry is written straight into the item with
     * itemId.
     */
    private fun showOptionSheet(title: String, height: Float, items: List<String>, itemId: Int) {
        MaterialDialog(requireActivity(), BottomSheet()).lifecycleOwner(this).show {
            title(text = title)
            setPeekHeight(literal = dpToPx(height))
            listItems(items = items, waitForPositiveButton = false) { dialog, index, text ->
                settingItems.firstOrNull { it.id == itemId }?.setSecondaryText(text.toString())
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun showHobbyDialog(dialogBehavior: DialogBehavior) {
        val fragmentActivity = requireActivity()
        val dialog = MaterialDialog(fragmentActivity, dialogBehavior)

        dialog.title(text = "请选择您的爱好")
        dialog.customView(R.layout.custom_user_hobby, scrollable = true, horizontalPadding = true)
        dialog
                .positiveButton(text = "确认") {
                    // Confirm only refreshes the displayed summary. The map itself was already
                    // changed by the chip clicks.
                    val hobby = joinSelectedHobbies()
                    settingItems.firstOrNull { it.id == R.id.user_hobby }?.setSecondaryText(ellipsize(hobby))
                    adapter.notifyDataSetChanged()
                }
                .negativeButton(text = "取消")
        dialog.lifecycleOwner(this)
        dialog.show()
        // Chips are bound from the current map each time the dialog is opened.
        bindHobbyChips(dialog.getCustomView())
    }

    /**
     * Appends each non-empty label plus a comma in map order, then trims the trailing commas.
     * Example: if only movie and music are selected, the result is the movie label, a comma and
     * the music label. If none are selected, the result is an empty string.
     */
    private fun joinSelectedHobbies(): String {
        var selectedHobbiesStr = ""
        for (v in selectedHobbies) {
            if (v.value.isNotEmpty()) {
                selectedHobbiesStr += v.value + ","
            }
        }
        selectedHobbiesStr = selectedHobbiesStr.trimEnd(',')
        return selectedHobbiesStr
    }

    /**
     * Keeps the first 12 UTF-16 chars and appends three dots only when the input is longer than
     * 12. So a 13-char input becomes 15 chars, and a 12-char input is returned unchanged.
     */
    private fun ellipsize(str: String): String {
        var selectedHobbiesStr = str
        if (selectedHobbiesStr.length > 12) {
            selectedHobbiesStr = selectedHobbiesStr.substring(0, 12) + "..."
        }
        return selectedHobbiesStr
    }

    @SuppressLint("CheckResult")
    private fun submitUserInfo() {
        // Each check reads an item's display text and treats empty or placeholder text as unset.
        // It returns at the first failure, so a tap shows at most one toast.
        val userSex = settingItems.firstOrNull { it.id == R.id.user_sex }?.secondaryText ?: ""
        if (userSex.isEmpty() || userSex == "请选择") {
            ToastUtils.show("请选择性别")
            return
        }
        val userBirthday = settingItems.firstOrNull { it.id == R.id.user_birthday }?.secondaryText ?: ""
        if (userBirthday.isEmpty() || userBirthday == "请选择") {
            ToastUtils.show("请选择生日")
            return
        }
        // Hobbies are read from selectedHobbies rather than the displayed, possibly ellipsized
        // text, so the full list is sent.
        val userHobby = joinSelectedHobbies()
        if (userHobby.isEmpty() || userHobby == "请选择") {
            ToastUtils.show("请选择爱好")
            return
        }
        val educationBackground = settingItems.firstOrNull { it.id == R.id.education_background }?.secondaryText ?: ""
        if (educationBackground.isEmpty() || educationBackground == "请选择") {
            ToastUtils.show("请选择学历")
            return
        }
        val userJob = settingItems.firstOrNull { it.id == R.id.profession }?.secondaryText ?: ""
        if (userJob.isEmpty() || userJob == "请选择") {
            ToastUtils.show("请选择职业")
            return
        }
        // The option sheet offers only the two labels, and anything else maps to Unknown.
        val sexType = when (userSex) {
            "男" -> {
                UserSexType.Male
            }
            "女" -> {
                UserSexType.Female
            }
            else -> {
                UserSexType.Unknown
            }
        }
        // bindToLifecycle ends the subscription with the fragment's lifecycle, so the callbacks
        // below do not run after it is gone. Errors go to ErrorLogConsumer, which shows the same
        // failure text as an unsuccessful response.
        AdCampApiClientDataManager.modifyUserInfo(userJob, educationBackground, userHobby, userBirthday, sexType)
                .observeIO()
                .bindToLifecycle(this)
                .iOToMain()
                .subscribe(Consumer {
                    // On success, base info is refetched with true, true is posted on the
                    // refresh_current channel for any observers, and the fragment is popped.
                    if (it.isSuccess) {
                        ToastUtils.show("用户信息修改成功！")
                        WelcomePacketManager.fetchUserBaseInfo(true)
                        LiveEventBus.get().getChannel("refresh_current", Boolean::class.javaObjectType).post(true)
                        pop()
                    } else {
                        ToastUtils.show("用户信息修改失败，请稍后重试！")
                    }
                }, ErrorLogConsumer.instance)
    }

}
