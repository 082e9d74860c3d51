package com.belmero.aw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.norvinor.sdk.model.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.StandInServer;

/**
 * The example: plays the phone and the player. Starts the stand-in server and the example game
 * (MainActivity) under Robolectric, then performs the steps given in -Dsteps, separated by ';':
 * click ID, tap ID, type ID TEXT, back, play ID, page CALL [JSON], wait MS, show. Not a test: run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    private Activity activity;

    @Test
    public void run() throws Exception {
        StandInServer server = StandInServer.start();
        Constant.REQUEST_SERVER_ADDRESS_URL = server.baseUrl() + "SDKhandle.aspx";
        server.proxyFixedHosts();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        for (String step : System.getProperty("steps", "show").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            String[] words = step.split(" ", 3);
            try {
                perform(words);
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
            settle(1500);
        }
        server.stop();
    }

    private void perform(String[] words) throws Exception {
        switch (words[0]) {
            case "click":
                find(words[1]).performClick();
                break;
            case "tap":
                View target = find(words[1]);
                int[] at = new int[2];
                target.getLocationInWindow(at);
                int x = at[0] + target.getWidth() / 2;
                int y = at[1] + target.getHeight() / 2;
                Windows.touch(target.getRootView(), MotionEvent.ACTION_DOWN, x, y);
                Windows.touch(target.getRootView(), MotionEvent.ACTION_UP, x, y);
                break;
            case "type":
                ((TextView) find(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "back":
                View top = top();
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "play":
                shadowOf((VideoView) find(words[1])).getOnCompletionListener().onCompletion(null);
                break;
            case "page":
                WebView page = (WebView) find("gmWebView");
                Object sdkapi = shadowOf(page).getJavascriptInterface("sdkapi");
                String before = shadowOf(page).getLastEvaluatedJavascript();
                if (words.length > 2) {
                    sdkapi.getClass().getMethod(words[1], String.class).invoke(sdkapi, words[2]);
                } else {
                    sdkapi.getClass().getMethod(words[1]).invoke(sdkapi);
                }
                shadowOf(Looper.getMainLooper()).idle();
                // the same object means the SDK ran nothing new into the page
                if (shadowOf(page).getLastEvaluatedJavascript() != before) {
                    System.out.println("the page was sent: " + shadowOf(page).getLastEvaluatedJavascript());
                }
                break;
            case "wait":
                settle(Long.parseLong(words[1]));
                break;
            case "show":
                show();
                break;
            default:
                System.out.println("unknown step: " + String.join(" ", words));
        }
    }

    /** Runs the main looper while background work (HTTP) goes on. */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible view with this id name (the app's, else android's), topmost window first. */
    private View find(String name) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier(name, "id", activity.getPackageName());
        if (id == 0) {
            id = resources.getIdentifier(name, "id", "android");
        }
        List<View> roots = Windows.roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = visible(roots.get(i), id);
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException("no visible view " + name);
    }

    private static View visible(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = visible(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View top() {
        List<View> roots = Windows.roots();
        return roots.get(roots.size() - 1);
    }

    private void show() {
        List<View> roots = Windows.roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            System.out.println("window " + (roots.size() - i) + ": " + roots.get(i).getClass().getSimpleName());
            print(roots.get(i), "  ");
        }
        System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("callbacks the game received:");
        System.out.print(((TextView) activity.findViewById(R.id.tv_userInfo)).getText());
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = "" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + (id.isEmpty() && text.isEmpty() ? "" : "  "));
            }
        }
    }
}
