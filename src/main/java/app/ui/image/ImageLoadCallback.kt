package app.ui.image

import android.graphics.drawable.Drawable

/**
 * 图像加载完成后的回调接口
 *
 * 提供成功、失败和占位符三种状态的回调方法
 * 用于在图像处理完成后执行相应的操作或显示
 */
interface ImageLoadCallback {

    /**
     * 当主图像加载成功时调用
     *
     * @param result 加载完成的图像数据
     */
    fun onSuccess(result: Drawable)

    /**
     * 当图像加载失败时调用
     *
     * @param error 显示的错误图像数据
     */
    fun onError(error: Drawable)

    /**
     * 当使用占位符时调用
     *
     * @param placeholder 显示的占位符图像数据
     */
    fun onPlaceholder(placeholder: Drawable)
}
