/*
 * Blurs a bitmap by repeated neighbour averaging on unpacked RGB arrays. Each pass splits every
 * pixel into three ints in buffrom and copies the top and bottom edges straight into bufto. It
 * then averages the rest with the kernel chosen by layout and repacks bufto into pixels, which
 * feeds the next pass.
 */
package com.pellevel.pictureFilterSplicing;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * @describe(图片模糊处理类)
 *
 */
public class ImageBlur {

  /**
   * @param bitmap 原图
   * @param level 模糊次数
   * @param layout 模糊方式
   * @return 模糊后的新图
   */
  public static Bitmap blurImage(Bitmap bitmap, int level, int layout) {
    int W, H, S;
    int y, addr;

    W = bitmap.getWidth();
    H = bitmap.getHeight();
    S = W * H;
    Bitmap blurred = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
    int[] pixels = new int[S];
    // Three ints per pixel, so for a given channel the left neighbour is addr - 3 and the one
    // above is addr - W*3.
    int[] buffrom = new int[W * H * 3];
    int[] bufto = new int[W * H * 3];
    bitmap.getPixels(pixels, 0, W, 0, 0, W, H);

    // blur one loop each time
    for (int i = 1; i <= level; i++) {
      // transform into 3-array
      for (int ptr = 0; ptr < S; ptr++) {
        buffrom[ptr * 3 + 0] = Color.red(pixels[ptr]);
        buffrom[ptr * 3 + 1] = Color.green(pixels[ptr]);
        buffrom[ptr * 3 + 2] = Color.blue(pixels[ptr]);
      }

      //Bottom process
      for (int ptr = (H - 3) * W * 3; ptr < W * H * 3; ptr++) {
        bufto[ptr] = buffrom[ptr];
      }

      //Top process
      for (int ptr = 0; ptr <= W * 3 + 3; ptr++) {
        // The top copy ends at W*3+3 and the averaged span starts at W*3+4. Together with the
        // bottom copy, every bufto entry is written on each pass.
        bufto[ptr] = buffrom[ptr];
      }

      //Remaining Pixels
      addr = W * 3 + 3;
      for (y = 0; y < H - 3; y++) {
        for (int x = 0; x < W * 3; x++) {
          addr++;
          switch (layout) {
            case 0:
              //上左右下四点平均
              bufto[addr] = Math.round((buffrom[addr - W * 3] + buffrom[addr - 3]
                      + buffrom[addr + 3] + buffrom[W * 3 + addr]) / 4);
              break;
            case 1:
              //上左右下中五点平均
              bufto[addr] = Math.round((buffrom[addr - W * 3] + buffrom[addr - 3]
                      + buffrom[addr + 3] + buffrom[W * 3 + addr] + buffrom[addr]) / 5);
              break;
            case 2:
              //3*3九点平均
              bufto[addr] = Math.round((buffrom[addr - W * 3] + buffrom[addr - W * 3 - 3]
                      + buffrom[addr - W * 3 + 3] + buffrom[addr - 3] + buffrom[addr + 3]
                      + buffrom[W * 3 + addr] + buffrom[W * 3 + addr - 3]
                      + buffrom[W * 3 + addr + 3] + buffrom[addr]) / 9);
              break;
            case 3:
              //左右两点平均
              bufto[addr] = Math.round((0 + buffrom[addr - 3] + buffrom[addr + 3]) / 2);
              break;
            case 4:
              //本点与左点平均
              bufto[addr] = Math.round((buffrom[addr] + buffrom[addr - 3]) / 2);
              break;
            default:
              break;
          }
        }
      }

      for (int ptr = 0; ptr < S; ptr++) {
        // Color.rgb sets alpha to 255, so the output is opaque. With level 0 this loop never runs
        // and blurred holds the source pixels unchanged.
        pixels[ptr] = Color.rgb(bufto[ptr * 3 + 0], bufto[ptr * 3 + 1], bufto[ptr * 3 + 2]);
      }
    } // end level

    blurred.setPixels(pixels, 0, W, 0, 0, W, H);
    return blurred;
  }
}
