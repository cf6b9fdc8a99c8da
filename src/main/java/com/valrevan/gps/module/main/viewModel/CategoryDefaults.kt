package com.valrevan.gps.module.main.viewModel

import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.CategoryBean

/**
 * Category extension functions for default state and validation.
 * 分类扩展函数 - 处理默认状态和验证逻辑
 */

/**
 * 获取默认分类
 */
fun defaultCategory(): CategoryBean {
    return CategoryBean(
        id = "",
        name = StringUtils.getString(R.string.default_category)
    )
}

/**
 * 构建分类列表，包含默认分类
 * 将默认分类放在第一位，其他分类按 sortOrder 排序
 */
fun List<CategoryBean>.categoriesWithDefault(): List<CategoryBean> {
    // An empty list still yields just the default; sortedBy is stable, so equal sortOrder values
    // keep their input order.
    return listOf(defaultCategory()) + this.sortedBy { it.sortOrder }
}

/**
 * 验证分类数据
 * 如果分类数据无效（如 id 为空），返回默认分类
 */
fun CategoryBean.validate(): CategoryBean {
    return if (this.id.isNullOrBlank()) {
        defaultCategory()
    } else {
        this
    }
}
