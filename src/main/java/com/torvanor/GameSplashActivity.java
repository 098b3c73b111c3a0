/*
 * Base splash activity that either lets the channel adapter show the splash or plays bundled
 * drawables, then calls onSplashStop. startSplash collects drawables named splash_img_0,
 * splash_img_1 and onward until the first gap. It builds a full-screen layout and shows them in
 * order. Each image fades in, holds and fades out, and the end of its animation starts the next
 * one. Subclasses supply the background colour and the action taken when the splash ends.
 * onActivityResult runs startSplash again.
 */
package com.torvanor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示闪屏的Activity的基类，继承自Activity。
 */
public abstract class GameSplashActivity extends Activity {

	private RelativeLayout splashLayout;
	private ImageView splashImage;
	/**
	 * Drawable ids in display order, filled by startSplash and read by index in showSplashImage.
	 */
	private List<Integer> splashImageIds = new ArrayList<Integer>();
	/**
	 * True while an image animation runs, so any further showSplashImage call returns without
	 * effect until it ends.
	 */
	private boolean animating = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 全屏模式
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Log.d("BaseLib", "splashActivity onCreate");

		// When the adapter supports SPLASH it handles the splash itself, and startSplash is not
		// called here.
		if(Extend.getInstance().isFunctionSupported(FuncType.SPLASH)){
			Extend.getInstance().callFunction(this, FuncType.SPLASH);
		}
		else {
			startSplash();
		}
	}

	public void startSplash(){
		int splashImageId = getResources().getIdentifier("splash_img_" + 0, "drawable",
				getPackageName());
		// With no splash_img_0, the splash ends at once without building any layout.
		if (splashImageId == 0) {
			onSplashStop();
			return;
		}

		int i = 0;
		// i++ is post-increment, so lookups go 0, 1, 2 and stop at the first missing index;
		// drawables 0, 1 and 3 yield only 0 and 1.
		while ((splashImageId = getResources().getIdentifier("splash_img_" + i++,
				"drawable", getPackageName())) != 0) {
			splashImageIds.add(splashImageId);
		}

		setupSplashLayout();

		// 开始图片播放
		showSplashImage(0);
	}

	public void stopSplash(){
		onSplashStop();
	}

	private void setupSplashLayout() {
		splashLayout = new RelativeLayout(this);
		splashLayout.setBackgroundColor(getBackgroundColor());
		// Starts hidden; showSplashImage makes it visible as each animation begins.
		splashLayout.setVisibility(View.INVISIBLE);

		RelativeLayout.LayoutParams layoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		splashImage = new ImageView(this);
		splashImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		splashLayout.addView(splashImage, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		setContentView(splashLayout, layoutParams);
	}

	private static Animation createSplashAnimation() {
		final AlphaAnimation alpha_start = new AlphaAnimation(0, 1);
		alpha_start.setInterpolator(new DecelerateInterpolator());
		alpha_start.setDuration(500);

		final AlphaAnimation alpha_end = new AlphaAnimation(1, 0);
		alpha_end.setInterpolator(new AccelerateInterpolator());
		alpha_end.setStartOffset(1500);
		alpha_end.setDuration(500);

		final AnimationSet animationSet = new AnimationSet(false);
		animationSet.addAnimation(alpha_start);
		animationSet.addAnimation(alpha_end);

		return animationSet;
	}

	private void showSplashImage(final int index) {
		// An index past the last image ends the splash; with three images, index 3 calls
		// onSplashStop.
		if (splashImageIds.size() <= index) {
			onSplashStop();
			return;
		}

		if (animating) {
			return;
		}
		animating = true;

		splashImage.setImageResource(splashImageIds.get(index));

		// 创建图片的动画
		final AlphaAnimation alpha_start = new AlphaAnimation(0, 1);
		alpha_start.setInterpolator(new DecelerateInterpolator());
		alpha_start.setDuration(500);

		// Fade-out starts 1500 ms in and lasts 500 ms, so each image takes 2000 ms: 500 ms fading
		// in, 1000 ms fully shown, 500 ms fading out.
		final AlphaAnimation alpha_end = new AlphaAnimation(1, 0);
		alpha_end.setInterpolator(new AccelerateInterpolator());
		alpha_end.setStartOffset(1500);
		alpha_end.setDuration(500);

		// false lets each child keep its own interpolator instead of sharing one from the set.
		final AnimationSet animationSet = new AnimationSet(false);
		animationSet.addAnimation(alpha_start);
		animationSet.addAnimation(alpha_end);

		animationSet.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Hides the layout between images and clears the flag before moving to the next
				// index; with the flag still set, that call would return early and the sequence
				// would stall.
				splashLayout.setVisibility(View.INVISIBLE);
				animating = false;
				showSplashImage(index + 1);
			}
		});

		splashLayout.startAnimation(animationSet);
		splashLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 启动时背景的颜色。
	 * 
	 * @return 启动时背景的颜色。
	 */
	public abstract int getBackgroundColor();

	/**
	 * 闪屏结束时被调用。
	 */
	public abstract void onSplashStop();

	protected void onResume() {
		super.onResume();
	}

	private void showSplashLayout() {
		splashLayout = new RelativeLayout(this);
		splashLayout.setBackgroundColor(getBackgroundColor());
		splashLayout.setVisibility(View.INVISIBLE);

		RelativeLayout.LayoutParams layoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		splashImage = new ImageView(this);
		splashImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		splashLayout.addView(splashImage, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		setContentView(splashLayout, layoutParams);

		showSplashImage(0);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		startSplash();
	}
	
}
