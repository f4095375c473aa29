package com.mireto.wan.utils;

import android.os.Environment;

import java.io.File;

/**
 * 全局常量配置
 */
public class Constant {
    /**截屏文件名*/
    public static final String SCREEN_SHOT = "users.png";
    /**截屏文件路径*/
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory()+ File.separator+"游戏截屏";
}
