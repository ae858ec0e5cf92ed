/*
 * Hosts the article-collection screen by setting the toolbar title and embedding
 * ArticleCollectionListFragment into fl_container. The toolbar's right icon opens a popup menu.
 * Its delete-all item shows a confirmation dialog when ArticleCollectionHelper holds entries.
 * Confirming clears the helper and posts true on the "refresh_current" LiveEventBus channel so
 * subscribers can react. The back button pops this fragment, and the left click does nothing.
 */
package com.obvofen.zqx.fragment.first.news

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import com.obvofen.fastfunny.R
import com.miroto.appshare.util.ArticleCollectionHelper
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.utillibrary.dialog.dialogfragment.LinCustomDialogFragment
import com.miroto.utillibrary.widget.TopToolBar
import kotlinx.android.synthetic.main.fragment_article_collection.*

class ArticleCollectionFragment : BaseFragment() {

    companion object {
        fun newInstance(): ArticleCollectionFragment {
            val bundle = Bundle()
            val fragment = ArticleCollectionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_article_collection
    override fun initView(view: View) {

        setupToolBar()
        loadRootFragment(R.id.fl_container, ArticleCollectionListFragment.newInstance())
    }


    private fun setupToolBar() {
        top_tool_bar.setTitle("文章收藏")
        top_tool_bar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(v: View?) {

            }

            override fun onRightClick(v: View?) {
                // The popup is anchored on the toolbar's right icon view, so it opens beside that
                // icon.
                showPopupMenu(top_tool_bar.mRightIv)
            }

            override fun onBackClick(v: View?) {
                pop()

            }

        })
    }

    private fun showPopupMenu(anchor: View) {
        val popupMenu = PopupMenu(activity, anchor)
        popupMenu.inflate(R.menu.menu_article_collection)
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.item_delete_all -> {
                    // An empty collection stops here with a toast and still returns true, so the
                    // click counts as handled without opening the dialog.
                    if (ArticleCollectionHelper.collections.size == 0) {
                        showToast("没有数据可以清理")
                        return@setOnMenuItemClickListener true
                    }
                    // The same lazily created dialog is reused on every tap, and its title,
                    // message and listener are set again before each show.
                    dialog.apply {
                        setTitle("提示")
                        setMessage("是否删除所有？")
                        setType(2)
                        setListener(object : LinCustomDialogFragment.DialogListener {
                            override fun onConfirm(content: String?) {
                                ArticleCollectionHelper.clear()
                                // The clear happens first so that anything refreshing on this
                                // event reads the emptied helper.
                                LiveEventBus.getInstance().getChannel("refresh_current", Boolean::class.java).post(true)
                            }

                            override fun onCancel() {
                            }

                        })
                    }.showDialog(fragmentManager)
                    return@setOnMenuItemClickListener true

                }

                else -> {
                    // Returning false leaves any other menu item unhandled by this listener.
                    return@setOnMenuItemClickListener false

                }
            }

        }
        popupMenu.show()
    }

    // This is created on first use and kept for the life of this fragment instance.
    private val dialog: LinCustomDialogFragment by lazy {
        LinCustomDialogFragment.newInstance()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
