/*
 * Shows a bitmap scaled to fit and centred in the padded area of the view, with a crop frame over
 * it that the user can drag as a whole or resize by any corner. getCropImage maps that frame back
 * to the bitmap's own pixels and returns the cut-out. layoutImage is the only place that computes
 * both the image rectangle and the frame. It runs from setDrawable and onSizeChanged, and each run
 * re-centres the frame. onDraw, onTouchEvent and getCropImage all read the shared mCropRect. A
 * touch-down picks a drag mode that the following move events keep using until up or cancel.
 */
package com.example.android_ksbao_stsq.mvp.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * @Description: 图片裁剪控件，图片居中显示，上面一个可拖动、可拉伸四角的裁剪框，getCropImage取框内的图片
 */
public class CropImageView extends View {

    /**
     * 拖动的部位
     */
    private static final int NONE = 0, MOVE = 1, LEFT_TOP = 2, RIGHT_TOP = 3, LEFT_BOTTOM = 4, RIGHT_BOTTOM = 5;

    /**
     * Null until setDrawable; while it is null, onDraw draws nothing, touches fall through to
     * View, and getCropImage returns null.
     */
    private Bitmap mBitmap;
    /**
     * 裁剪框初始宽高(dp)
     */
    private int mCropWidth, mCropHeight;
    /**
     * 图片在控件中显示的区域
     */
    private final RectF mImageRect = new RectF();
    /**
     * 裁剪框区域
     */
    private final RectF mCropRect = new RectF();
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mShadePaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, used to turn every dp size here into pixels: frame size, touch range, minimum
     * side, corner length and stroke widths.
     */
    private final float mDensity;
    /**
     * 四角的触摸范围
     */
    private final float mTouchSize;
    /**
     * 裁剪框最小边长
     */
    private final float mMinSize;
    /**
     * Chosen on ACTION_DOWN by getTouchMode and held for the whole gesture; NONE means the gesture
     * is not handled.
     */
    private int mMode = NONE;
    /**
     * Position of the previous event, so each MOVE applies only the distance moved since the last
     * event, not since the touch-down.
     */
    private float mLastX, mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * With density 2, for example, the corner touch range is 48 px, the minimum frame side is 80
     * px and the corner strokes are 6 px wide.
     */
    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTouchSize = 24 * mDensity;
        mMinSize = 40 * mDensity;
        // Black at alpha 140 of 255, so the image stays partly visible outside the frame.
        mShadePaint.setColor(Color.argb(140, 0, 0, 0));
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(mDensity);
        mCornerPaint.setColor(Color.WHITE);
        mCornerPaint.setStyle(Paint.Style.STROKE);
        mCornerPaint.setStrokeWidth(3 * mDensity);
    }

    /**
     * 设置要裁剪的图片
     *
     * @param bitmap     图片
     * @param cropWidth  裁剪框宽度(dp)
     * @param cropHeight 裁剪框高度(dp)
     */
    public void setDrawable(Bitmap bitmap, int cropWidth, int cropHeight) {
        mBitmap = bitmap;
        mCropWidth = cropWidth;
        mCropHeight = cropHeight;
        // Layout comes before invalidate so that onDraw sees the new rectangles; if the view has
        // no size yet, layoutImage returns early and onSizeChanged does the layout later.
        layoutImage();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any size change fits the image again and puts the frame back in the centre, so the
        // user's moves and resizes are lost.
        layoutImage();
    }

    /**
     * 计算图片显示区域（等比缩放居中），裁剪框放在图片中间
     */
    private void layoutImage() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // On early return both rectangles keep their old values; before the first full layout they
        // are empty, which onDraw, onTouchEvent and getCropImage check for.
        if (mBitmap == null || width <= 0 || height <= 0) return;
        // The smaller ratio makes the whole bitmap fit; e.g. content 1000x500 and bitmap 2000x2000
        // give ratios 0.5 and 0.25, so scale 0.25, a 500x500 image and a left offset of 250.
        float scale = Math.min((float) width / mBitmap.getWidth(), (float) height / mBitmap.getHeight());
        float imageWidth = mBitmap.getWidth() * scale;
        float imageHeight = mBitmap.getHeight() * scale;
        float left = getPaddingLeft() + (width - imageWidth) / 2;
        float top = getPaddingTop() + (height - imageHeight) / 2;
        mImageRect.set(left, top, left + imageWidth, top + imageHeight);

        // The frame never exceeds the shown image.
        float cropWidth = Math.min(mCropWidth * mDensity, imageWidth);
        float cropHeight = Math.min(mCropHeight * mDensity, imageHeight);
        // Example: a 300x200 dp frame at density 2 asks for 600x400 px; on a 500x500 image the
        // width is cut to 500, giving a 500x400 frame centred on the image.
        float cropLeft = mImageRect.centerX() - cropWidth / 2;
        float cropTop = mImageRect.centerY() - cropHeight / 2;
        mCropRect.set(cropLeft, cropTop, cropLeft + cropWidth, cropTop + cropHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a bitmap and a completed layout both exist.
        if (mBitmap == null || mImageRect.isEmpty()) return;
        // A null source rectangle draws the whole bitmap, stretched into mImageRect.
        canvas.drawBitmap(mBitmap, null, mImageRect, mBitmapPaint);
        // Shade around the frame: above, below, left and right of it.
        canvas.drawRect(0, 0, getWidth(), mCropRect.top, mShadePaint);
        canvas.drawRect(0, mCropRect.bottom, getWidth(), getHeight(), mShadePaint);
        // The left and right strips span only the frame's height, so they do not overlap the top
        // and bottom strips and darken any area twice.
        canvas.drawRect(0, mCropRect.top, mCropRect.left, mCropRect.bottom, mShadePaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, getWidth(), mCropRect.bottom, mShadePaint);
        // A 1dp white outline on the frame edge.
        canvas.drawRect(mCropRect, mFramePaint);
        // Corner marks show where the frame can be stretched.
        float len = 16 * mDensity;
        // Each corner gets two 16dp strokes running along its two edges.
        RectF r = mCropRect;
        canvas.drawLine(r.left, r.top, r.left + len, r.top, mCornerPaint);
        canvas.drawLine(r.left, r.top, r.left, r.top + len, mCornerPaint);
        canvas.drawLine(r.right, r.top, r.right - len, r.top, mCornerPaint);
        canvas.drawLine(r.right, r.top, r.right, r.top + len, mCornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left + len, r.bottom, mCornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left, r.bottom - len, mCornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right - len, r.bottom, mCornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right, r.bottom - len, mCornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a bitmap or a laid-out frame, touches go to View's default handling and are not
        // consumed.
        if (mBitmap == null || mCropRect.isEmpty()) return super.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mMode = getTouchMode(x, y);
                mLastX = x;
                mLastY = y;
                // Returning false for NONE lets a touch outside the frame go to other views, and
                // this view gets no further events from that gesture.
                return mMode != NONE;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mLastX;
                float dy = y - mLastY;
                mLastX = x;
                mLastY = y;
                if (mMode == MOVE) {
                    // Moving uses the delta, so the frame keeps its offset from the finger.
                    moveFrame(dx, dy);
                } else if (mMode != NONE) {
                    // Resizing uses the absolute finger position, so the dragged corner jumps to
                    // the finger, within the touch range.
                    stretchFrame(x, y);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the mode so that a later gesture has to choose again on its own down
                // event.
                mMode = NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Corners are tested before the interior, so a touch inside the frame near a corner resizes
     * rather than moves. On a small frame the corner hit areas overlap (a 40dp side with a 24dp
     * range each way), and the earlier test wins, left-top first.
     */
    private int getTouchMode(float x, float y) {
        if (near(x, y, mCropRect.left, mCropRect.top)) return LEFT_TOP;
        if (near(x, y, mCropRect.right, mCropRect.top)) return RIGHT_TOP;
        if (near(x, y, mCropRect.left, mCropRect.bottom)) return LEFT_BOTTOM;
        if (near(x, y, mCropRect.right, mCropRect.bottom)) return RIGHT_BOTTOM;
        if (mCropRect.contains(x, y)) return MOVE;
        return NONE;
    }

    private boolean near(float x, float y, float px, float py) {
        // The hit area is a square of side 2 x mTouchSize centred on the point, not a circle.
        return Math.abs(x - px) <= mTouchSize && Math.abs(y - py) <= mTouchSize;
    }

    /**
     * 整体移动裁剪框，不超出图片
     */
    private void moveFrame(float dx, float dy) {
        // The delta is clamped so no edge leaves the image and the size stays the same; e.g. if
        // the frame's left edge is 10 px inside the image and dx is -25, dx becomes -10.
        dx = Math.max(mImageRect.left - mCropRect.left, Math.min(dx, mImageRect.right - mCropRect.right));
        dy = Math.max(mImageRect.top - mCropRect.top, Math.min(dy, mImageRect.bottom - mCropRect.bottom));
        mCropRect.offset(dx, dy);
    }

    /**
     * 拖动一个角改变裁剪框大小，对角不动
     */
    private void stretchFrame(float x, float y) {
        // Each moved edge is first kept at least mMinSize from the opposite edge and then kept
        // inside the image, and the image bound is applied last. Example for LEFT_TOP with right
        // at 300 and mMinSize 80: x = 250 becomes min(250, 220) = 220, then at least
        // mImageRect.left.
        switch (mMode) {
            case LEFT_TOP:
                mCropRect.left = Math.max(mImageRect.left, Math.min(x, mCropRect.right - mMinSize));
                mCropRect.top = Math.max(mImageRect.top, Math.min(y, mCropRect.bottom - mMinSize));
                break;
            case RIGHT_TOP:
                mCropRect.right = Math.min(mImageRect.right, Math.max(x, mCropRect.left + mMinSize));
                mCropRect.top = Math.max(mImageRect.top, Math.min(y, mCropRect.bottom - mMinSize));
                break;
            case LEFT_BOTTOM:
                mCropRect.left = Math.max(mImageRect.left, Math.min(x, mCropRect.right - mMinSize));
                mCropRect.bottom = Math.min(mImageRect.bottom, Math.max(y, mCropRect.top + mMinSize));
                break;
            case RIGHT_BOTTOM:
                mCropRect.right = Math.min(mImageRect.right, Math.max(x, mCropRect.left + mMinSize));
                mCropRect.bottom = Math.min(mImageRect.bottom, Math.max(y, mCropRect.top + mMinSize));
                break;
        }
    }

    /**
     * 获取裁剪框内的图片（原图像素）
     *
     * @return 没有图片或裁剪框为空时返回null
     */
    public Bitmap getCropImage() {
        // Returns null when there is no bitmap or no layout yet.
        if (mBitmap == null || mImageRect.isEmpty() || mCropRect.isEmpty()) return null;
        // The frame is mapped back from view coordinates to the bitmap's own pixels.
        float scale = mBitmap.getWidth() / mImageRect.width();
        // One ratio serves both axes because the image was scaled evenly. Example: a 2000 px wide
        // bitmap shown 500 px wide gives scale 4, so a frame 100 px inside the image's left edge
        // starts at bitmap x 400.
        int left = Math.max(0, Math.round((mCropRect.left - mImageRect.left) * scale));
        int top = Math.max(0, Math.round((mCropRect.top - mImageRect.top) * scale));
        // The min stops rounding from taking the region past the bitmap's right or bottom edge.
        int width = Math.min(mBitmap.getWidth() - left, Math.round(mCropRect.width() * scale));
        int height = Math.min(mBitmap.getHeight() - top, Math.round(mCropRect.height() * scale));
        // A rounded size of zero gives null instead of an empty bitmap.
        if (width <= 0 || height <= 0) return null;
        return Bitmap.createBitmap(mBitmap, left, top, width, height);
    }
}
