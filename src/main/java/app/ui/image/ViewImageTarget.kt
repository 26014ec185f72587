package app.ui.image

import android.view.View

/**
 * 视图图像目标接口
 *
 * 定义针对特定视图类型的图像加载目标
 *
 * @param T 目标视图的类型
 */
interface ViewImageTarget<T : View> : ImageLoadCallback {

    /**
     * 获取接口对应的目标视图实例
     *
     * @return 目标视图实例
     */
    val view: T
}
