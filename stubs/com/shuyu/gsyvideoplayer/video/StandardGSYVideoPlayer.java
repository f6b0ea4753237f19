/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer), which Maven
 * Central does not serve and whose decoders (ijkplayer/ExoPlayer natives) do not run on the JVM.
 * A plain player view built in code (black frame, back button and title on top, full-screen
 * button below) that decodes nothing: startPlayLogic puts it in the error state and reports
 * onPlayError on the main thread; full screen shows a copy over the activity's content.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_ERROR = 7;
    private static final String FULL_TAG = "gsy_full_player";

    private final TextView backButton;
    private final TextView titleTextView;
    private final TextView fullscreenButton;

    private String url;
    private String title;
    private boolean cacheWithPlay;
    private int currentState = STATE_NORMAL;
    private long seekOnStart;
    private GSYSampleCallBack callBack;

    // 播放设置：这里不解码，保存即可
    private boolean lockLand;
    private boolean autoFullWithSize;
    private boolean releaseWhenLossAudio = true;
    private boolean showFullAnimation = true;
    private boolean isTouchWiget = true;

    // 全屏时：是否隐藏了 ActionBar、是否加了全屏标志
    private boolean hidActionBar;
    private boolean setFullscreenFlag;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(pad, pad, pad, pad);
        backButton = newButton(context, "返回");
        top.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        titleTextView.setPadding(pad, 0, 0, 0);
        top.addView(titleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        fullscreenButton = newButton(context, "全屏");
        fullscreenButton.setPadding(pad, pad, pad, pad);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    private static TextView newButton(Context context, String word) {
        TextView button = new TextView(context);
        button.setText(word);
        button.setTextColor(Color.WHITE);
        button.setClickable(true);
        return button;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getBackButton() {
        return backButton;
    }

    public TextView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        this.releaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Sets the video to play; a new video starts from the normal state.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        this.currentState = STATE_NORMAL;
        titleTextView.setText(title);
        return true;
    }

    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    /**
     * There is no decoder: the player goes to the error state and reports onPlayError.
     */
    public void startPlayLogic() {
        GSYVideoManager.setCurrent(this);
        currentState = STATE_ERROR;
        final String playUrl = url;
        final String playTitle = title;
        new Handler(Looper.getMainLooper()).post(() -> {
            GSYSampleCallBack cb = callBack;
            if (cb != null) {
                cb.onPlayError(playUrl, playTitle);
            }
        });
    }

    public int getCurrentState() {
        return currentState;
    }

    /**
     * Always 0 here, as nothing is decoded; the library answers the loaded video's length in
     * milliseconds.
     */
    public int getDuration() {
        return 0;
    }

    /**
     * Always 0 here; the library answers the playback position in milliseconds.
     */
    public long getCurrentPositionWhenPlaying() {
        return 0;
    }

    /**
     * Nothing plays, so there is nothing to pause.
     */
    public void onVideoPause() {
    }

    /**
     * Nothing was paused, so there is nothing to resume.
     */
    public void onVideoResume() {
    }

    // called by GSYVideoManager.releaseAllVideos
    public void release() {
        currentState = STATE_NORMAL;
    }

    /**
     * Shows a copy of this player over the activity's content, hiding the action bar and the
     * status bar if asked; back (or the copy's buttons) closes it.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (!(context instanceof Activity)) {
            return null;
        }
        final Activity activity = (Activity) context;
        StandardGSYVideoPlayer full = findFullPlayer(activity);
        if (full != null) {
            return full;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        full = new StandardGSYVideoPlayer(activity);
        full.setTag(FULL_TAG);
        full.setUp(url, cacheWithPlay, title);
        full.currentState = currentState;
        full.backButton.setOnClickListener(v -> GSYVideoManager.backFromWindowFull(activity));
        full.fullscreenButton.setOnClickListener(v -> GSYVideoManager.backFromWindowFull(activity));
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null && bar.isShowing()) {
                bar.hide();
                full.hidActionBar = true;
            }
        }
        if (statusBar && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            full.setFullscreenFlag = true;
        }
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return full;
    }

    // used by GSYVideoManager
    public static StandardGSYVideoPlayer findFullPlayer(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return null;
        }
        View view = content.findViewWithTag(FULL_TAG);
        return view instanceof StandardGSYVideoPlayer ? (StandardGSYVideoPlayer) view : null;
    }

    // used by GSYVideoManager: removes this full-screen copy and gives back the bars it hid
    public void closeFullscreen(Activity activity) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (hidActionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.show();
            }
        }
        if (setFullscreenFlag) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
