/*
 * Stand-in for the ZJ SDK's bundled copy of xUtils (zj.xuitls), whose image loader KsNativeMovieAd
 * uses to show an ad's poster. That copy ships only inside the ZJ SDK, which Maven Central does not
 * serve; the stand-in loads the image with Glide.
 */
package zj.xuitls;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class x {

    private static final ImageManager IMAGE_MANAGER = new ImageManager();

    private x() {
    }

    public static ImageManager image() {
        return IMAGE_MANAGER;
    }

    public static final class ImageManager {

        private ImageManager() {
        }

        /** 把 url 的图片加载进 view */
        public void bind(ImageView view, String url) {
            Glide.with(view).load(url).into(view);
        }
    }
}
