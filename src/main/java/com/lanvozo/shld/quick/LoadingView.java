/*
 * A plain View whose init paints the whole background blue; all three constructors call it, so
 * inflation from XML and creation in code look the same. It also nests a second GameApplication
 * subclass that only runs the base startup.
 */
package com.lanvozo.shld.quick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

// 自定义加载视图
public class LoadingView extends View {

    public LoadingView(Context context) {
        super(context);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 初始化View
        setBackgroundColor(Color.BLUE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, 0, 0, paint);
    }


    /**
     * Static nested, so it can be created without a LoadingView instance; it adds nothing beyond
     * the base onCreate.
     */
    public static class GameApplication extends com.torvanor.GameApplication {
        @Override
        public void onCreate() {
            super.onCreate();
        }
    }

}
