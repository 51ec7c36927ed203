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
					.n0(new CircleCrop());

			if (TextUtils.isEmpty(url)) {
				GlideManager.with(context).G(R.drawable.ic_pikaqiu).a(requestOptions).A0(imageView);
			} else {
				url = ImageUrlUtils.resizeForView(url, imageView);
				GlideManager.with(context).H(url).a(requestOptions).A0(imageView);
			}
		}
	}

	public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholder) {
		if (isContextValid(context)) {
			RequestOptions requestOptions = new RequestOptions()
					.n0(new CircleCrop());
			url = ImageUrlUtils.resizeForView(url, imageView);
			GlideManager.with(context).H(url).a(requestOptions).Y(placeholder).A0(imageView);
		}
	}

	public static void loadImageHideIfEmpty(Context context, String url, ImageView imageView) {
		if (isContextValid(context)) {
			if (TextUtils.isEmpty(url)) {
				imageView.setVisibility(View.GONE);
			} else {
				imageView.setVisibility(View.VISIBLE);
				RequestOptions requestOptions = new RequestOptions()
						.n0(new CircleCrop());
				url = ImageUrlUtils.resizeForView(url, imageView);
				GlideManager.with(context).H(url).a(requestOptions).A0(imageView);
			}
		}
	}

	public static void loadImageDirect(Context context, String url, ImageView imageView) {
		if (isContextValid(context)) {
			GlideManager.with(context).H(url).A0(imageView);
		}
	}

	public static void loadImageWithDefault(Context context, String url, ImageView
			imageView, int imageDefaultRes) {
		if (isContextValid(context)) {
			if (url.isEmpty()) {
				GlideManager.with(context).G(imageDefaultRes).M0().A0(imageView);
			} else {
				GlideManager.with(context).H(url).M0().A0(imageView);
			}
		}
	}

	public interface SizeCallback {
		void onSizeReady(String url, GlideSize glideSize);

		void onLoadFailed(String url);
	}

	public static void loadImageSize(Context context, String url, SizeCallback callback) {
		if (isContextValid(context)) {
			RequestOptions requestOptions = new RequestOptions()
					.i0(true)
					.g(DiskCacheStrategy.c);
			GlideManager.with(context).e(GlideSize.class).a(requestOptions).E0(url).x0(new SimpleTarget<GlideSize>() {
				@Override
				public void k(GlideSize resource, Transition<? super GlideSize>
						transition) {
					callback.onSizeReady(url, resource);
				}

				@Override
				public void g(Drawable errorDrawable) {
					super.g(errorDrawable);
					callback.onLoadFailed(url);
				}

			});
		} else {
			callback.onLoadFailed(url);
		}
	}

	public static void loadGif(Context context, String url, ImageView imageView) {
		if (isContextValid(context)) {
			GlideManager.with(context).H(url).S0().A0(imageView);
		}
	}

	public static void loadImageIfNotEmpty(Context context, String url, ImageView imageView) {
		if (isContextValid(context) && !TextUtils.isEmpty(url)) {
			url = ImageUrlUtils.resizeForView(url, imageView);
			loadImageDirect(context, url, imageView);
		}
	}

	// Use this for rounded corner ImageView
	public static void loadRoundedImage(Context context, String url, ImageView imageView, int roundRadius, int placeHolder) {
		if (isContextValid(context)) {
			RequestOptions requestOptions = new RequestOptions()
					.n0(new CenterCrop(), new RoundedCorners(roundRadius)
					);
			GlideManager.with(context)
					.H(url)
					.a(requestOptions)
					.Y(placeHolder)
					.A0(imageView);
		}
	}

	public static void loadBackground(Context context, String url, View view) {
		if (isContextValid(context)) {
			GlideManager.with(context)
					.i()
					.E0(url)
					.x0(new SimpleTarget<Bitmap>() {
						@Override
						public void k(Bitmap resource, Transition<? super Bitmap> transition) {
							// 设置背景
							Drawable drawable = new BitmapDrawable(context.getResources(), resource);
							view.setBackground(drawable);
						}


					});

		}
	}

}
