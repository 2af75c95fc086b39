/*
 * Defines four on-screen buttons as fixed rectangles with labels, and maps a touch point to the
 * button that contains it; CustomButtonView draws each button from the same coordinates.
 */
package com.example.cavas;

public enum ButtonEnum {
    CSJ(100, 100, 300, 200, "重新开始"),
    KS(100, 300, 300, 400, "下一关"),
    YLH(100, 500, 300, 600, "YLH"),
    BD(100, 700, 300, 800, "BD");

    /**
     * Shifts y up by 100 before testing, so a touch at (150, 250) becomes (150, 150) and hits CSJ.
     * Edges are inclusive and values are scanned in declaration order; returns null when no
     * rectangle contains the point.
     */
    public static ButtonEnum getEventType(float x, float y) {
        y = y - 100;
        for (ButtonEnum buttonEnum : values()) {
            float left = buttonEnum.getLeft();
            float top = buttonEnum.getTop();
            float right = buttonEnum.getRight();
            float bottom = buttonEnum.getBottom();
            // Skips degenerate rectangles whose right or bottom edge does not lie past the left or
            // top.
            if (left < right && top < bottom && x >= left && x <= right
                    && y >= top && y <= bottom) {
                return buttonEnum;
            }
        }
        return null;
    }

    private int left, top, right, bottom;

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public String getButtonText() {
        return buttonText;
    }

    private String buttonText;

    private ButtonEnum(int left, int top, int right, int bottom, String buttonText) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.buttonText = buttonText;
    }
}
