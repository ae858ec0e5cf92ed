/*
 * Draws a centered result text under an opaque cover bitmap that the user erases by dragging.
 * Touch events build a path, and each draw clears that path from the cover with DST_OUT and paints
 * the cover over the text. On finger lift, a background thread counts fully transparent cover
 * pixels. Past 35 percent it marks the card done, after which draws show only the text and fire
 * the over callback once. The cover and text bounds are rebuilt in onMeasure, so the result text
 * must be set before measuring to be centered.
 */
package com.miroto.utillibrary.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.miroto.utillibrary.R

class ScratchTicketView : View {

    private var erasePaint: Paint? = null
    private var textPaint: Paint? = null
    private var textBounds: Rect? = null
    private var scratchPath: Path? = null
    /**
     * Written by the checker thread and read on the UI thread during drawing.
     */
    @Volatile
    private var scratchDone: Boolean = false
    /**
     * Keeps onOverCallback to a single call even though later draws also see scratchDone.
     */
    private var overNotified: Boolean = false
    //核心位图：绘制后透明区域为刮开区域
    private var scratchBitmap: Bitmap? = null
    private var canvas: Canvas? = null
    //手指拖动的上一个坐标
    private var lastX: Int = 0
    private var lastY: Int = 0
    private var preBackground: Bitmap? = null
    private var resultText: String = ""
    private var onOverCallback: () -> Unit = {}
    private var onTouchCallback: () -> Unit = {}
    private var isWork: Boolean = true

    //轮询
    private val checkRunnable: Runnable = CheckRunnable(this)
    /**
     * Counts pixels of scratchBitmap rather than the screen, since only the bitmap reflects what
     * was erased.
     */
    private class CheckRunnable(view: ScratchTicketView) : Runnable {
        private val view = view
        override fun run() {
            //总像素数
            val totalPixels = view?.width!! * view?.height!!
            //擦除像素
            var erasedPixels = 0
            //用于轮询判断
            val bitmap = view?.scratchBitmap
            val pixels = IntArray(totalPixels)
            //获取所有像素点的颜色
            bitmap?.getPixels(pixels, 0, view?.width!!, 0, 0, view?.width!!, view?.height!!)

            for (i in 0..totalPixels - 1) {
                val color = pixels[i]
                // OR-ing the low 24 bits with ones leaves only the alpha byte to compare, so a
                // pixel counts only when its alpha is 0; e.g. 0x00123456 counts but 0x01000000
                // does not.
                if (color.or(0x00FFFFFF) == 0x00FFFFFF) {
                    erasedPixels++
                }
            }

            //刮卡百分比
            val scratchRate = erasedPixels * 1.0f / totalPixels
            // On a 100 by 100 view, more than 3500 cleared pixels are needed; below that the
            // result is discarded and the next lift checks again.
            if (scratchRate > 0.35) {
                view?.scratchDone = true
                // Uses postInvalidate because this runs off the UI thread; the redraw is what
                // fires the over callback.
                view.postInvalidate()
            }
        }
    }


    constructor(context: Context) : super(context) {
        initPaints(context)
    }

    //从XML中加载时使用
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
        initPaints(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaints(context)
    }

    /**
     * DST_OUT removes the cover wherever the path is drawn; the whole accumulated path is redrawn
     * each time, since it is never reset.
     */
    private fun eraseScratchPath() {
        //设置橡皮檫效果
        erasePaint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        // 这里是绘制的部分变为透明
        canvas!!.drawPath(scratchPath!!, erasePaint!!)
    }

    private fun initPaints(context: Context) {
        erasePaint = Paint()
        scratchPath = Path()
        textBounds = Rect()
        textPaint = Paint()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val types = context.obtainStyledAttributes(attrs, R.styleable.ScratchCard)
        types.getDrawable(R.styleable.ScratchCard_preBackground)?.let {

            preBackground = (it as BitmapDrawable).bitmap
        }
        types.recycle()
    }

    private fun initTextPaint() {
        textPaint!!.color = Color.DKGRAY
        textPaint!!.style = Paint.Style.FILL
        textPaint!!.textSize = 30f
        // Bounds come from the text as it is now, so a later setResultText keeps the old size
        // until the next measure.
        textPaint!!.getTextBounds(resultText, 0, resultText.length, textBounds)
    }

    private fun initErasePaint() {
        //设置画笔
        erasePaint!!.color = Color.RED
        //抗锯齿
        erasePaint!!.isAntiAlias = true
        //抗噪音
        erasePaint!!.isDither = true
        erasePaint!!.strokeJoin = Paint.Join.ROUND
        //设置为圆型笔触
        erasePaint!!.strokeCap = Paint.Cap.ROUND
        erasePaint!!.style = Paint.Style.FILL
        erasePaint!!.strokeWidth = 20f
    }

    override fun onDraw(canvas: Canvas) {
        // Centers the text: with width 300 and text width 100, x is 150 - 50 = 100; y adds half
        // the text height to the vertical midline.
        canvas.drawText(
            resultText,
            width / 2 - textBounds!!.width() / 2f,
            height / 2 + textBounds!!.height() / 2f,
            textPaint!!
        )
        if (!scratchDone) { //还在刮卡中：重绘透明区域以及用于展示的文字
            //重绘透明区域
            eraseScratchPath()
            //绘制留在Cutter中的图像
            canvas.drawBitmap(scratchBitmap!!, 0f, 0f, null)
        } else if (!overNotified) { //完成重绘透明区域及文字的展示
            overNotified = true
            onOverCallback()
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each pass allocates a new cover of the measured size (a red rounded rectangle with
        // radius 30, overlaid by the stretched background), so the bitmap starts fully covered
        // again.
        val tempHeight = measuredHeight
        val tempWidth = measuredWidth
        //创建copy位图，此位图会用于之后的轮询
        scratchBitmap = Bitmap.createBitmap(tempWidth, tempHeight, Bitmap.Config.ARGB_8888)
        canvas = Canvas(scratchBitmap!!)
        //初始化字体及刮擦变量
        initErasePaint()
        initTextPaint()
        //在copy位图上画不透明区域，此为用于刮擦的区域且不透明，该Bitmap会一直留在内存中，持续用于之后对透明区域的判断
        val r = RectF(0f, 0f, tempWidth.toFloat(), tempHeight.toFloat())
        canvas!!.drawRoundRect(r, 30f, 30f, erasePaint!!)
        //设置背景图片
        preBackground?.let { canvas!!.drawBitmap(it, null, Rect(0, 0, tempWidth, tempHeight), null) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When disabled, touches are consumed without scratching and only notify onTouchCallback.
        if (!isWork) {
            onTouchCallback()
            invalidate()
            return true
        }
        var touchX = 0
        var touchY = 0
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchX = event.x.toInt()
                touchY = event.y.toInt()
                //准备就绪，手指停留处擦除区域，当前擦除点为起始点
                lastX = touchX
                lastY = touchY
                scratchPath!!.moveTo(lastX.toFloat(), lastY.toFloat())
            }
            MotionEvent.ACTION_MOVE -> {
                touchX = event.x.toInt()
                touchY = event.y.toInt()
                val dX = Math.abs(touchX - lastX)
                val dY = Math.abs(touchY - lastY)
                // Moves of 3 pixels or less on both axes add no segment, e.g. (10,10) to (12,13);
                // the last point still advances.
                if (dX > 3 || dY > 3) {
                    //直接连线
                    scratchPath!!.lineTo(touchX.toFloat(), touchY.toFloat())
                }
                lastX = touchX
                lastY = touchY
            }
            // Each lift starts a fresh thread for the pixel check, so counting width times height
            // pixels stays off the UI thread.
            MotionEvent.ACTION_UP ->
                //后台启动线程
                Thread(checkRunnable).start()
        }
        invalidate()

        return true
    }


    fun setOnOverCallback(callback: () -> Unit) {
        this.onOverCallback = callback
    }

    fun setOnTouchEvent(callback: () -> Unit) {
        this.onTouchCallback = callback
    }

    fun setResultText(resultText: String) {
        this.resultText = resultText
    }

    fun setScratchTicketViewIsWork(isWork: Boolean) {
        this.isWork = isWork
    }

    fun getScratchBitmap(): Bitmap? = scratchBitmap

    /**
     * Setting true makes the next draw skip the cover and fire the over callback if it has not
     * fired yet.
     */
    fun setScratchDone(done: Boolean) {
        this.scratchDone = done
    }

}
