/*
 * Builds and shows four modal popups for the scratch ticket feature: three reward popups and one
 * rule popup, each from its own layout on a transparent dialog style. Each method creates the
 * AlertDialog, inflates its layout with no parent, blocks dismissal by outside touch, attaches the
 * view, fills any text, wires its close controls to cancel and then shows it. Any exception along
 * the way is logged and returned as false, so callers learn whether the popup appeared without
 * their own error handling. The methods share no state; only the rule popup reads the global menu
 * settings.
 */
package com.miroto.appshare.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.miroto.appshare.R
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.extentions.Log

/**
 * 刮刮乐弹窗组
 *
 * 单例对象，集中管理刮刮乐相关弹窗：
 * - 奖励弹窗
 * - 金币奖励弹窗
 * - 规则弹窗
 * - 提现券奖励弹窗
 *
 * 所有方法共享统一的 try/catch + AlertDialog 模板。
 */
object ScratchTicketDialogs {

    // ── 奖励弹窗 ───────────────────────────────────────────────────────────────

    /**
     * 显示奖励弹窗。
     *
     * @param context 用于创建弹窗
     * @param amount 展示的奖励文案
     */
    fun showRewardDialog(context: Context, amount: String): Boolean {
        return try {
            // The dialog is created before the view so the click listeners below can capture it
            // and cancel it.
            val dialog = AlertDialog.Builder(context, R.style.transparent_dialog).create()
            // Inflating with a null parent means layout params on the XML root are not applied;
            // the dialog provides the container once setView runs.
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_scratch_ticket_reward, null)

            // Touching outside does nothing, so the two close controls are the on-screen way out;
            // back press still cancels because setCancelable is left unchanged.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setView(view)

            // 展示奖励文案
            view.findViewById<TextView>(R.id.tv_gold_num2).text = amount

            // 点叉关闭
            view.findViewById<ImageView>(R.id.iv_scratch_rule_delete3).setOnClickListener {
                dialog.cancel()
            }
            // 点退出关闭
            view.findViewById<TextView>(R.id.tv_quit2).setOnClickListener {
                dialog.cancel()
            }

            // show comes last so the view is fully wired first; if the context's window is gone it
            // can throw, and the catch turns that into false.
            dialog.show()
            // True only means the dialog was shown, not that the user read or closed it.
            true
        } catch (e: Exception) {
            Log.logException(e)
            false
        }
    }

    // ── 金币奖励弹窗 ───────────────────────────────────────────────────────────────

    /**
     * 显示金币奖励弹窗。
     *
     * @param context 用于创建弹窗
     * @param amount 中金币数量（字符串）
     */
    fun showGoldCoinRewardDialog(context: Context, amount: String): Boolean {
        return try {
            val dialog = AlertDialog.Builder(context, R.style.transparent_dialog).create()
            // Same steps as the reward popup but with its own layout and view ids; amount is shown
            // exactly as passed, with no number parsing or formatting.
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_scratch_ticket_gold_coin_reward, null)

            dialog.setCanceledOnTouchOutside(false)
            dialog.setView(view)

            // 展示获得的金币数量
            view.findViewById<TextView>(R.id.tv_gold_num).text = amount

            // 点叉关闭
            view.findViewById<ImageView>(R.id.iv_scratch_rule_delete2).setOnClickListener {
                dialog.cancel()
            }
            // 点退出关闭
            view.findViewById<TextView>(R.id.tv_quit).setOnClickListener {
                dialog.cancel()
            }

            dialog.show()
            true
        } catch (e: Exception) {
            Log.logException(e)
            false
        }
    }

    // ── 规则弹窗 ───────────────────────────────────────────────────────────────

    /**
     * 显示刮刮乐规则弹窗。
     *
     * @param context 用于创建弹窗
     */
    @SuppressLint("SetTextI18n")
    fun showRuleDialog(context: Context): Boolean {
        return try {
            val dialog = AlertDialog.Builder(context, R.style.transparent_dialog).create()
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_scratch_ticket_rule, null)

            // 查找 idName 为 "mine" 的菜单，用其名称更新联系客服提示文案
            val serviceMenu = AdCampApiClientDataManager.globalInitSetting.MenuSetting
                .firstOrNull { it.IdName == "mine" }
            serviceMenu?.let {
                // The menu's display name is spliced into the hint, so renaming that menu changes
                // where the hint points users without touching the layout.
                view.findViewById<TextView>(R.id.tv_rule_contact).text =
                    "3、若刮中实体奖品，请联系客服领取（位置：${it.MenuName}-联系客服）"
            }

            // Outside-touch dismissal is turned off only after the hint is set; a failure while
            // reading settings above skips straight to the catch and returns false.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setView(view)

            // 点叉关闭
            view.findViewById<ImageView>(R.id.iv_scratch_rule_delete).setOnClickListener {
                dialog.cancel()
            }

            dialog.show()
            true
        } catch (e: Exception) {
            Log.logException(e)
            false
        }
    }

    // ── 提现券奖励弹窗 ───────────────────────────────────────────────────────────

    /**
     * 显示提现券奖励弹窗。
     *
     * @param context 用于创建弹窗
     * @param amount 提现券面值（字符串），当前未用于文案
     */
    fun showWithdrawTicketDialog(context: Context, amount: String): Boolean {
        return try {
            // Same template with no text to fill: the layout's own wording is what the user sees.
            val dialog = AlertDialog.Builder(context, R.style.transparent_dialog).create()
            val view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_scratch_ticket_withdraw_ticket_reward, null)

            dialog.setCanceledOnTouchOutside(false)
            dialog.setView(view)

            // 点叉关闭
            view.findViewById<ImageView>(R.id.iv_scratch_rule_delete4).setOnClickListener {
                dialog.cancel()
            }
            // 点退出关闭
            view.findViewById<TextView>(R.id.tv_quit3).setOnClickListener {
                dialog.cancel()
            }

            dialog.show()
            true
        } catch (e: Exception) {
            Log.logException(e)
            false
        }
    }
}
