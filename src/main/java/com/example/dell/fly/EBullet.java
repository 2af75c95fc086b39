/*
 * Public mutable bullet fields: position, fixed size, speed 30 and two integer values.
 */
package com.example.dell.fly;

public class EBullet {
    public int x, width = 10, height = 30;
    public int visual = 0, y = 0, v = 30, boo = 0;
}
