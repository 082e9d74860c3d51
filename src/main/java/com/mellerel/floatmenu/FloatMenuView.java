/*
 * Shows a draggable floating icon in its own window on the activity's WindowManager, with a menu
 * that opens beside it on the left or in a SuperFloatRightView on the right. Touch events drive
 * everything: a press brightens the icon and stops the timers, a move of more than 10 px drags it,
 * and a release either animates it to the nearest edge with repeated MSG_SLIDE messages or opens
 * the menu. When idle, a 3 s dim timer darkens the icon and starts a 2 s hide timer that tucks it
 * half off the edge. The timer tasks run on Timer threads and only post messages to handler, so
 * view changes happen on the handler's thread. The static show and remove methods keep one
 * instance in the static field, and show replaces any earlier one.
 */
package com.mellerel.floatmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mellerel.presenter.floatview.SuperFloatRightView;
import com.mellerel.presenter.floatview.onMenuClick;
import com.mellerel.presenter.floatview.onMenuDiss;
import com.mellerel.superutil.MResource;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 悬浮窗口view
 * 
 */
public final class FloatMenuView extends LinearLayout implements
		View.OnTouchListener {
	private Activity activity;
	/**
	 * One params object is reused for every updateViewLayout call and is also handed to
	 * SuperFloatRightView, so the x and y written here decide where the window sits.
	 */
	private WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
	View menuLayout;
	/**
	 * Screen coordinates of the latest touch; subtracting downX and downY from them gives the
	 * window's top-left, so the icon stays under the finger.
	 */
	private int rawX, rawY;
	private int darkIconRes;
	private int lightIconRes;
	private WindowManager windowManager;
	private int downX, downY;
	private int screenWidth, screenHeight;
	private final static int MSG_DIM_ICON = 0;
	private final static int MSG_HIDE_HALF = 1;
	private final static int MSG_SLIDE = 2;
	private final static int MSG_TOGGLE_MENU = 3;
	/**
	 * Set once a move passes the 10 px threshold; ACTION_UP reads it to choose between sliding and
	 * a tap, and the dim task reads it to skip dimming.
	 */
	private boolean dragging = false;
	/**
	 * Pixels moved per slide frame; with the 18 ms delay, that is about 1100 px per second.
	 */
	private int slideStep = 20;
	/**
	 * Width of the left menu, taken once by the pre-draw listener; it stays 0 until the first draw
	 * and is used to place the right-side menu.
	 */
	int menuWidth = 0;
	private SuperFloatRightView rightView;
	private Timer dimTimer, hideTimer, menuTimer;
	private TimerTask dimTask, hideTask, menuTask;
	onMenuClick menuClickListener;
	/**
	 * Edge the icon last slid to, set by MSG_SLIDE and read by the half-hide and tap logic.
	 */
	private boolean onRight = false;
	/**
	 * True after updatePositionX tucks the icon away, cleared by any call to updatePosition.
	 */
	private boolean halfHidden;
	int iconWidth;
	private int iconHeight;

	ImageView iconView;
	/**
	 * Created without an explicit Looper, so it uses the constructing thread's looper; the timer
	 * tasks send messages here instead of touching views themselves.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_DIM_ICON:
				// 图标变暗
				iconView.setImageResource(darkIconRes);
				// Dimming hands over to the hide timer, so an idle icon first darkens and 2 s
				// later tucks itself away.
				cancelDimTimer();
				startHideTimer();// 停留几秒自己吸附
				break;
			case MSG_HIDE_HALF:
				cancelHideTimer();
				// The x used leaves half the icon visible: with screenWidth 1080 and iconWidth 100
				// it is 1030 on the right and -50 on the left.
				iconWidth = iconView.getWidth();
				if (onRight) {
					updatePositionX(screenWidth - iconWidth / 2);
				} else {
					updatePositionX(-iconWidth / 2);
				}
				break;
			case MSG_SLIDE:
				// arg1 is the current x and arg2 the y; each frame moves slideStep toward the edge
				// of whichever half x is in. Example: width 1080, icon 100, release at x 600, so
				// 600 is at least 540 and the icon goes right, stepping to 620, 640 and so on
				// until it is clamped at 980.
				int distance = msg.arg1;
				if (screenWidth / 2 > distance) {
					onRight = false;

					distance -= slideStep;
					if (distance < 0) {
						distance = 0;
					}
				} else {
					onRight = true;
					distance += slideStep;
					if (distance > screenWidth - iconWidth) {
						distance = screenWidth - iconWidth;
					}
				}
				updatePosition(distance, msg.arg2);
				// Another frame is queued only while x sits strictly between the edges; at 0 or
				// screenWidth - iconWidth the loop ends, and updatePosition has already started
				// the dim timer.
				if (distance < screenWidth - iconWidth && distance != 0) {
					Message localMessage = new Message();
					localMessage.what = MSG_SLIDE;
					localMessage.arg1 = distance;
					localMessage.arg2 = msg.arg2;
					localMessage.obj = msg.obj;
					handler.sendMessageDelayed(localMessage, 18);
				}
				break;
			case MSG_TOGGLE_MENU:
				toggleMenu();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	private FloatMenuView(Activity context) {
		super(context);
		this.activity = context;

		final View popupView = View.inflate(context,
				MResource.getIdByName(context, "layout", "super_float_left"), null);
		iconView = popupView.findViewById(MResource.getIdByName(this.activity, "id",
				"super_ico"));
		this.menuLayout = popupView.findViewById(MResource.getIdByName(this.activity, "id",
				"super_layout_left"));
		// menuWidth is always 0 here. The menu is made INVISIBLE, which still lays it out, so the
		// first pre-draw can read its width before setting it to GONE.
		if (menuWidth == 0) {
			this.menuLayout.setVisibility(View.INVISIBLE);
			popupView.getViewTreeObserver().addOnPreDrawListener(
					new ViewTreeObserver.OnPreDrawListener() {
						@Override
						public boolean onPreDraw() {
							// 测量菜单宽度后隐藏菜单
							menuWidth = menuLayout.getWidth();
							menuLayout.setVisibility(View.GONE);
							popupView.getViewTreeObserver().removeOnPreDrawListener(
									this);
							// The listener removes itself so it measures once, and returning true
							// lets that frame draw.
							return true;
						}
					});
		}
		LinearLayout logout = popupView.findViewById(MResource
				.getIdByName(FloatMenuView.this.activity, "id", "super_custom_logout"));
		LinearLayout exit = popupView.findViewById(MResource
				.getIdByName(FloatMenuView.this.activity, "id", "super_custom_exit"));
		LinearLayout role = popupView.findViewById(MResource
				.getIdByName(FloatMenuView.this.activity, "id", "super_custom_role"));
		LinearLayout check = popupView.findViewById(MResource
				.getIdByName(FloatMenuView.this.activity, "id", "super_custom_check"));
		// Each row reports a fixed index: logout 0, role 1, exit 2, check 3. The listener is set
		// only after the constructor returns, hence the null checks.
		logout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (menuClickListener != null) {
					menuClickListener.onMenuClick(0);
				}
			}
		});

		role.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (menuClickListener != null) {
					menuClickListener.onMenuClick(1);
				}
			}
		});
		exit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (menuClickListener != null) {
					menuClickListener.onMenuClick(2);
				}
			}
		});
		check.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (menuClickListener != null) {
					menuClickListener.onMenuClick(3);
				}
			}
		});

		addView(popupView);

		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		lightIconRes = MResource.getIdByName(context, "drawable", "super_float_light");
		darkIconRes = MResource.getIdByName(context, "drawable", "super_float_dark");
		// Screen size is read once, so the clamping bounds stay as they were at construction.
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		screenHeight = context.getResources().getDisplayMetrics().heightPixels;
		FloatMenuView.this.setOnTouchListener(this);

		// NOT_FOCUSABLE and NOT_TOUCH_MODAL let touches outside the icon reach the activity.
		// LAYOUT_NO_LIMITS allows the negative x of the half-hide. Top-left gravity makes x and y
		// absolute offsets.
		layoutParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
		layoutParams.format = PixelFormat.RGBA_8888;
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_FULLSCREEN
				| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Adding the window and starting the dim timer here means constructing the view is enough
		// to show it.
		windowManager.addView(this, layoutParams);
		startDimTimer();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The icon size is read on every event because it is 0 until layout has run.
		iconWidth = iconView.getWidth();
		iconHeight = iconView.getHeight();
		rawX = (int) event.getRawX();
		rawY = (int) event.getRawY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// These coordinates are relative to this view, which gives the finger's offset inside
			// the icon.
			downX = (int) event.getX();
			downY = (int) event.getY();// 除去状态栏和标题栏的相对坐标
			cancelDimTimer();
			cancelMenuTimer();
			cancelHideTimer();
			iconView.setImageResource(lightIconRes);
			break;
		case MotionEvent.ACTION_MOVE:
			int mdx = Math.abs((int) (event.getX() - downX));
			int mdy = Math.abs((int) (event.getY() - downY));
			if (mdx > 10 || mdy > 10) {
				// Dragging is allowed only while the left menu is GONE, so an open menu stays in
				// place.
				if (this.menuLayout.getVisibility() == View.GONE) {
					cancelDimTimer();
					cancelMenuTimer();
					cancelHideTimer();
					dragging = true;
					int x = rawX - downX;// x是物理坐标和相对坐标的差值
					int y = rawY - downY;
					if (x < 0) {
						x = 0;
					}
					if (x > screenWidth - iconWidth) {
						x = screenWidth - iconWidth;
					}
					if (y < 0) {
						y = 0;
					}
					// The bottom bound leaves an extra iconWidth/2 of space and matches the clamp
					// in updatePosition.
					if (y > screenHeight - iconHeight - iconWidth / 2) {
						y = screenHeight - iconHeight - iconWidth / 2;
					}
					updatePosition(x, y);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// After a drag, the slide starts from the release position, and the break skips the
			// tap handling below.
			if (dragging) {
				dragging = false;
				Message localMessage = new Message();
				localMessage.what = MSG_SLIDE;
				localMessage.arg1 = (rawX - downX);
				localMessage.arg2 = (rawY - downY);
				handler.sendMessageDelayed(localMessage, 18);
				break;
			}
			// A tap on a half-hidden icon first brings it fully on screen before the menu opens.
			if (halfHidden) {
				if (onRight) {
					updatePositionX(screenWidth - iconWidth);
				} else {
					updatePositionX(0);
				}
			}

			if (onRight) {
				// The right menu is a separate view placed at screenWidth - menuWidth, sharing
				// this window manager and these params. Its dismiss callback restarts dimming, and
				// the icon is hidden 18 ms after it opens.
				rightView = new SuperFloatRightView(screenWidth - menuWidth, menuClickListener, activity, windowManager, layoutParams);
				rightView.setMenuDismiss(new onMenuDiss() {
					@Override
					public void onDismiss() {
						startDimTimer();
						rightView = null;
					}
				});
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						iconView.setVisibility(View.INVISIBLE);
					}
				}, 18);

			} else {
				toggleMenu();
			}
			break;
		default:
			break;
		}
		// Every event is consumed, so no click listeners on this view fire.
		return true;
	}

	/**
	 * 更新位置
	 * 
	 * @param x
	 * @param y
	 */
	public void updatePosition(int x, int y) {
		// Only y is clamped here; callers clamp x. Landing exactly on an edge, for example x 0 or
		// 980 with width 1080 and icon 100, starts the dim timer, and any other x leaves the
		// timers as they are.
		if (y < 0) {
			y = 0;
		}
		// 状态栏截掉
		if (y > screenHeight - iconHeight - iconWidth / 2) {
			y = screenHeight - iconHeight - iconWidth / 2;
		}
		layoutParams.x = x;
		layoutParams.y = y;
		windowManager.updateViewLayout(this, layoutParams);
		if (x == 0 || x == screenWidth - iconWidth) {
			startDimTimer();
		}
		halfHidden = false;
	}

	/**
	 * 更新位置
	 * 
	 */
	public void updatePositionX(int x) {
		// Only x changes; y is kept from the last updatePosition.
		layoutParams.x = x;
		windowManager.updateViewLayout(this, layoutParams);
		halfHidden = true;
	}

	/**
	 * 显示图标，3秒后图标变暗
	 */
	public void startDimTimer() {
		// This also brings back an icon that was hidden when the right menu opened.
		if (iconView.getVisibility() == View.INVISIBLE) {
			iconView.setVisibility(View.VISIBLE);
		}
		// Cancelling first keeps at most one dim task pending.
		cancelDimTimer();
		dimTimer = new Timer();
		dimTask = new TimerTask() {
			@Override
			public void run() {
				// dragging is checked when the task fires, not when it is scheduled.
				if (dragging) {
					return;
				}
				FloatMenuView.this.handler.sendEmptyMessage(MSG_DIM_ICON);
			}
		};
		dimTimer.schedule(dimTask, 3000L);
	}

	/**
	 * 取消收起下拉菜单
	 */
	private void cancelMenuTimer() {
		// The fields are nulled after cancelling, so repeated cancel calls do nothing.
		if (menuTimer != null) {
			menuTimer.cancel();
			menuTimer = null;
		}
		if (menuTask != null) {
			menuTask.cancel();
			menuTask = null;
		}
	}

	/**
	 * 取消图标变暗
	 */
	public void cancelDimTimer() {
		if (dimTimer != null) {
			dimTimer.cancel();
			dimTimer = null;
		}
		if (dimTask != null) {
			dimTask.cancel();
			dimTask = null;
		}
	}

	/**
	 * 设置两秒自己吸附
	 */
	public void startHideTimer() {
		// The earlier hide task is cancelled so that only one tuck is pending.
		cancelHideTimer();
		hideTimer = new Timer();
		hideTask = new TimerTask() {
			@Override
			public void run() {
				FloatMenuView.this.handler.sendEmptyMessage(MSG_HIDE_HALF);
			}
		};
		hideTimer.schedule(hideTask, 2000L);
	}

	/**
	 * 取消吸附(当移动的时候)
	 */
	public void cancelHideTimer() {
		if (hideTimer != null) {
			hideTimer.cancel();
			hideTimer = null;
		}
		if (hideTask != null) {
			hideTask.cancel();
			hideTask = null;
		}
	}

	/**
	 * Instance managed by show and remove.
	 */
	private static FloatMenuView floatMenuView;

	/**
	 * 显示悬浮菜单
	 */
	public static void show(Activity activity, onMenuClick menuClickListener) {
		// Removing first makes a repeated show replace the old window rather than stack a new one.
		remove();
		floatMenuView = new FloatMenuView(activity);
		floatMenuView.setOnMenuClick(menuClickListener);
	}

	/**
	 * 移除悬浮菜单
	 */
	public static void remove() {
		if (floatMenuView != null) {
			floatMenuView.removeFromWindow();
			floatMenuView = null;
		}
	}

	/**
	 * Timers and queued messages are cleared before the window goes, so no late MSG_SLIDE or dim
	 * message reaches a detached view.
	 */
	private void removeFromWindow() {
		cancelDimTimer();
		cancelHideTimer();
		cancelMenuTimer();
		handler.removeCallbacksAndMessages(null);
		if (rightView != null) {
			rightView.remoView();
		}
		windowManager.removeView(this);
	}

	/**
	 * 菜单的显示与隐藏
	 * 
	 */
	public void toggleMenu() {
		// Opening schedules MSG_TOGGLE_MENU 3 s later, which calls this method again and closes
		// the menu. Closing cancels that timer and restarts dimming.
		if (menuLayout.getVisibility() == View.GONE) {
			menuLayout.setVisibility(View.VISIBLE);
			menuTimer = new Timer();
			menuTask = new TimerTask() {
				@Override
				public void run() {
					FloatMenuView.this.handler.sendEmptyMessage(MSG_TOGGLE_MENU);
				}
			};
			menuTimer.schedule(menuTask, 3000L);
		} else {
			menuLayout.setVisibility(View.GONE);
			cancelMenuTimer();
			startDimTimer();
		}
	}

	private void setOnMenuClick(onMenuClick menuClickListener) {
		this.menuClickListener = menuClickListener;
	}

}
