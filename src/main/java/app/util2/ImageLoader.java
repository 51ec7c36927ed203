/*
 * Static helpers that load images from URLs or resources into views through GlideManager. Every
 * entry point first checks isContextValid and does nothing for a null, destroyed or finishing
 * Activity context; loadImageSize instead reports failure. Most variants pass the URL through
 * ImageUrlUtils.resizeForView with the target view before loading, and the avatar-style ones add a
 * circle crop.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.bumptech.glide.request.RequestOptions;
import com.gh.zqzs.data.GlideSize;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.network2.GlideManager;

public class ImageLoader {

	/**
	 * Only Activity contexts are inspected further; any other non-null Context is taken as usable.
	 */
	public static boolean isContextValid(Context context) {
		if (context == null) {
			return false;
		}

		if (context instanceof Activity) {
			if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
				return false;
			}
		}
		return true;
	}


	public static void loadImage(Context context, String url, ImageView imageView) {
		if (isContextValid(context)) {
			RequestOptions requestOptions = new RequestOptions()
					.transform(new CircleCrop());

			// An empty or null URL shows the bundled default picture, still circle-cropped,
			// instead of issuing a request.
			if (TextUtils.isEmpty(url)) {
				GlideManager.with(context).load(R.drawable.ic_pikaqiu).apply(requestOptions).into(imageView);
			} else {
				url = ImageUrlUtils.resizeForView(url, imageView);
				GlideManager.with(context).load(url).apply(requestOptions).into(imageView);
			}
		}
	}

	public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholder) {
		if (isContextValid(context)) {
			RequestOptions requestOptions = new RequestOptions()
					.transform(new CircleCrop());
			// No empty check here: the URL is resized and loaded as given, with the placeholder
			// shown until the load finishes.
			url = ImageUrlUtils.resizeForView(url, imageView);
			GlideManager.with(context).load(url).apply(requestOptions).placeholder(placeholder).into(imageView);
		}
	}

	public static void loadImageHideIfEmpty(Context context, String url, ImageView imageView) {
		if (isContextValid(context)) {
			// Hides the view for an empty URL and sets it visible otherwise, so a view hidden by
			// an earlier call shows again.
			if (TextUtils.isEmpty(url)) {
				imageView.setVisibility(View.GONE);
			} else {
				imageView.setVisibility(View.VISIBLE);
				RequestOptions requestOptions = new RequestOptions()
						.transform(new CircleCrop());
				url = ImageUrlUtils.resizeForView(url, imageView);
				GlideManager.with(context).load(url).apply(requestOptions).into(imageView);
			}
		}
	}

	public static void loadImageDirect(Context context, String url, ImageView imageView) {
		if (isContextValid(context)) {
			// Loads the URL as given, with no resizing and no transform.
			GlideManager.with(context).load(url).into(imageView);
		}
	}

	public static void loadImageWithDefault(Context context, String url, ImageView
			imageView, int imageDefaultRes) {
		if (isContextValid(context)) {
			// url must not be null; an empty string loads imageDefaultRes instead, and dontAnimate
			// shows the result without a transition.
			if (url.isEmpty()) {
				GlideManager.with(context).load(imageDefaultRes).dontAnimate().into(imageView);
			} else {
				GlideManager.with(context).load(url).dontAnimate().into(imageView);
			}
		}
	}

	public interface SizeCallback {
		void onSizeReady(String url, GlideSize glideSize);

		void onLoadFailed(String url);
	}

	public static void loadImageSize(Context context, String url, SizeCallback callback) {
		if (isContextValid(context)) {
			// Skips the memory cache and keeps only the unmodified source data on disk; the result
			// is delivered as a GlideSize to the callback.
			RequestOptions requestOptions = new RequestOptions()
					.skipMemoryCache(true)
					.diskCacheStrategy(DiskCacheStrategy.DATA);
			GlideManager.with(context).as(GlideSize.class).apply(requestOptions).load(url).into(new SimpleTarget<GlideSize>() {
				@Override
				public void onResourceReady(GlideSize resource, Transition<? super GlideSize>
						transition) {
					callback.onSizeReady(url, resource);
				}

				@Override
				public void onLoadFailed(Drawable errorDrawable) {
					super.onLoadFailed(errorDrawable);
					callback.onLoadFailed(url);
				}

			});
		} else {
			// An invalid context still reports onLoadFailed, so callers are not left waiting on
			// this path.
			callback.onLoadFailed(url);
		}
	}

	public static void loadGif(Context context, String url, ImageView imageView) {
		if (isContextValid(context)) {
			// dontTransform leaves the decoded frames unchanged, so animated content is not
			// cropped.
			GlideManager.with(context).load(url).dontTransform().into(imageView);
		}
	}

	public static void loadImageIfNotEmpty(Context context, String url, ImageView imageView) {
		// Nothing happens for an empty URL; the view keeps whatever it showed before.
		if (isContextValid(context) && !TextUtils.isEmpty(url)) {
			url = ImageUrlUtils.resizeForView(url, imageView);
			loadImageDirect(context, url, imageView);
		}
	}

	// Use this for rounded corner ImageView
	public static void loadRoundedImage(Context context, String url, ImageView imageView, int roundRadius, int placeHolder) {
		if (isContextValid(context)) {
			// CenterCrop runs before RoundedCorners so the corners are cut on the cropped frame;
			// roundRadius is in pixels.
			RequestOptions requestOptions = new RequestOptions()
					.transform(new CenterCrop(), new RoundedCorners(roundRadius)
					);
			GlideManager.with(context)
					.load(url)
					.apply(requestOptions)
					.placeholder(placeHolder)
					.into(imageView);
		}
	}

	public static void loadBackground(Context context, String url, View view) {
		if (isContextValid(context)) {
			// Loads as a Bitmap and wraps it with the context's resources; on failure the
			// background is left unchanged.
			GlideManager.with(context)
					.asBitmap()
					.load(url)
					.into(new SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
							// 设置背景
							Drawable drawable = new BitmapDrawable(context.getResources(), resource);
							view.setBackground(drawable);
						}


					});

		}
	}


	/** An avatar: round, with the default picture when there is no url (what loadImage does). */
	public static void loadAvatar(Context context, String url, ImageView imageView) {
		loadImage(context, url, imageView);
	}
}
