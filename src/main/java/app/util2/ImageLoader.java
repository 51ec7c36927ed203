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

import d3.i_2;
import d3.k_2;
import d3.z_2;

import m3.g_2;

import n3.d_2;

import w2.j_2;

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
					.n0(new k_2());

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
					.n0(new k_2());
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
						.n0(new k_2());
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
					.g(j_2.c);
			GlideManager.with(context).e(GlideSize.class).a(requestOptions).E0(url).x0(new g_2<GlideSize>() {
				@Override
				public void k(GlideSize resource, d_2<? super GlideSize>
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
					.n0(new i_2(), new z_2(roundRadius)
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
					.x0(new g_2<Bitmap>() {
						@Override
						public void k(Bitmap resource, d_2<? super Bitmap> transition) {
							// 设置背景
							Drawable drawable = new BitmapDrawable(context.getResources(), resource);
							view.setBackground(drawable);
						}


					});

		}
	}

}
