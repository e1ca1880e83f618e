/*
 * Scale ratios and layout size, set when LoginActivity measures its layout.
 */
package com.JaltaVio.scud;

// 界面相对设计尺寸的缩放比例及实际布局尺寸
public class Bl {

	public static double blw = 1.50;
	public static double blh = 1.61;
	public static int w = 720;
	public static int h = 1230;
	public static int top=85;
}
