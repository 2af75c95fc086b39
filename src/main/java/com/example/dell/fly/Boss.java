/*
 * Public mutable fields with starting position, size, speeds, a visual value and life.
 */
package com.example.dell.fly;

public class Boss {
    public int x = 200, y = -300;
    public int width = 800, height = 300;
    public int v = 10;
    public int visual = 0;
    public int life = 600;
    public int vx = 20;//boss移动的速度
}
