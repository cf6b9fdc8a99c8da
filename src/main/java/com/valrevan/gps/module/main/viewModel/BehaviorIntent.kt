/*
 * User actions on the behavior screen: choosing a pet status, scene or video object, setting a
 * video URI, starting interpretation, and retrying an upload.
 */
package com.valrevan.gps.module.main.viewModel

/**
 * Sealed, so a when over BehaviorIntent can list every case without an else branch; the two click
 * intents are data objects with no payload.
 */
sealed class BehaviorIntent {
    /**
     * 用户选择宠物当前状态
     */
    data class SelectPetStatus(val value: String) : BehaviorIntent()
    
    /**
     * 用户选择互动场景
     */
    data class SelectScene(val value: String) : BehaviorIntent()
    
    /**
     * 用户选择视频中主要宠物
     */
    data class SelectVideoObject(val value: String) : BehaviorIntent()
    
    /**
     * 用户点击开始解读按钮
     */
    data object ClickStartInterpretation : BehaviorIntent()
    
    /**
     * 设置视频URI
     */
    data class SetVideoUri(val videoUri: String) : BehaviorIntent()
    
    /**
     * 用户点击重试上传按钮
     */
    data object ClickRetryUpload : BehaviorIntent()
}
