/*
 * Shows a draggable floating overlay above other apps while running as a foreground service.
 * onCreate registers a notification channel, goes foreground and prepares one shared set of
 * centered overlay layout params plus the WindowManager. Each start command that carries a
 * "pParam" string removes the overlay currently shown, inflates one of four layouts chosen by
 * "pType" and adds it. Touches move the overlay by the pointer's offset since ACTION_DOWN, and a
 * short tap on type 2 opens a deep link carrying the content and stops the service. A click on the
 * close view or the service's destruction removes the overlay.
 */
package com.tellania.app.service

import androidx.databinding.DataBindingUtil
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.net.Uri
import android.os.IBinder
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import com.tellania.app.R
import app.ui.binding.ClickableItemBinding2
import app.ui.binding.ImageTextRowBinding
import app.ui.binding.ThumbnailItemBinding
import app.ui.binding.TouchRowBinding
import java.util.Calendar

class CallSMSService : Service(), View.OnTouchListener, View.OnClickListener {

    /**
     * Set from the "pType" extra; chooses the layout in onStartCommand, and only value 2 makes a
     * tap open the deep link.
     */
    private var popupType = 0
    /**
     * Text bound into the overlay and, for type 2, the payload Base64-encoded into the deep link
     * on tap.
     */
    private var popupContent: String = ""   // 팝업 클릭시..
    /**
     * Kept so the next start command or onDestroy can remove this window before another is added.
     */
    private var popupView: View? = null     // 팝업 View
    private var windowManager: WindowManager? = null       // WindowManager
    /**
     * Created once and shared by addView and updateViewLayout; dragging mutates its x and y, so a
     * later popup reappears where the last one was left.
     */
    private var layoutParams: WindowManager.LayoutParams? = null     // Param

    /**
     * Time of ACTION_DOWN, compared in ACTION_UP to tell a tap from a drag.
     */
    private var downTime: Long = 0    // 터치 다운 지점 시간
    /**
     * Overlay offset at ACTION_DOWN; each move adds the pointer delta to it.
     */
    private var initialX = 0      // 처음 위치 x 좌표
    private var initialY = 0      // 처음 위치 y 좌표
    /**
     * Raw screen coordinates, so the delta is not skewed by the view moving under the finger.
     */
    private var touchDownRawX = 0f   // 처음 터치위치 x 좌표
    private var touchDownRawY = 0f   // 처음 터치위치 y 좌표

    /**
     * No binding is offered; the service is only driven through start intents.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        val context: Context = applicationContext

        // Any exception while creating the channel is only printed, and onCreate goes on to build
        // the notification.
        try {
            val manager =
                context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val alarmChannel = context.getString(R.string.alarm_channel_02)
            val alarmName = context.getString(R.string.alram_channel_02_name)
            val mChannel =
                NotificationChannel(alarmChannel, alarmName, NotificationManager.IMPORTANCE_NONE)
            mChannel.enableLights(true)
            mChannel.lightColor = Color.BLUE
            mChannel.enableVibration(true)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            manager.createNotificationChannel(mChannel)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Uses the same channel id as above; 988 is the notification id passed to startForeground.
        val notification = NotificationCompat.Builder(this, getString(R.string.alarm_channel_02)).apply {
            setOngoing(true)
            setSmallIcon(R.drawable.ic_push_small)
            setContentTitle("App is running in background")
            priority = Notification.PRIORITY_HIGH
            setCategory("service")
            setAutoCancel(true)
        }.build()
        startForeground(988, notification)

        // TYPE_APPLICATION_OVERLAY requires the draw-over-other-apps permission;
        // FLAG_NOT_FOCUSABLE leaves key input to the window beneath.
        layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        // With CENTER gravity, x and y are offsets from the screen center, so a new overlay starts
        // at 0,0.
        layoutParams!!.gravity = Gravity.CENTER
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager?
    }

    override fun onDestroy() {
        super.onDestroy()
        // true also removes the foreground notification.
        stopForeground(true)

        // The overlay window is not tied to the service, so it must be removed here.
        this.popupView?.let { view ->
            windowManager?.removeView(view)
        }
        windowManager = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent leaves the current overlay as it is.
        intent?.let {
            popupType = intent.getIntExtra("pType", 0)

            // popupType is already updated even when "pParam" is missing, which changes how taps
            // on the existing overlay behave.
            it.getStringExtra("pParam")?.let { popupContent ->
                this.popupContent = popupContent

                // Removed first so two overlay windows are never stacked.
                this.popupView?.let { view ->
                    windowManager?.removeView(view)
                }
                val layoutInflater =
                    getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Every branch sets the service as touch and click listener, so dragging, tapping
                // and closing all come back to onTouch and onClick.
                when (popupType) {
                    0 -> {
                        val itemBinding = DataBindingUtil.inflate(
                            layoutInflater,
                            R.layout.view_call_toast_default,
                            null,
                            false
                        ) as ImageTextRowBinding
                        itemBinding.setLabel(popupContent)
                        itemBinding.touchListener = this
                        itemBinding.clickListener = this
                        this.popupView = itemBinding.root
                    }

                    1 -> {
                        //scam
                        val itemBinding = DataBindingUtil.inflate(
                            layoutInflater,
                            R.layout.view_call_toast_scam,
                            null,
                            false
                        ) as ClickableItemBinding2
                        itemBinding.title = popupContent
                        itemBinding.touchListener = this
                        itemBinding.clickListener = this
                        this.popupView = itemBinding.root
                    }

                    2 -> {
                        //sms
                        val itemBinding = DataBindingUtil.inflate(
                            layoutInflater,
                            R.layout.view_call_toast_sms,
                            null,
                            false
                        ) as TouchRowBinding
                        itemBinding.setText(popupContent)
                        itemBinding.setTouchListener(this)
                        itemBinding.setClickListener(this)
                        this.popupView = itemBinding.root
                    }

                    3 -> {
                        //apply
                        val itemBinding = DataBindingUtil.inflate(
                            layoutInflater,
                            R.layout.view_call_toast_apply,
                            null,
                            false
                        ) as ThumbnailItemBinding
                        itemBinding.title = popupContent
                        itemBinding.touchListener = this
                        itemBinding.clickListener = this
                        this.popupView = itemBinding.root
                    }

                }

                // Added only when layoutParams exists, which onCreate guarantees.
                this.popupView?.let { view ->
                    layoutParams?.let { param ->
                        windowManager?.addView(
                            view,
                            param
                        )
                    }
                }
            }

        }
        return super.onStartCommand(intent, flags, startId)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null event falls into else and returns false.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                layoutParams?.let {
                    downTime = Calendar.getInstance().timeInMillis
                    //현재 좌표 기억
                    initialX = it.x
                    initialY = it.y
                    //현재 터치 좌표 기억
                    touchDownRawX = event.rawX
                    touchDownRawY = event.rawY
                }
            }

            MotionEvent.ACTION_MOVE -> {
                layoutParams?.let {
                    //처음 위치 값과 현재 터치 위치를 비교
                    it.x = initialX + (event.rawX - touchDownRawX).toInt()
                    it.y = initialY + (event.rawY - touchDownRawY).toInt()

                    popupView?.let { view ->
                        windowManager?.updateViewLayout(view, it)
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                // A press lasting 200 ms or more counts as a drag and is consumed with no action;
                // down at t and up at t+150 is a tap.
                if (Calendar.getInstance().timeInMillis - downTime >= 200L) {
                    return true
                }
                // Only the SMS popup reacts to a tap; taps on other types are just consumed.
                if (popupType == 2) {
                    if (popupContent.isNotEmpty()) {
                        // The content is Base64-encoded, then URL-encoded, so the newlines from
                        // Base64.DEFAULT and its '+', '/' and '=' survive as one query value.
                        val intent = Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "exampleapp://popup?popup_type=0&popup_title=${
                                    getString(
                                        R.string.sagi_title
                                    )
                                }&popup_url=${
                                    Uri.encode(
                                        Base64.encodeToString(
                                            popupContent.toByteArray(), Base64.DEFAULT
                                        )
                                    )
                                }"
                            )
                        )
                        // NEW_TASK is required to start an activity from a service context;
                        // SINGLE_TOP and CLEAR_TOP reuse an existing instance of the handling
                        // activity.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                        // Stopping leads to onDestroy, which removes the overlay.
                        stopSelf()
                    }
                }
            }

            else -> return false
        }
        return true
    }

    /**
     * Only the ivClose id is handled; other clicks are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                stopSelf()
            }
        }
    }
}
