package com.valrevan.gps.module.main.viewModel

import com.valrevan.gps.bean.BindData

/**
 * 扫码页面UI状态
 */
data class ScannerState(
    // 扫描状态
    val isScanning: Boolean = true,
    val isFlashOn: Boolean = false,
    val hasCameraPermission: Boolean = false,
    
    // 绑定状态
    val isBinding: Boolean = false,
    val showErrorDialog: Boolean = false,
    val showBottomDialog: Boolean = false,
    val bindSuccess: Boolean = false,
    
    // 绑定结果
    val bindResult: BindData? = null,
    
    // 错误信息
    val errorMessage: String? = null
)
