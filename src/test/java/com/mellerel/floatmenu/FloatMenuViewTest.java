package com.mellerel.floatmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.belmero.aw.R;
import com.belmero.aw.Windows;
import com.mellerel.presenter.floatview.onMenuClick;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatMenuViewTest {

    private Activity activity;
    private final List<Integer> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatMenuView.show(activity, new onMenuClick() {
            @Override
            public void onMenuClick(int index) {
                clicks.add(index);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        FloatMenuView.remove();
    }

    @Test
    public void dragRightSnapsToRightEdgeAndTapOpensRightMenu() {
        View floatView = window(FloatMenuView.class);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        drag(floatView, 10, 10, screenWidth * 3 / 4, 100);
        int iconWidth = floatView.findViewById(R.id.super_ico).getWidth();
        assertEquals(screenWidth - iconWidth, ((WindowManager.LayoutParams) floatView.getLayoutParams()).x);

        tap(floatView);
        View rightMenu = rightMenu();
        assertNotNull(rightMenu);
        rightMenu.findViewById(R.id.super_custom_role).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1), clicks);
        assertNull(rightMenu());
    }

    @Test
    public void dragLeftSnapsToLeftEdgeAndTapTogglesLeftMenu() {
        View floatView = window(FloatMenuView.class);
        drag(floatView, 10, 10, 60, 100);
        assertEquals(0, ((WindowManager.LayoutParams) floatView.getLayoutParams()).x);

        tap(floatView);
        View menu = floatView.findViewById(R.id.super_layout_left);
        assertEquals(View.VISIBLE, menu.getVisibility());
        floatView.findViewById(R.id.super_custom_check).performClick();
        floatView.findViewById(R.id.super_custom_logout).performClick();
        assertEquals(List.of(3, 0), clicks);
        tap(floatView);
        assertEquals(View.GONE, menu.getVisibility());
        assertNull(rightMenu());

        //松手后还在滑向边缘时移除：不再移动已移除的窗口
        Windows.touch(floatView, MotionEvent.ACTION_DOWN, 10, 10);
        Windows.touch(floatView, MotionEvent.ACTION_MOVE, 60, 100);
        Windows.touch(floatView, MotionEvent.ACTION_UP, 60, 100);
        FloatMenuView.remove();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(window(FloatMenuView.class));
    }

    private void drag(View view, int fromX, int fromY, int toX, int toY) {
        Windows.touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        Windows.touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        Windows.touch(view, MotionEvent.ACTION_UP, toX, toY);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void tap(View view) {
        Windows.touch(view, MotionEvent.ACTION_DOWN, 5, 5);
        Windows.touch(view, MotionEvent.ACTION_UP, 5, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private View rightMenu() {
        for (View root : Windows.roots()) {
            if (root.findViewById(R.id.super_custom_role) != null && !(root instanceof FloatMenuView)) {
                return root;
            }
        }
        return null;
    }

    private View window(Class<?> type) {
        for (View root : Windows.roots()) {
            if (type.isInstance(root)) {
                return root;
            }
        }
        return null;
    }
}
