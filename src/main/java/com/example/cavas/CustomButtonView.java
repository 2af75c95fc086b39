/*
 * Draws one ButtonEnum as a blue rounded rectangle with its white label centred inside, using the
 * enum's absolute coordinates on this view's canvas.
 */
package com.example.cavas;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class CustomButtonView extends View {
    private Paint paint;
    /**
     * Refreshed from buttonEnum on every draw, so it matches the enum's bounds only after onDraw
     * has run.
     */
    public RectF buttonRect;
    public ButtonEnum buttonEnum;

    public CustomButtonView(Context context, ButtonEnum buttonEnum) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        buttonRect = new RectF();
        this.buttonEnum = buttonEnum;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 设置按钮的位置和大小
        buttonRect.set(buttonEnum.getLeft(), buttonEnum.getTop(), buttonEnum.getRight(), buttonEnum.getBottom());

        // 绘制按钮背景
        paint.setColor(Color.BLUE);
        canvas.drawRoundRect(buttonRect, 20, 20, paint);

        // 绘制按钮文本
        paint.setColor(Color.WHITE);
        paint.setTextSize(50);
        // Centres the text horizontally by subtracting half its measured width; adding 15 to
        // centerY lowers the baseline so the 50px text sits near the vertical middle.
        canvas.drawText(buttonEnum.getButtonText(), buttonRect.centerX() - paint.measureText(buttonEnum.getButtonText()) / 2,
                buttonRect.centerY() + 15, paint);
    }


}
