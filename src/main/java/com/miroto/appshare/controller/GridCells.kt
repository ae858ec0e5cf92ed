/*
 * Builds one grid cell: a vertical column holding a remote image above a text label, placed into a
 * GridLayout at a given row and column. createGridCell builds the column with createCellLayout,
 * adds the image and the label, then attaches the column with the params from createCellParams.
 * Size and margin arguments are in dp, converted with dpToPx. Text size is given in sp.
 */
package com.miroto.appshare.controller

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.gridlayout.widget.GridLayout
import com.bumptech.glide.Glide
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.glideOptions

class GridCells {

    companion object {
        fun createGridCell(
            activity: ComponentActivity,
            gridLayout: GridLayout,
            name: String,
            sourceUrl: String,
            row: Int,
            column: Int,
            layoutMarginTop: Float,
            imageMarginTop: Float,
            imageWidth: Float,
            imageHeight: Float,
            textMarginTop: Float,
            textColor: String,
            textSize: Float
        ): LinearLayout {
            // The LinearLayout params set here are replaced by the GridLayout params passed to
            // addView at the end.
            val ll = createCellLayout(activity)
            ll.addView(
                ImageView(activity).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        dpToPx(imageWidth),
                        dpToPx(imageHeight)
                    ).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                        setMargins(0, dpToPx(imageMarginTop), 0, 0)
                    }
                }.apply {
                    // Glide is bound to the ImageView itself; the image loads asynchronously with
                    // the shared glideOptions into the view just built.
                    Glide.with(this)
                        .load(sourceUrl)
                        .apply(glideOptions())
                        .into(this)
                })
            ll.addView(TextView(activity).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    setMargins(0, dpToPx(textMarginTop), 0, 0)
                }
                text = name
                // textColor must be a string Color.parseColor accepts, for example "#494949";
                // otherwise it throws IllegalArgumentException.
                setTextColor(Color.parseColor(textColor))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            })
            // The cell is added to the grid before it is returned, so the caller must not add it
            // again.
            gridLayout.addView(ll, createCellParams(layoutMarginTop, row, column))
            return ll
        }

        private fun createCellLayout(activity: ComponentActivity): LinearLayout {
            val ll = LinearLayout(activity)
            ll.layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            ll.orientation = LinearLayout.VERTICAL
            return ll
        }

        private fun createCellParams(
            layoutMarginTop: Float,
            row: Int,
            column: Int
        ): GridLayout.LayoutParams {
            // A weight of 1f on both the row and the column specs makes the cells share the grid's
            // spare space evenly. Only the top margin is set here, so horizontal spacing comes
            // from the weights alone.
            return GridLayout.LayoutParams(
                GridLayout.spec(row, 1f),
                GridLayout.spec(column, 1f)
            ).apply {
                setMargins(0, dpToPx(layoutMarginTop), 0, 0)
            }
        }
    }

    /**
     * Describes a grid entry: display name, image URL, a click action and a mutable id.
     */
    data class GridBean2(
        val name: String,
        val sourceUrl: String,
        val callback: () -> Unit,
        var id: Int
    )
}
