package com.seldetra.tdplp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part of running the app under Robolectric: starts the launcher activity, follows every
 * activity the app starts (and drops the ones it finishes), lets network answers reach the main
 * thread, finds views by id name, taps, types, presses back, and reads the visible text.
 */
public class AppDriver {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The driver of the last launch: its activities are closed when the app is launched again. */
    private static AppDriver last;
    /** What the app asked to start that none of its own activities takes (other apps, system screens). */
    public final List<Intent> outside = new ArrayList<>();
    /** For an activity started for a result: the activity that started it, and its request code. */
    private final java.util.Map<Activity, Activity> callers = new java.util.HashMap<>();
    private final java.util.Map<Activity, Integer> requestCodes = new java.util.HashMap<>();
    /** How the permission prompt is answered. */
    public boolean allowPermissions = true;

    /** Starts the app from its launcher entry, as the home screen would (closing an earlier run). */
    public static AppDriver launch() {
        if (last != null) {
            last.close();
        }
        // A display draws a frame only as time passes (16 ms apart), so endless animations don't spin.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        AppDriver driver = new AppDriver();
        last = driver;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(driver.app.getPackageName());
        driver.start(launcher);
        return driver;
    }

    /** Destroys every activity of this run, as leaving the app would. */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            controller.pause().stop().destroy();
        }
        stack.clear();
    }

    public void start(Intent intent) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            close(); // the new task replaces every activity of the old one
        }
        Class<? extends Activity> cls = resolve(intent);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        ShadowActivity.IntentForResult request = null;
        while (!stack.isEmpty() && request == null && shadowOf(top()).peekNextStartedActivityForResult() != null) {
            request = shadowOf(top()).getNextStartedActivityForResult(); // earlier ones went outside the app
            request = request.intent.filterEquals(intent) ? request : null;
        }
        if (request != null && request.requestCode >= 0) {
            callers.put(controller.get(), top());
            requestCodes.put(controller.get(), request.requestCode);
        }
        if (!stack.isEmpty() && !top().isFinishing()) {
            current().pause();
        }
        stack.add(controller);
        controller.setup();
        follow();
    }

    /** Whether one of the app's own activities takes the intent (system screens are not run). */
    private boolean handled(Intent intent) {
        if (intent.getComponent() != null) {
            return app.getPackageName().equals(intent.getComponent().getPackageName());
        }
        return !app.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> resolve(Intent intent) {
        String name;
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                throw new IllegalStateException("No activity for " + intent);
            }
            name = found.get(0).activityInfo.name;
        }
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs what is due, starts what the app asked to start, and closes what it finished, handing the
     * result of one started for a result to the activity that started it.
     */
    public void follow() {
        settle();
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                answerPermissions();
            } else if (handled(next)) {
                start(next);
            } else {
                System.out.println("(not in the app: " + next + ")");
                outside.add(next);
                follow();
            }
            return;
        }
        boolean popped = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                Activity finished = controller.get();
                controller.pause().stop().destroy();
                stack.remove(i);
                popped = true;
                Activity caller = callers.remove(finished);
                if (caller != null && !caller.isFinishing()) {
                    shadowOf(caller).internalCallDispatchActivityResult(null, requestCodes.remove(finished),
                            shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                }
            }
        }
        if (popped && !stack.isEmpty()) {
            current().resume();
            follow();
        }
    }

    /** Answers Android's permission prompt as the person would: allow, unless told to deny. */
    private void answerPermissions() {
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        if (allowPermissions) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        follow();
    }

    /** Lets the main thread run until nothing more arrives for a while (network answers included). */
    public void settle() {
        long deadline = System.currentTimeMillis() + 15000;
        long quietSince = System.currentTimeMillis();
        int quietFrames = 0;
        while ((System.currentTimeMillis() - quietSince < 250 || quietFrames < 40) && System.currentTimeMillis() < deadline) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
                quietFrames = 0;
            } else {
                // one frame of app time, so layout, drawing and animations happen as on a device
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                quietFrames++;
                sleep(5);
            }
        }
    }

    /** Waits (running the main thread) until the condition holds; false if it never does. */
    public boolean waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            follow();
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** Lets app time pass (delayed posts, countdowns). */
    public void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        follow();
    }

    public Activity top() {
        return current().get();
    }

    private ActivityController<? extends Activity> current() {
        return stack.get(stack.size() - 1);
    }

    /** The showing dialogs of the top activity (and of no activity); those of activities below it are hidden. */
    public List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            android.content.Context context = dialog.getContext();
            while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && (!(context instanceof Activity) || context == top())) {
                showing.add(dialog);
            }
        }
        return showing;
    }

    /**
     * The view a step names: an id name (the topmost showing dialog first, then the top activity),
     * an id name with the index of the shown view among those sharing the id ({@code tv_add#1}), or a
     * visible text in quotes ({@code "关注"}), for views with no id.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(String target) {
        if (target.startsWith("\"")) {
            String text = target.substring(1, target.length() - 1);
            List<View> found = shown(v -> v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text));
            if (found.isEmpty()) {
                throw new IllegalArgumentException("No view shows " + target + " on " + top().getClass().getSimpleName());
            }
            return (T) found.get(0);
        }
        int hash = target.indexOf('#');
        String idName = hash < 0 ? target : target.substring(0, hash);
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("No id named " + idName);
        }
        if (hash >= 0) {
            List<View> found = shown(v -> v.getId() == id);
            int index = Integer.parseInt(target.substring(hash + 1));
            if (index >= found.size()) {
                throw new IllegalArgumentException("No view " + target + " on " + top().getClass().getSimpleName());
            }
            return (T) found.get(index);
        }
        List<Dialog> dialogs = dialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).getWindow().getDecorView().findViewById(id);
            if (view != null && view.isShown()) {
                return (T) view;
            }
        }
        View view = top().getWindow().getDecorView().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("No view " + idName + " on " + top().getClass().getSimpleName());
        }
        return (T) view;
    }

    /** The shown views that match, the topmost dialog's first, then the top activity's, in layout order. */
    private List<View> shown(java.util.function.Predicate<View> match) {
        List<View> found = new ArrayList<>();
        List<Dialog> dialogs = dialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            find(dialogs.get(i).getWindow().getDecorView(), match, found);
        }
        find(top().getWindow().getDecorView(), match, found);
        return found;
    }

    private static void find(View view, java.util.function.Predicate<View> match, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (match.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), match, found);
            }
        }
    }

    /**
     * Taps as a finger does: a view that takes no taps passes the tap to the nearest one that does; a
     * row of a plain list (ListView, a dialog's items) is chosen through its list; a switch or check
     * box toggles (its checked-change listener is what answers).
     */
    public AppDriver tap(String target) {
        View view = view(target);
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.hasOnClickListeners() || v.isClickable()) {
                view = v;
                break;
            }
            if (v.getParent() instanceof AdapterView && !(v.getParent() instanceof android.widget.Spinner)) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                if (!list.performItemClick(v, position, list.getItemIdAtPosition(position))) {
                    throw new IllegalStateException(target + " did not take the tap");
                }
                follow();
                return this;
            }
        }
        boolean checkable = view instanceof android.widget.CompoundButton;
        if (!view.performClick() && !checkable) {
            throw new IllegalStateException(target + " did not take the tap");
        }
        follow();
        return this;
    }

    /**
     * A long press on the view (or the nearest view that takes long presses); when the long press
     * is not consumed, lifting the finger taps the view, as Android's touch handling does.
     */
    public AppDriver hold(String target) {
        View view = view(target);
        while (!view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!view.isLongClickable()) {
            throw new IllegalStateException(target + " takes no long press");
        }
        if (!view.performLongClick()) {
            view.performClick();
        }
        follow();
        return this;
    }

    /** Types into a field, giving it focus first as tapping into it does. */
    public AppDriver type(String target, String text) {
        EditText editText = view(target);
        editText.requestFocus();
        if (editText.getRootView() == top().getWindow().getDecorView()) {
            shadowOf(top()).setCurrentFocus(editText); // Robolectric keeps the activity's focus apart
        }
        editText.setText(text);
        follow();
        return this;
    }

    /** Taps the index-th link in a text view. */
    public AppDriver tapLink(String idName, int index) {
        TextView textView = view(idName);
        ClickableSpan[] spans = ((Spanned) textView.getText()).getSpans(0, textView.getText().length(), ClickableSpan.class);
        spans[index].onClick(textView);
        follow();
        return this;
    }

    /**
     * Taps the n-th shown item of a list: a RecyclerView's row, or a ListView's row chosen through the
     * list; with no id name, the showing dialog's list of items.
     */
    public AppDriver tapItem(String target, int index) {
        List<View> lists = shown(v -> v instanceof android.widget.ListView);
        if (target.isEmpty() && lists.isEmpty()) {
            throw new IllegalArgumentException("No list shown on " + top().getClass().getSimpleName());
        }
        ViewGroup list = target.isEmpty() ? (ViewGroup) lists.get(0) : view(target);
        View row = list.getChildAt(index);
        boolean taken;
        if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            int position = adapterView.getFirstVisiblePosition() + index;
            taken = adapterView.performItemClick(row, position, adapterView.getItemIdAtPosition(position));
        } else {
            taken = row.performClick();
        }
        if (!taken) {
            throw new IllegalStateException(target + " item " + index + " did not take the tap");
        }
        follow();
        return this;
    }

    /** Turns a wheel (a NumberPicker, or a view holding one) to the n-th value, as a flick would. */
    public AppDriver turnWheel(String idName, int index) {
        View view = view(idName);
        view.requestLayout();
        follow();
        NumberPicker picker = view instanceof NumberPicker ? (NumberPicker) view
                : (NumberPicker) ((ViewGroup) view).getChildAt(0);
        try {
            java.lang.reflect.Method scroll = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            scroll.setAccessible(true);
            scroll.invoke(picker, picker.getMinValue() + index, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        follow();
        return this;
    }

    /** The back key: it goes to the showing dialog first, as on a device. */
    public AppDriver back() {
        List<Dialog> dialogs = dialogs();
        if (!dialogs.isEmpty()) {
            Dialog dialog = dialogs.get(dialogs.size() - 1);
            dialog.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            dialog.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        } else {
            top().onBackPressed();
        }
        follow();
        return this;
    }

    /**
     * Runs one step: tap:id, hold:id (a long press), type:id=text, link:id=n, item:id=n, wheel:id=n, back, wait:millis,
     * place:latitude,longitude=city, wechat:account (another WeChat account on the phone), or chat:userId[,line[,where]]
     * (opens the chat screen the way the app's screens open it, until those screens are built).
     */
    public void step(String step) {
        int colon = step.indexOf(':');
        String verb = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        switch (verb) {
            case "tap": tap(arg); break;
            case "hold": hold(arg); break;
            case "type": type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1)); break;
            case "link": tapLink(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1))); break;
            case "item": tapItem(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1))); break;
            case "wheel": turnWheel(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1))); break;
            case "back": back(); break;
            case "wait": // half a second at a time, so network answers arrive as the time passes
                for (long left = Long.parseLong(arg); left > 0; left -= 500) {
                    pass(Math.min(500, left));
                }
                break;
            case "place": // the phone moves to latitude,longitude in a city (read when the app next locates it)
                String[] at = arg.substring(0, arg.indexOf('=')).split(",");
                Device.place(Double.parseDouble(at[0]), Double.parseDouble(at[1]), arg.substring(arg.indexOf('=') + 1));
                break;
            case "chat": openChat(arg.split(",")); break;
            case "wechat": // the phone's WeChat app is signed in to another account (read by the WeChat stand-in)
                app.getSharedPreferences("wechat_standin", android.content.Context.MODE_PRIVATE).edit().putString("openid", "wx_" + arg).commit();
                break;
            default: throw new IllegalArgumentException("Unknown step " + step);
        }
    }

    private void openChat(String[] args) {
        Intent intent = new Intent(app, ConversationActivity.class);
        intent.putExtra("conversation", new Conversation(Conversation.ConversationType.Single, args[0],
                args.length > 1 ? Integer.parseInt(args[1]) : 0));
        intent.putExtra("where", args.length > 2 ? args[2] : "海滩");
        start(intent);
    }

    /** The visible text and loaded pictures of the top activity, its showing dialogs and the latest toast. */
    public String screen() {
        StringBuilder out = new StringBuilder("[" + top().getClass().getSimpleName() + "]\n");
        collect(top().getWindow().getDecorView(), out);
        for (Dialog dialog : dialogs()) {
            out.append("[dialog ").append(dialog.getClass().getSimpleName()).append("]\n");
            collect(dialog.getWindow().getDecorView(), out);
        }
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            String text = ShadowToast.getTextOfLatestToast();
            if ((text == null || text.isEmpty()) && toast.getView() != null) {
                StringBuilder shown = new StringBuilder();
                collect(toast.getView(), shown);
                text = shown.toString().trim();
            }
            out.append("[toast] ").append(text).append('\n');
        }
        return out.toString();
    }

    private void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text.length() == 0 && view instanceof EditText && textView.getHint() != null) {
                text = "(" + textView.getHint() + ")";
            }
            if (text.length() > 0) {
                out.append(name(view)).append(text).append('\n');
            }
        } else if (view instanceof android.widget.ImageView && view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null) {
            com.bumptech.glide.request.Request request = (com.bumptech.glide.request.Request) view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            Object model = org.robolectric.util.ReflectionHelpers.getField(request, "model");
            if (request.isComplete() && (model instanceof String || model instanceof android.net.Uri || model instanceof java.io.File)) {
                out.append(name(view)).append("image ").append(model).append('\n'); // a picture from the network or a file
            }
        } else if (view instanceof WebView) {
            String url = ((WebView) view).getUrl();
            out.append(name(view)).append("page ").append(url).append('\n').append(page(url)).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private String name(View view) {
        return view.getId() > 0 && view.getId() >>> 24 == 0x7f
                ? "  " + app.getResources().getResourceEntryName(view.getId()) + ": " : "  ";
    }

    /** What a page shows: the text of the HTML the web view loaded. */
    private static String page(String url) {
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return html.replaceAll("(?s)<(script|style).*?</\\1>", "").replaceAll("<[^>]+>", " ")
                    .replaceAll("[ \\t]+", " ").replaceAll("\\s*\\n\\s*", "\n").trim();
        } catch (Exception e) {
            return "(page not loaded: " + e + ")";
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
